package app.common;

/**
 * Build-wide feature switches.
 */
public final class Utilities {

    /**
     * Whether the device can show the blurred surfaces. The launcher blurs the wallpaper bitmap
     * itself, so no device is left out.
     */
    public static final boolean Enable_blur = true;

    private Utilities() {
    }
}
