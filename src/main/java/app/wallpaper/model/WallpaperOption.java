package app.wallpaper.model;

/** One built-in wallpaper of the wallpaper screen: its number (stored as pref_wallpaperId), its drawable, and whether it is picked. */
public final class WallpaperOption {
    public final int id;
    public final int drawable;
    public boolean selected;

    public WallpaperOption(int id, int drawable, boolean selected) {
        this.id = id;
        this.drawable = drawable;
        this.selected = selected;
    }
}
