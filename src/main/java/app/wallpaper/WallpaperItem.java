package app.wallpaper;

/** One built-in wallpaper of the wallpaper screen: its number (stored as pref_wallpaperId), its drawable (resId), and whether it is picked. */
public final class WallpaperItem {
    public final int id;
    public final int resId;
    public boolean selected;

    public WallpaperItem(int id, int resId, boolean selected) {
        this.id = id;
        this.resId = resId;
        this.selected = selected;
    }

    /** The same wallpaper, picked or not. */
    public static WallpaperItem copy(WallpaperItem item, boolean selected) {
        return new WallpaperItem(item.id, item.resId, selected);
    }
}
