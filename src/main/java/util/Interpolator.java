package util;

/** Small arithmetic helpers for positions that follow a progress value. */
public final class Interpolator {

    private Interpolator() {
    }

    /**
     * (value - center) * range + base: value's distance from center spread over range, from base.
     * For example the wallpaper's shift for a scroll progress: (progress - 0.5) * overflow + 0.5.
     */
    public static float lerp(float value, float center, float range, float base) {
        return (value - center) * range + base;
    }
}
