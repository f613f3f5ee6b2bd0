/*
 * Smooths incoming progress samples into value with Smoothing.approach, flips active using two
 * thresholds on the smoothed value, and passes the smoothed value to the listener on every
 * setProgress call. It starts at 0.5 and inactive.
 */
package app.bitmap;

import app.ads.ActionHandler;
import app.allapps.DispatchRunnable;
import app.numeric.Smoothing;
import kotlin.jvm.internal.Intrinsics;

import android.graphics.Bitmap;

/** Smooths hover progress and tracks an active state with hysteresis between hovered and unhovered. */
public final class HoverAnimator {
    public final GlassView view;
    public final ActionHandler listener;
    public long durationMs;
    public Bitmap bitmap;
    public float value;
    public boolean active;

    public boolean dirty;
    public final int[] pivot;
    public final int[] position;
    public final DispatchRunnable updateAction;

    public HoverAnimator(GlassView view, ActionHandler b) {
        Intrinsics.checkNotNullParameter(view, "view");
        this.view = view;
        this.listener = b;
        this.durationMs = 350L;
        // 0.5 sits between the two thresholds, so the initial inactive state holds until the
        // smoothed value passes 0.6.
        this.value = 0.5f;
        this.pivot = new int[2];
        this.position = new int[2];
        this.updateAction = new DispatchRunnable(14, this);
    }

    public final void setProgress(float f) {
        float previous = this.value;
        this.value = Smoothing.approach(f, previous, 0.35f, previous);
        float f1 = value;
        // Between 0.45 and 0.6 the flag keeps its last state. Example: a value of 0.5 leaves both
        // active and inactive unchanged, which keeps small jitter from toggling it.
        if (!active && f1 > 0.6f) {
            active = true;
        } else if (active && f1 < 0.45f) {
            active = false;
        }

        listener.invoke(Float.valueOf(value));
    }
}
