package app.drag;

import android.view.View;

import app.dispatch.ItemInfo;

/** The item being moved by an accessible (TalkBack) drag: its kind, its info and its view. */
public class DragInfo {
    public static final int DRAG_TYPE_ICON = 1;
    /** A folder: it cannot be dropped onto another item. */
    public static final int DRAG_TYPE_FOLDER = 2;
    /** A widget: it needs a free area of its span, and never goes into the dock. */
    public static final int DRAG_TYPE_WIDGET = 3;

    public int dragType;
    public ItemInfo info;
    public View item;
}
