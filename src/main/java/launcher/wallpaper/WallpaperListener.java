/*
 * Declares three callbacks: reset, a dark flag and a float scale.
 */
package launcher.wallpaper;

public interface WallpaperListener {
    void reset();
    void setDark(boolean z);
    void setScale(float f);
}
