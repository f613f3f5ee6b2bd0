/*
 * Finishes a view-to-view transition. startView is made visible at zero alpha when the animation
 * starts, and at the end both views return to full alpha, while nullableView, when present, loses
 * its translation. A normal finish hides endView, clears the owner's runningSet and runs
 * finishCallback directly on this thread. A cancelled one hides startView and shows endView again,
 * leaving the earlier screen in place.
 */
package app.applibrary.ui;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

public final class SlideAnimatorListener extends AnimatorListenerAdapter {
    /**
     * Set by onAnimationCancel, which runs before onAnimationEnd when the animation is cancelled.
     */
    public boolean cancelled = false;
    public final AppLibrarySearchSetup finishCallback;
    public final View startView;
    public final View nullableView;
    public final TransitionAnimations owner;
    public final View endView;

    public SlideAnimatorListener(TransitionAnimations transitionAnimations, View view, View view2, View view3, AppLibrarySearchSetup appLibrarySearchSetup) {
        this.owner = transitionAnimations;
        this.startView = view;
        this.nullableView = view2;
        this.endView = view3;
        this.finishCallback = appLibrarySearchSetup;
    }

    @Override // android.animation.AnimatorListenerAdapter, android.animation.Animator.AnimatorListener
    public final void onAnimationCancel(Animator animator) {
        this.cancelled = true;
    }

    @Override // android.animation.AnimatorListenerAdapter, android.animation.Animator.AnimatorListener
    public final void onAnimationEnd(Animator animator) {
        // nullableView is optional and may be null; the other views are required.
        View view = this.nullableView;
        if (view != null) {
            view.setTranslationX(0.0f);
        }
        View view2 = this.endView;
        view2.setAlpha(1.0f);
        View view3 = this.startView;
        view3.setAlpha(1.0f);
        if (!this.cancelled) {
            view2.setVisibility(View.INVISIBLE);
            this.owner.runningSet = null;
            this.finishCallback.run();
        } else {
            view3.setVisibility(View.INVISIBLE);
            view2.setVisibility(View.VISIBLE);
        }
    }

    @Override // android.animation.AnimatorListenerAdapter, android.animation.Animator.AnimatorListener
    public final void onAnimationStart(Animator animator) {
        View view = this.startView;
        view.setAlpha(0.0f);
        view.setVisibility(View.VISIBLE);
    }
}
