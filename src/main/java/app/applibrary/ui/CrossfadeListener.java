/*
 * Listener for a crossfade in which fromView and toView start transparent and toView starts
 * shifted by startTranslationX. On end it restores alpha and translation on every view it touched.
 * It then either completes the transition or, if the animation was cancelled, puts secondaryView
 * back on screen and hides fromView.
 */
package app.applibrary.ui;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import app.actions.RunnableDispatcher;

public final class CrossfadeListener extends AnimatorListenerAdapter {
    /**
     * Set by onAnimationCancel, which Android calls before onAnimationEnd, so onAnimationEnd can
     * tell the two outcomes apart.
     */
    public boolean cancelled = false;
    public final AppLibrarySearchSetup finishCallback;
    public final View fromView;
    public final View leftView;
    public final TransitionAnimations owner;
    public final View rightView;
    public final View secondaryView;
    public final float startTranslationX;
    public final View toView;

    public CrossfadeListener(TransitionAnimations transitionAnimations, View view, View view2, float f, View view3, View view4, View view5, AppLibrarySearchSetup appLibrarySearchSetup) {
        this.owner = transitionAnimations;
        this.fromView = view;
        this.toView = view2;
        this.startTranslationX = f;
        this.leftView = view3;
        this.rightView = view4;
        this.secondaryView = view5;
        this.finishCallback = appLibrarySearchSetup;
    }

    @Override // android.animation.AnimatorListenerAdapter, android.animation.Animator.AnimatorListener
    public final void onAnimationCancel(Animator animator) {
        this.cancelled = true;
    }

    @Override // android.animation.AnimatorListenerAdapter, android.animation.Animator.AnimatorListener
    public final void onAnimationEnd(Animator animator) {
        View view = this.fromView;
        view.setAlpha(1.0f);
        View view2 = this.toView;
        view2.setAlpha(1.0f);
        view2.setTranslationX(0.0f);
        this.leftView.setTranslationX(0.0f);
        this.rightView.setTranslationX(0.0f);
        // On normal completion the owner's runningSet is cleared and finishCallback is posted to
        // fromView's queue, so it runs after this listener returns rather than during the
        // animator's end dispatch.
        if (!this.cancelled) {
            this.secondaryView.setVisibility(View.INVISIBLE);
            this.owner.runningSet = null;
            view.post(new RunnableDispatcher(19, this.finishCallback));
        } else {
            // After a cancel the earlier screen is restored: secondaryView is shown at full alpha
            // and fromView is hidden.
            View view3 = this.secondaryView;
            view3.setVisibility(View.VISIBLE);
            view3.setAlpha(1.0f);
            view.setVisibility(View.INVISIBLE);
        }
    }

    @Override // android.animation.AnimatorListenerAdapter, android.animation.Animator.AnimatorListener
    public final void onAnimationStart(Animator animator) {
        View view = this.fromView;
        view.setAlpha(0.0f);
        View view2 = this.toView;
        view2.setAlpha(0.0f);
        view2.setTranslationX(this.startTranslationX);
        view.setVisibility(View.VISIBLE);
    }
}
