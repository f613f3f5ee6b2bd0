package com.android.launcher3.widgetpage;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.TimeInterpolator;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.DecelerateInterpolator;

import com.android.launcher3.Launcher;

import app.dispatch.Composition;

import widgetpage.ElasticOutInterpolator;
import widgetpage.WidgetSwipeController;

/**
 * Moves the widget page in from the left edge of the home screen and back. progress is 0 when the
 * page is closed and -1 when it is open (+1 when reversed, the page then coming from the right);
 * the shift is how far the page has come in, from 0 to shiftRange (the page's width).
 * swipeDetector feeds it drags; settle and animateTo finish a release.
 */
public class WidgetTransitionController {
    public static final long DEFAULT_DURATION = 300;

    public final Launcher launcher;
    public final WidgetSwipeController swipeDetector;
    /** The page moved: the WidgetPageContainerView once it is in the build (its base class here). */
    public Composition panel;
    public float progress;
    public boolean reversed;
    /** 1 while a drag moves the page, 2 when a drag has just begun, 3/4 while the shade owns it. */
    public int dragState;
    public float velocity;
    public float startShift;
    public float shiftRange = 1f;
    public float scrollRange;
    public long animationDuration = DEFAULT_DURATION;
    public AnimatorSet currentAnimation;
    public Animator settleAnimator;
    public Animator animator;
    public Runnable pendingCleanup;
    public boolean animating;
    public final TimeInterpolator defaultInterpolator = new DecelerateInterpolator(1.5f);
    public final ElasticOutInterpolator bounceInterpolator = new ElasticOutInterpolator();

    public WidgetTransitionController(Launcher launcher) {
        this.launcher = launcher;
        this.swipeDetector = new WidgetSwipeController(launcher, this, WidgetSwipeController.rightSwipe);
        // Only a rightward drag (positive offset) opens the page from the first home page.
        this.swipeDetector.allowedDirections = 2;
    }

    public void setPanel(Composition panel) {
        this.panel = panel;
    }

    public float getScrollRange() {
        if (panel != null && panel.getWidth() > 0) {
            return panel.getWidth();
        }
        return launcher.getResources().getDisplayMetrics().widthPixels;
    }

    /** How far the page has come in, from 0 (closed) to shiftRange (open). */
    public float getCurrentShift() {
        return Math.abs(progress) * shiftRange;
    }

    public void setProgress(float progress) {
        this.progress = progress;
        if (panel == null) {
            return;
        }
        float shift = getCurrentShift();
        // The page rests one width off screen; its content is brought in by the shift.
        panel.setTranslationX(reversed ? shiftRange : -shiftRange);
        panel.getContentView().setTranslationX(reversed ? -shift : shift);
        float open = Math.min(1f, shift / shiftRange);
        launcher.workspace.setAlpha(1f - open);
        launcher.hotseat.setAlpha(1f - open);
        launcher.workspace.getPageIndicator().setAlpha(1f - open);
    }

    public float getProgress() {
        return progress;
    }

    /** Readies the page for a drag: shown at its current progress, sized to the screen. */
    public void createAnimation(boolean fromRest) {
        prepareAnimation(fromRest);
    }

    public void prepareAnimation(boolean fromRest) {
        if (panel == null) {
            return;
        }
        shiftRange = getScrollRange();
        scrollRange = shiftRange;
        panel.setVisibility(View.VISIBLE);
        setProgress(progress);
    }

    /**
     * Sets the duration of the animation that finishes a release: the distance still to go at the
     * release velocity (px per ms), between 100 ms and the default.
     */
    public void settle(float velocity, float distance) {
        this.velocity = velocity;
        float speed = Math.abs(velocity);
        long duration = speed > 0.001f ? (long) (distance / speed) : DEFAULT_DURATION;
        animationDuration = Math.max(100, Math.min(DEFAULT_DURATION, duration));
        bounceInterpolator.extraBounce = speed > 10.0f;
    }

    /** Animates to open (true) or closed; onEnd runs once it has got there. */
    public void animateTo(boolean open, Runnable onEnd) {
        if (currentAnimation != null) {
            currentAnimation.cancel();
        }
        prepareAnimation(!swipeDetector.isSwiping());
        float target = open ? (reversed ? 1f : -1f) : 0f;
        AnimatorSet set = new AnimatorSet();
        ObjectAnimator progressAnimator = ObjectAnimator.ofFloat(this, "progress", progress, target);
        progressAnimator.setDuration(animationDuration);
        progressAnimator.setInterpolator(swipeDetector.isSwiping() ? bounceInterpolator : defaultInterpolator);
        set.play(progressAnimator);
        set.addListener(new AnimatorListenerAdapter() {
            private boolean cancelled;

            @Override
            public void onAnimationStart(Animator animation) {
                setAnimating(true);
            }

            @Override
            public void onAnimationCancel(Animator animation) {
                cancelled = true;
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                reset();
                // A transition replaced by another (a new swipe, the other direction) ends here too.
                if (onEnd != null && !cancelled) {
                    onEnd.run();
                }
            }
        });
        currentAnimation = set;
        animator = set;
        set.start();
    }

    public void setAnimating(boolean animating) {
        this.animating = animating;
        launcher.setTouchEnabled(!animating);
    }

    /** Ends a transition: no animation held, the swipe back at rest, touch enabled again. */
    public void reset() {
        currentAnimation = null;
        settleAnimator = null;
        animator = null;
        animationDuration = DEFAULT_DURATION;
        dragState = 0;
        swipeDetector.state = 1;
        setAnimating(false);
    }

    /** Closes the page at once. */
    public void finishPullDown() {
        setProgress(0f);
        if (panel != null) {
            panel.setVisibility(View.GONE);
        }
        reset();
    }

    /**
     * Watches a touch on the home screen: from the first home page a rightward swipe opens the
     * page, on the open page a leftward swipe closes it. Returns true once the swipe has the touch.
     */
    public boolean onControllerInterceptTouchEvent(MotionEvent ev) {
        if (panel == null) {
            return false;
        }
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN && swipeDetector.state == 1) {
            boolean open = isOpen();
            // Over the open App Library a swipe is the library's (to close it).
            if (!open && (animating || launcher.workspace.getCurrentPage() != 0 || launcher.getAppLibraryController().isOpen())) {
                swipeDetector.allowedDirections = 0;
            } else {
                swipeDetector.allowedDirections = open ? 1 : 2;
            }
        }
        swipeDetector.handleTouch(ev);
        return swipeDetector.state == 2;
    }

    public boolean onControllerTouchEvent(MotionEvent ev) {
        if (panel == null) {
            return false;
        }
        swipeDetector.handleTouch(ev);
        return swipeDetector.isSwiping();
    }

    public boolean isOpen() {
        return panel != null && panel.getVisibility() == View.VISIBLE && getCurrentShift() >= shiftRange;
    }
}
