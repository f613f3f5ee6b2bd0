/*
 * Animator listener that finishes a fragment view's animation; the constructor sets mode 2, and
 * onAnimationEnd runs the same code for any mode. On end it calls endViewTransition on the
 * container's a for the view. When the flag is set, it sets the view's layer type from the
 * operation. It then calls a() on the completion object and logs the end at verbose level when
 * FragmentManager logging allows.
 */
package app.applibrary.ui;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.util.Log;
import android.view.View;

import androidx.fragment.app.A_2;
import androidx.fragment.app.d_2;
import androidx.fragment.app.f_2;
import androidx.fragment.app.FragmentManager;

import paints.PaintFactory;

import kotlin.jvm.internal.Intrinsics;

/**
 * The library case of TransitionAnimatorListener (mode 2: androidx.fragment's special-effects
 * animator listener), moved out unchanged; it needs the library's internals.
 */
public final class TransitionAnimatorListenerLibrary extends AnimatorListenerAdapter {
    public final int mode;
    public final Object operation;
    public final Object owner;
    public final Object target;
    public final View view;
    /**
     * Comes from the constructor's z and is read only in onAnimationEnd, where true makes the
     * layer type be set again.
     */
    public boolean wasCancelled;

    public TransitionAnimatorListenerLibrary(f_2 effectContainer, View view, boolean z, A_2 effectOperation, d_2 effectCompletion) {
        super();
        this.mode = 2;
        this.target = effectContainer;
        this.view = view;
        this.wasCancelled = z;
        this.operation = effectOperation;
        this.owner = effectCompletion;
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        View view = this.view;
        switch (this.mode) {
            default:
                // Throws when a null animator is passed in, as a Kotlin non-null parameter would.
                Intrinsics.checkNotNullParameter(animator, "anim");
                ((f_2) this.target).a.endViewTransition(view);
                A_2 effectOperation = (A_2) this.operation;
                if (this.wasCancelled) {
                    // The layer type is read from the operation, not from the view.
                    int layerType = effectOperation.a;
                    Intrinsics.checkNotNullExpressionValue(view, "viewToAnimate");
                    PaintFactory.setLayerType(layerType, view);
                }
                ((d_2) this.owner).a();
                // This is logged only when FragmentManager.isLoggingEnabled(2) is true.
                if (FragmentManager.isLoggingEnabled(2)) {
                    // The message includes the operation's toString.
                    Log.v("FragmentManager", "Animator from operation " + effectOperation + " has ended.");
                }
                return;
        }
    }
}
