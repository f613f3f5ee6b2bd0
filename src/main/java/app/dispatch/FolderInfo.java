package app.dispatch;

import com.android.launcher3.ShortcutInfo;

import java.util.ArrayList;

/**
 * A folder on the home screen or in the hotseat. Items inside it name the folder's id as their
 * container.
 */
public class FolderInfo extends ItemInfo {
    /** The items inside the folder. */
    public ArrayList<ShortcutInfo> contents = new ArrayList<>();

    public FolderInfo() {
        // Item type 2 is a folder.
        itemType = 2;
    }
}
