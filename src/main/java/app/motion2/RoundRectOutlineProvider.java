/*
 * Supplies a rounded-rectangle outline taken from the mutable outlineRect and radius, and builds
 * an animator that reveals a view through it. createRevealAnimator attaches a mode 0
 * RevealAnimatorListener, which installs this provider and turns on clipping when the animation
 * starts. It also attaches an update listener built from this provider and the view.
 */
package app.motion2;

import app.dispatch.AnimationUpdateListener;

import android.animation.ValueAnimator;
import android.graphics.Outline;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewOutlineProvider;

public final class RoundRectOutlineProvider extends ViewOutlineProvider {
    public float radius;
    public final float endRadius;
    public final Rect endBounds;
    public final float startElevation;
    public final Rect outlineRect = new Rect();
    public final Rect startBounds;
    public final int cornerFlags;

    public final ValueAnimator createRevealAnimator(View view, boolean z) {
        ValueAnimator ofFloat;
        // A true flag runs the value from 1 down to 0; false runs it from 0 up to 1.
        if (z) {
            ofFloat = ValueAnimator.ofFloat(1.0f, 0.0f);
        } else {
            ofFloat = ValueAnimator.ofFloat(0.0f, 1.0f);
        }
        ofFloat.addListener(new RevealAnimatorListener(this, view, view.getElevation()));
        ofFloat.addUpdateListener(new AnimationUpdateListener(this, 1, view));
        return ofFloat;
    }

    @Override // android.view.ViewOutlineProvider
    public final void getOutline(View view, Outline outline) {
        outline.setRoundRect(this.outlineRect, this.radius);
    }

    public RoundRectOutlineProvider(float f, float f2, Rect rect, Rect rect2, int i) {
        this.startElevation = f;
        this.endRadius = f2;
        this.startBounds = rect;
        this.endBounds = rect2;
        this.cornerFlags = i;
    }
}
