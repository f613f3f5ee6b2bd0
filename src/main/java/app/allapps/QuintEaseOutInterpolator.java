/*
 * Eases from 0 to 1 with the slope falling to zero at t = 1; at t = 0.5 it returns 0.875, or
 * 0.96875 with reverse.
 */
package app.allapps;

import android.view.animation.Interpolator;

public final class QuintEaseOutInterpolator implements Interpolator {

    public boolean reverse;

    @Override
    public final float getInterpolation(float t) {
        // Cubic ease-out; quintic when reverse is set.
        float using = t - 1f;
        using *= using;
        using *= t - 1f;

        if(reverse) {
            using *= (t - 1f) * (t - 1f);
        }

        return using + 1f;
    }
}
