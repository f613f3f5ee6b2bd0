package app.math;

/**
 * Colour arithmetic on packed ARGB ints.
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
}
