package app.math;

import android.content.Context;
import android.content.res.Configuration;

import app.locale.LocaleUtils;

/**
 * Colour arithmetic on packed ARGB ints, and the configuration step the activities take in
 * applyOverrideConfiguration.
 */
public final class MathUtils {

  private MathUtils() {
  }

  /**
   * Moves each ARGB channel of from toward to by amount: 0 keeps from, 1 gives to, 0.5 the
   * midpoint.
   */
  public static int blend(int from, float amount, int to) {
    float keep = 1.0f - amount;
    int a = (int) (((from >>> 24) & 255) * keep + ((to >>> 24) & 255) * amount);
    int r = (int) (((from >> 16) & 255) * keep + ((to >> 16) & 255) * amount);
    int g = (int) (((from >> 8) & 255) * keep + ((to >> 8) & 255) * amount);
    int b = (int) ((from & 255) * keep + (to & 255) * amount);
    return (a << 24) | (r << 16) | (g << 8) | b;
  }

  /**
   * The colour with its alpha channel replaced by alpha (0..255); the RGB channels are kept.
   */
  public static int withAlpha(int color, int alpha) {
    return (color & 0x00FFFFFF) | (alpha << 24);
  }

  /**
   * Puts the app's chosen language into configuration, with the layout direction that goes with
   * it, so an activity's resources follow the language picked in the settings.
   */
  public static void updateConfiguration(Context context, Configuration configuration) {
    configuration.setLocale(LocaleUtils.getLocale(context));
  }
}
