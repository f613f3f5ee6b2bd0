package app.wallpaper.model;

/**
 * One built-in wallpaper: its position in WallpaperItems, its drawable and whether it is picked.
 */
public final class WallpaperOption {
    public final int id;
    public final int resId;
    public final boolean selected;

    public WallpaperOption(int id, int resId, boolean selected) {
        this.id = id;
        this.resId = resId;
        this.selected = selected;
    }
}
