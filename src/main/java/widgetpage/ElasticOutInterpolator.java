/*
 * Ease-out curve from 0 to 1.
 */
package widgetpage;

import android.view.animation.Interpolator;

public final class ElasticOutInterpolator implements Interpolator {
    public boolean extraBounce;

    @Override
    public final float getInterpolation(float f) {
        // Computes (f-1)^3 + 1, or (f-1)^5 + 1 with extraBounce; at f 0.5 that is 0.875 or
        // 0.96875.
        float f2 = f - 1.0f;
        float f3 = f2 * (f2 * f2);
        if (!this.extraBounce) {
            return f3 + 1.0f;
        }
        return f3 * (f2 * f2) + 1.0f;
    }
}
