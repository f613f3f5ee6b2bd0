package app.math;

import java.util.Locale;

/**
 * Colours as the text the preferences store, which Color.parseColor reads back.
 */
public final class ColorUtils {

  private ColorUtils() {
  }

  /**
   * "#AARRGGBB" with the alpha channel, else "#RRGGBB"; for example 0xCC333537 gives "#CC333537".
   */
  public static String toHexString(int color, boolean withAlpha) {
    if (withAlpha) {
      return String.format(Locale.US, "#%08X", color);
    }
    return String.format(Locale.US, "#%06X", color & 0x00FFFFFF);
  }
}
