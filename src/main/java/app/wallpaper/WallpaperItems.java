/*
 * Holds the fixed list of seven built-in wallpaper entries, each built from its position 0 to 6,
 * an integer constant and false.
 */
package app.wallpaper;

import kotlin.collections.CollectionsKt;

import java.util.ArrayList;

public abstract class WallpaperItems {
    /**
     * This is a static ArrayList, so every reader shares these same item instances.
     */
    public static final ArrayList items = CollectionsKt.<WallpaperItem>arrayListOf(new WallpaperItem[]{
            new WallpaperItem(0, 2131231313, false),
            new WallpaperItem(1, 2131231307, false),
            new WallpaperItem(2, 2131231311, false),
            new WallpaperItem(3, 2131231312, false),
            new WallpaperItem(4, 2131231308, false),
            new WallpaperItem(5, 2131231309, false),
            new WallpaperItem(6, 2131231310, false)});
}
