package app.wallpaper;

/**
 * The injector interface Hilt generates for WallpaperActivity: the activity component implements it, and the
 * Hilt base of WallpaperActivity casts its component to it before reading the ad manager.
 */
public interface WallpaperActivityComponent {
}
