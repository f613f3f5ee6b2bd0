package asynctask;

import android.content.ComponentName;

import java.util.ArrayList;
import java.util.List;

/**
 * A predicted app: its component and its user profile, as the launcher's prediction keys
 * ("component#user", most launched first) name them.
 */
public final class ComponentEntry {
    public final ComponentName component;
    public final String user;
    /** The key itself ("component#user"), as AppInfo.toComponentKey() gives it: the widget page looks its apps up by it. */
    public final String componentKey;

    public ComponentEntry(ComponentName component, String user) {
        this.component = component;
        this.user = user;
        this.componentKey = component.flattenToString() + (user == null ? "" : "#" + user);
    }

    /** The entries of the prediction keys, in their order; keys that name no component are left out. */
    public static ArrayList<ComponentEntry> fromKeys(List<String> keys) {
        ArrayList<ComponentEntry> entries = new ArrayList<>();
        for (String key : keys) {
            int hash = key.indexOf('#');
            ComponentName component = ComponentName.unflattenFromString(hash < 0 ? key : key.substring(0, hash));
            if (component != null) {
                entries.add(new ComponentEntry(component, hash < 0 ? null : key.substring(hash + 1)));
            }
        }
        return entries;
    }
}
