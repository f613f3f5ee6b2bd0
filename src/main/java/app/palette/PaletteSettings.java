package app.palette;

/**
 * The colour picker's settings as WidgetEditClickListener opens it: the colour mode id it passes
 * ("arg_color_mode_id": 0 ARGB, 1 RGB, 2 HSV).
 */
public final class PaletteSettings {
    public static final int mode = 2;

    private PaletteSettings() {
    }
}
