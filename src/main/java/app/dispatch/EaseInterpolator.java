package app.dispatch;

import android.animation.TimeInterpolator;

/// Mode 0: rises to 1 by t = 0.05, holds until t = 0.3, then falls linearly to 0.
/// Any other mode: t / (t + 0.35), normalized so f(1) == 1.
public final class EaseInterpolator implements TimeInterpolator {
    public final int mode;

    public EaseInterpolator(int mode) {
        this.mode = mode;
    }

    @Override
    public final float getInterpolation(float f) {
        switch (this.mode) {
            case 0:
                // At t = 0.3, (1 - 0.3) / 0.7 = 1, so there is no jump; t = 0.65 gives 0.5.
                return f < 0.05f ? f / 0.05f : f < 0.3f ? 1.0f : (1.0f - f) / 0.7f;
            default:
                // 0.7407408 is 1 - 0.35 / 1.35; t = 0 gives 0.
                return (1.0f - (0.35f / (0.35f + f))) / 0.7407408f;
        }
    }
}
