package com.android.launcher3.applibrary;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.DecelerateInterpolator;

import com.android.launcher3.Launcher;

import app.applibrary.ui.AppLibraryDragHandler;
import app.applibrary.ui.AppLibraryTutorialDialog;
import app.applibrary.ui.PullTransitionListener;
import app.dispatch.Composition;
import app.dispatch.DragObject;
import app.dispatch.DropTarget;
import app.dispatch.ThemeUtils;
import app.drag.DragListener;
import app.prefs.LauncherPrefs;

/**
 * Moves the App Library page in from the right edge of the home screen and back. progress is 0
 * when the page is closed and 1 when it is open. The drag handler feeds it leftward drags on the
 * last home page (and rightward ones on the open page); a release settles it open ("pull up") or
 * closed ("pull down"). An app dragged out of the page closes it at once, so that the home screen
 * takes the drop.
 */
public class AppLibraryTransitionController implements DragListener {
    public static final long DEFAULT_DURATION = 300;

    public final Launcher launcher;
    public final AppLibraryDragHandler dragHandler;
    /** The page moved (the AppLibraryContainerView). */
    public Composition panel;
    public float progress;
    /** The progress when the current drag began. */
    public float startProgress;
    public float shiftRange = 1f;
    public AnimatorSet animator;
    /** The tutorial has shown since the launcher started. */
    public boolean tutorialShown;
    /** Told when a transition has ended (state 1: at rest); it returns the drag handler to rest. */
    public final StateListener stateListener;

    /** A listener for the transition's state. */
    public interface StateListener {
        void onStateChanged(int state);
    }

    public AppLibraryTransitionController(Launcher launcher) {
        this.launcher = launcher;
        // A leftward drag counts as positive: it opens the page.
        this.dragHandler = new AppLibraryDragHandler(launcher, this, AppLibraryDragHandler.REVERSE_AXIS);
        this.stateListener = dragHandler::setState;
    }

    public void setPanel(Composition panel) {
        this.panel = panel;
    }

    public static StateListener getStateListener(AppLibraryTransitionController controller) {
        return controller.stateListener;
    }

    public static Animator getAnimator(AppLibraryTransitionController controller) {
        return controller.animator;
    }

    /** Ends a transition: no animator held, touch enabled again. */
    public static void onTransitionEnd(AppLibraryTransitionController controller) {
        controller.animator = null;
        controller.launcher.setTouchEnabled(true);
    }

    public boolean isTransitioning() {
        return animator != null || dragHandler.state == 2;
    }

    public boolean isOpen() {
        return panel != null && panel.getVisibility() == View.VISIBLE && progress >= 1f;
    }

    public float getProgress() {
        return progress;
    }

    /** Places the page: it comes in from the right by progress times its width; the home screen fades out as it does. */
    public void setProgress(float progress) {
        this.progress = progress;
        if (panel == null) {
            return;
        }
        panel.setTranslationX((1f - progress) * shiftRange);
        launcher.workspace.setAlpha(1f - progress);
        launcher.hotseat.setAlpha(1f - progress);
    }

    /** Shows the page at its current progress, sized to the screen, ready to move. */
    public void preparePull(boolean fromRest) {
        if (panel == null) {
            return;
        }
        if (animator != null) {
            animator.cancel();
            animator = null;
        }
        shiftRange = panel.getWidth() > 0 ? panel.getWidth() : launcher.getResources().getDisplayMetrics().widthPixels;
        panel.setVisibility(View.VISIBLE);
        setProgress(progress);
    }

    /** A drag has begun: from rest (start) or by catching a settling page. */
    public void onDragStart(boolean start) {
        preparePull(start);
        startProgress = progress;
    }

    /** The drag has moved the page by displacement pixels (leftward positive). */
    public void onDrag(float displacement, float velocity) {
        setProgress(Math.max(0f, Math.min(1f, startProgress + displacement / shiftRange)));
    }

    /** The finger is up: a fling goes its way, a slow release to the nearer end. */
    public void onDragEnd(float velocity, boolean fling) {
        boolean open = fling ? velocity > 0 : progress > 0.5f;
        float distance = (open ? 1f - progress : progress) * shiftRange;
        long duration = fling ? Math.max(100, Math.min(DEFAULT_DURATION, (long) (distance / Math.abs(velocity)))) : DEFAULT_DURATION;
        animateTo(open, duration);
    }

    /** Animates the page open (true) or closed. */
    public void animateTo(boolean open, long duration) {
        preparePull(false);
        AnimatorSet set = new AnimatorSet();
        ObjectAnimator progressAnimator = ObjectAnimator.ofFloat(this, "progress", progress, open ? 1f : 0f);
        progressAnimator.setDuration(duration);
        progressAnimator.setInterpolator(new DecelerateInterpolator(1.5f));
        set.play(progressAnimator);
        set.addListener(new PullTransitionListener(this, open ? 0 : 1));
        animator = set;
        launcher.setTouchEnabled(false);
        set.start();
    }

    /** The page is open; on its first opening the tutorial shows while show_app_library_tutorial is on. */
    public void finishPullUp() {
        if (panel == null) {
            return;
        }
        panel.setVisibility(View.VISIBLE);
        setProgress(1f);
        if (!tutorialShown && ThemeUtils.getPrefs(launcher).getShowAppLibraryTutorial().getBooleanValue(LauncherPrefs.propertyDelegates[83])) {
            tutorialShown = true;
            new AppLibraryTutorialDialog(launcher).show();
        }
    }

    /** The page is closed and out of the way. */
    public void finishPullDown() {
        setProgress(0f);
        if (panel != null) {
            panel.setVisibility(View.GONE);
        }
    }

    /**
     * Watches a touch on the home screen: on the last home page a leftward swipe opens the page, on
     * the open page a rightward swipe closes it. Returns true once the swipe has the touch.
     */
    public boolean onControllerInterceptTouchEvent(MotionEvent ev) {
        if (panel == null) {
            return false;
        }
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN && dragHandler.state == 1) {
            boolean open = isOpen();
            boolean lastPage = launcher.workspace.getCurrentPage() == launcher.workspace.getChildCount() - 1;
            if (!open && (animator != null || !lastPage)) {
                dragHandler.allowedDirections = 0;
            } else {
                dragHandler.allowedDirections = open ? 1 : 2;
            }
        }
        dragHandler.handleTouchEvent(ev);
        return dragHandler.state == 2;
    }

    public boolean onControllerTouchEvent(MotionEvent ev) {
        if (panel == null) {
            return false;
        }
        dragHandler.handleTouchEvent(ev);
        return dragHandler.state == 2;
    }

    @Override
    public void onDragStart() {
        DragObject drag = launcher.dragController.dragObject;
        if (panel != null && drag != null && drag.dragSource == panel) {
            finishPullDown();
        }
    }

    @Override
    public void onDragEnd(DropTarget target, DragObject dragObject) {
    }
}
