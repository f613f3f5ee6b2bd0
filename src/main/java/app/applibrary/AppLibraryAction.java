package app.applibrary;

/**
 * An action on the App Library page (host), picked by kind: kind 23 is the page's search results
 * view, which the search controller fills with the matches or resets to every app.
 */
public final class AppLibraryAction {
    public final int kind;
    public final Object host;

    public AppLibraryAction(int kind, Object host) {
        this.kind = kind;
        this.host = host;
    }

    /** Shows every app again (the search box was emptied). */
    public void showAllApps() {
        switch (kind) {
            default:
                return;
        }
    }
}
