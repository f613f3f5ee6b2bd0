package app.dispatch;

import android.content.ComponentName;
import android.content.Intent;
import android.os.Process;
import android.os.UserHandle;

/**
 * An item on the home screen, in a folder or in the app lists: what it is (itemType), where it
 * sits (container, screenId, cell) and how many cells it takes (span).
 */
public class ItemInfo {
    /** Row id in the favorites table; -1 until the item is written to the database. */
    public long id = -1;
    /** 0 app, 1 shortcut, 2 folder, 4 widget, 5 custom widget, 6 deep shortcut. */
    public int itemType;
    /** -100 for the desktop, -101 for the hotseat, otherwise the id of the folder. */
    public long container = -1;
    public long screenId = -1;
    public int cellX = -1;
    public int cellY = -1;
    public int spanX = 1;
    public int spanY = 1;
    public int minSpanX = 1;
    public int minSpanY = 1;
    /** Position inside a folder. */
    public int rank = 0;
    public CharSequence title;
    public UserHandle user;

    public ItemInfo() {
        user = Process.myUserHandle();
    }

    /** The intent that launches the item; items that launch nothing return null. */
    public Intent getIntent() {
        return null;
    }

    /** The component the item's intent points at, or null when there is none. */
    public ComponentName getTargetComponent() {
        Intent intent = getIntent();
        return intent != null ? intent.getComponent() : null;
    }

    /** Whether the icon is drawn with the disabled tint; plain items never are. */
    public boolean isTinted() {
        return false;
    }

    @Override
    public String toString() {
        return getClass().getSimpleName() + "(id=" + id + " type=" + itemType + " container=" + container
                + " screen=" + screenId + " cellX=" + cellX + " cellY=" + cellY + " spanX=" + spanX
                + " spanY=" + spanY + " user=" + user + ")";
    }
}
