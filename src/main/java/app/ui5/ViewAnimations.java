/*
 * Static helpers for views: a click shortcut that wraps a callback, and a wobble animation. The
 * running AnimatorSet of each wobbling view is kept in a weak map, so stopWobble can find and
 * cancel it. Because the keys are weak, a view that is dropped without stopWobble can still be
 * collected together with its entry.
 */
package app.ui5;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.View;
import android.view.animation.LinearInterpolator;

import app.binding.ViewClickHandler;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;

import java.util.WeakHashMap;

public abstract class ViewAnimations {
    public static final WeakHashMap animatorSets = new WeakHashMap();
    public static long lastAnimationTime;
    /** The running app-lock biometric prompt (WidgetHostUtils.authenticate), or null. */
    public static android.os.CancellationSignal cancellationSignal;

    public static final void setOnClickAction(View view, Function0 action) {
        Intrinsics.checkNotNullParameter(view, "<this>");
        view.setOnClickListener(new ViewClickHandler(26, action));
    }

    // Rocks the view between -f and f degrees until stopWobble is called.
    public static final void startWobble(View view, float f) {
        Intrinsics.checkNotNullParameter(view, "<this>");
        WeakHashMap weakHashMap = animatorSets;
        AnimatorSet animatorSet = (AnimatorSet) weakHashMap.get(view);
        // Cancelling a previous wobble first means two calls to startWobble never leave two
        // animators fighting over the rotation.
        if (animatorSet != null) {
            animatorSet.cancel();
        }
        ObjectAnimator objectAnimatorOfFloat = ObjectAnimator.ofFloat(view, "rotation", -f, f);
        objectAnimatorOfFloat.setDuration(150L);
        // Mode 2 is ValueAnimator.REVERSE and a count of -1 is INFINITE, so the angle swings back
        // and forth every 150 ms with no end.
        objectAnimatorOfFloat.setRepeatMode(2);
        objectAnimatorOfFloat.setRepeatCount(-1);
        objectAnimatorOfFloat.setInterpolator(new LinearInterpolator());
        AnimatorSet animatorSet2 = new AnimatorSet();
        animatorSet2.play(objectAnimatorOfFloat);
        animatorSet2.setTarget(view);
        animatorSet2.start();
        weakHashMap.put(view, animatorSet2);
    }

    public static final void stopWobble(View view) {
        Intrinsics.checkNotNullParameter(view, "<this>");
        WeakHashMap weakHashMap = animatorSets;
        AnimatorSet animatorSet = (AnimatorSet) weakHashMap.get(view);
        if (animatorSet != null) {
            animatorSet.cancel();
        }
        weakHashMap.remove(view);
        // Rotation and both scales are reset to their rest values, so the view ends upright at
        // normal size.
        view.setRotation(0.0f);
        view.setScaleX(1.0f);
        view.setScaleY(1.0f);
    }
}
