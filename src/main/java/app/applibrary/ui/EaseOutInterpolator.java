/*
 * Eases out as 1 + (t - 1)^3, or 1 + (t - 1)^5 when extraOvershoot is set; at t = 0.5 these give
 * 0.875 and 0.96875.
 */
package app.applibrary.ui;

import android.view.animation.Interpolator;

public final class EaseOutInterpolator implements Interpolator {
    public boolean extraOvershoot;

    @Override // android.animation.TimeInterpolator
    public final float getInterpolation(float f) {
        float f2 = f - 1.0f;
        float f3 = f2 * f2 * f2;
        return 1.0f + (this.extraOvershoot ? f3 * (f2 * f2) : f3);
    }
}
