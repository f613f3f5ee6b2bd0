/*
 * Ends a swap between two views, chosen by mode; modes 0 and 1 show view when the animation
 * starts. On a normal end, view stays visible, target goes GONE, the owner's runningSet is cleared
 * and the operation runs. After a cancel the swap is undone, with view GONE and target visible.
 * Other mode values do nothing beyond the empty adapter methods.
 */
package app.applibrary.ui;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;




public final class TransitionAnimatorListener extends AnimatorListenerAdapter {
    public final int mode;
    /**
     * Typed as Object but cast to AppLibrarySearchSetup when a mode 0 or 1 animation ends
     * normally, so it must be one for those modes.
     */
    public final Object operation;
    public final Object owner;
    public final Object target;
    public final View view;
    /**
     * Set on cancel in modes 0 and 1; Android calls onAnimationCancel before onAnimationEnd, which
     * reads it.
     */
    public boolean wasCancelled;

    public TransitionAnimatorListener(TransitionAnimations transitionAnimations, View view, View view2, Object obj, int mode) {
        super();
        this.mode = mode;
        this.owner = transitionAnimations;
        this.view = view;
        this.target = view2;
        this.operation = obj;
        this.wasCancelled = false;
    }

    @Override // android.animation.AnimatorListenerAdapter, android.animation.Animator.AnimatorListener
    public void onAnimationCancel(Animator animator) {
        switch (this.mode) {
            case 0:
                this.wasCancelled = true;
                break;
            case 1:
                this.wasCancelled = true;
                break;
            default:
                super.onAnimationCancel(animator);
                break;
        }
    }

    @Override // android.animation.Animator.AnimatorListener
    public final void onAnimationEnd(Animator animator) {
        boolean cancelled = this.wasCancelled;
        View view = this.view;
        Object target = this.target;
        switch (this.mode) {
            // Mode 0 resets only target's scale, after the visibility change; view's alpha and
            // scale are left as the animation set them.
            case 0:
                if (!cancelled) {
                    ((View) target).setVisibility(View.GONE);
                    view.setVisibility(View.VISIBLE);
                    ((TransitionAnimations) this.owner).runningSet = null;
                    ((AppLibrarySearchSetup) this.operation).run();
                } else {
                    ((View) target).setVisibility(View.VISIBLE);
                    view.setVisibility(View.GONE);
                }
                ((View) target).setScaleX(1.0f);
                ((View) target).setScaleY(1.0f);
                break;
            // Mode 1 restores target's scale and alpha before the visibility change and view's
            // alpha and scale after it, leaving both views at full size and opacity.
            case 1:
                ((View) target).setScaleX(1.0f);
                ((View) target).setScaleY(1.0f);
                ((View) target).setAlpha(1.0f);
                if (!cancelled) {
                    view.setVisibility(View.VISIBLE);
                    ((View) target).setVisibility(View.GONE);
                    ((TransitionAnimations) this.owner).runningSet = null;
                    ((AppLibrarySearchSetup) this.operation).run();
                } else {
                    view.setVisibility(View.GONE);
                    ((View) target).setVisibility(View.VISIBLE);
                }
                view.setAlpha(1.0f);
                view.setScaleX(1.0f);
                view.setScaleY(1.0f);
                break;
        }
    }

    @Override // android.animation.AnimatorListenerAdapter, android.animation.Animator.AnimatorListener
    public void onAnimationStart(Animator animator) {
        switch (this.mode) {
            case 0:
                super.onAnimationStart(animator);
                this.view.setVisibility(View.VISIBLE);
                break;
            case 1:
                super.onAnimationStart(animator);
                this.view.setVisibility(View.VISIBLE);
                break;
            default:
                super.onAnimationStart(animator);
                break;
        }
    }
}
