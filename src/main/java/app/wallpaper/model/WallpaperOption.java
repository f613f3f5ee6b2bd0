package app.wallpaper.model;

/** One built-in wallpaper of the wallpaper screen: its number (stored as pref_wallpaperId), its drawable (resId), and whether it is picked. */
public final class WallpaperOption {
    public final int id;
    public final int resId;
    public boolean selected;

    public WallpaperOption(int id, int resId, boolean selected) {
        this.id = id;
        this.resId = resId;
        this.selected = selected;
    }

    /** The same wallpaper, picked or not. */
    public static WallpaperOption copy(WallpaperOption option, boolean selected) {
        return new WallpaperOption(option.id, option.resId, selected);
    }
}
