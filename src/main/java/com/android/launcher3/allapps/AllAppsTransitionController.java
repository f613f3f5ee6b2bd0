/*
 * Moves the all-apps list between progress 1, where it sits one full height below the screen, and
 * progress 0, where it covers the screen. The home screen's alpha follows progress. Only one
 * animator runs at a time, and it drives setProgress on each frame.
 */
package com.android.launcher3.allapps;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.view.View;

import com.android.launcher3.Launcher;

import app.dispatch.AnimatorFactory;

/**
 * Slides the all-apps list up over the home screen and back down. progress is 1 when the list is
 * hidden below the screen and 0 when it covers it; the home screen fades as the list comes up.
 */
public class AllAppsTransitionController {
    public static final int DURATION = 300;

    public final Launcher launcher;
    public float progress = 1f;
    private ValueAnimator animator;

    public AllAppsTransitionController(Launcher launcher) {
        this.launcher = launcher;
    }

    public void setProgress(float progress) {
        this.progress = progress;
        AllAppsContainerView appsView = launcher.appsView;
        // Before layout the height is 0, so the device height is used instead. For example, with a
        // height of 2000 and progress 0.5, the list moves down 1000 px and the home screen shows
        // at half alpha.
        float shift = appsView.getHeight() > 0 ? appsView.getHeight() : launcher.deviceProfile.heightPx;
        appsView.setTranslationY(progress * shift);
        launcher.workspace.setAlpha(progress);
        launcher.hotseat.setAlpha(progress);
    }

    public boolean isOpen() {
        return launcher.appsView.getVisibility() == View.VISIBLE && progress < 1f;
    }

    public void animateToAllApps() {
        // The list is made visible first so it can be seen while it slides.
        launcher.appsView.setVisibility(View.VISIBLE);
        animateTo(0f, null);
    }

    public void animateToWorkspace() {
        animateTo(1f, () -> launcher.appsView.setVisibility(View.GONE));
    }

    private void animateTo(float target, Runnable onEnd) {
        if (animator != null) {
            // The listeners are removed before cancelling, because cancelling would call the old
            // onAnimationEnd. That call would hide the list or clear the new animator.
            animator.removeAllListeners();
            animator.cancel();
        }
        animator = AnimatorFactory.ofFloat(progress, target);
        animator.setDuration(DURATION);
        animator.addUpdateListener(a -> setProgress((float) a.getAnimatedValue()));
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // The field is cleared so a later animateTo does not cancel an animation that has
                // already finished.
                animator = null;
                if (onEnd != null) {
                    onEnd.run();
                }
            }
        });
        animator.start();
    }

    /** Puts the pull-down back to the closed state at once. */
    public static void resetPullDown(AllAppsTransitionController controller) {
        if (controller.animator != null) {
            controller.animator.cancel();
        }
        controller.setProgress(1f);
        controller.launcher.appsView.setVisibility(View.GONE);
    }
}
