package app.dispatch;

/**
 * A folder on the home screen or in the hotseat. Items inside it name the folder's id as their
 * container.
 */
public class FolderInfo extends ItemInfo {

    public FolderInfo() {
        // Item type 2 is a folder.
        itemType = 2;
    }
}
