package asynctask;

/**
 * One predicted app: its component key ("package/class#user", as the launcher records launches).
 * The widget page's and the App Library's suggestions look their apps up by it.
 */
public final class ComponentEntry {
    public final String component;

    public ComponentEntry(String component) {
        this.component = component;
    }
}
