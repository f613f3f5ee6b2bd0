/*
 * Routes an Animator's start, repeat and end callbacks to one of many unrelated targets, chosen by
 * the kind number fixed at construction. Each branch casts the target to the type its kind expects
 * and resets, advances or chains that object's animation state. Most kinds act only on end. Kinds
 * 3 and 11 act only on repeat, and kinds 6, 7, 10, 16 and 18 pair a start step with an end step,
 * so one listener instance must see both callbacks. Unknown kinds fall through to the adapter's
 * empty defaults.
 */
package app.motion.swipe;

import app.dispatch.DrawableFactory;
import app.dispatch.ProgressHost;

import O1.W1_2;

import P5.j_2;

import slide.SlideController;

import indicator.FrameCycler;
import indicator.StateListener;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.graphics.RectF;
import android.view.View;
import android.view.ViewGroup;

import expand.ExpandController;

import com.android.launcher3.Hotseat;
import com.android.launcher3.TransitionHost;
import com.android.launcher3.allapps.AllAppsTransitionController;
import com.android.launcher3.applibrary.AppLibraryTransitionController;
import com.android.launcher3.folder.Folder;
import com.android.launcher3.pageindicators.PageIndicatorDots;
import com.google.android.material.behavior.HideBottomViewOnScrollBehavior;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.sidesheet.SideSheetBehavior;
import com.google.android.material.transformation.ExpandableTransformationBehavior;

import stage.Stager;

import events.AlternateEventViewHolder;

import holder.AnimatorHolder;

import java.lang.ref.Reference;
import java.util.ArrayList;

import launcher.wallpaper.BlurDrawable;
import launcher.wallpaper.BlurWallpaperView;
import launcher.wallpaper.ClockWallpaperDrawer;

import tasks.PostedTask;

/**
 * The own and library kinds of AnimatorEndDispatcher whose classes are not in the build, moved out
 * unchanged with the same kind numbers (kinds 19 and 21 are in AnimatorEndDispatcher).
 */
public final class AnimatorEndDispatcherPending extends AnimatorListenerAdapter {
    /**
     * The object every branch acts on; its required type depends on kind, and a mismatch shows up
     * only as a ClassCastException when a callback fires.
     */
    public final Object target;
    /**
     * Picks the branch in all three callbacks and never changes for the listener's life.
     */
    public final int kind;

    public AnimatorEndDispatcherPending(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Android also calls this after a cancel, so each reset below runs whether the animation
     * completed or was cut short.
     */
    @Override
    public final void onAnimationEnd(Animator animation) {
        int kind = this.kind;
        Object target = this.target;
        switch (kind) {
            case 0:
                ((HideBottomViewOnScrollBehavior) target).h = null;
                return;
            case 1:
                BottomSheetBehavior bottomSheetBehavior = (BottomSheetBehavior) target;
                // The sheet's view is asked to relayout only if the weak reference is set and its
                // view not yet collected; kind 12 repeats this pattern for the side sheet.
                bottomSheetBehavior.J(5);
                Reference reference = bottomSheetBehavior.U;
                if (reference != null && reference.get() != null) {
                    ((View) bottomSheetBehavior.U.get()).requestLayout();
                }
                return;
            case 2:
                // Clears the pending animator only when the run ended at exactly 0; an end at 1.0
                // after a forward run keeps it. The cast assumes a ValueAnimator of Floats.
                if (((Float) ((ValueAnimator) animation).getAnimatedValue()).floatValue() == 0.0f) {
                    ProgressHost progressHost = (ProgressHost) target;
                    progressHost.pendingAnimator = null;
                }
                return;
            case 3:
            // Kinds 3 and 11 do their work in onAnimationRepeat, so their end is the adapter's
            // empty default.
            case 11:
            default:
                super.onAnimationEnd(animation);
                return;
            case 4:
                ((Hotseat) target).animator = null;
                return;
            case 5:
                TransitionHost transitionHost = (TransitionHost) target;
                // Counts down one finished animation per end; with pendingCount 2 the first end
                // leaves 1 and the second reaches 0, runs the queued action once and clears it. If
                // no action is queued the count still drops.
                int remaining = transitionHost.pendingCount - 1;
                transitionHost.pendingCount = remaining;
                PostedTask postedTask = transitionHost.pendingAction;
                if (postedTask != null && remaining == 0) {
                    postedTask.run();
                    transitionHost.pendingAction = null;
                    return;
                }
                return;
            case 6:
                j_2 animationOwner = (j_2) target;
                // Undoes what onAnimationStart set for this kind: state goes back from 2 to 0 and
                // the stored animator is dropped.
                animationOwner.state = 0;
                animationOwner.animator = null;
                return;
            case 7:
                AllAppsTransitionController allAppsTransitionController = (AllAppsTransitionController) target;
                // Finishes and resets the pull, then clears the pull-down flag that
                // onAnimationStart raised for this kind; kind 10 does the same for the App Library
                // controller.
                allAppsTransitionController.finishPullDown();
                AllAppsTransitionController.resetPullDown(allAppsTransitionController);
                AllAppsTransitionController.setPullDown(allAppsTransitionController, false);
                return;
            case 8:
                AnimatorHolder animatorHolder = (AnimatorHolder) target;
                // Clears the holder only if it still points at this animator, so a newer animator
                // stored there after this one started is kept.
                if ((ValueAnimator) animatorHolder.animator == animation) {
                    animatorHolder.animator = null;
                }
                return;
            case 9:
                SlideController slideController = (SlideController) target;
                // Returns the slid view to rest, both its translation and the controller's offset,
                // so the two stay in step.
                slideController.view.setTranslationY(0.0f);
                slideController.setOffset(0.0f);
                return;
            case 10:
                AppLibraryTransitionController appLibraryTransitionController = (AppLibraryTransitionController) target;
                appLibraryTransitionController.finishPullDown();
                AppLibraryTransitionController.resetPullDown(appLibraryTransitionController);
                AppLibraryTransitionController.setPullDown(appLibraryTransitionController, false);
                return;
            case 12:
                SideSheetBehavior sideSheetBehavior = (SideSheetBehavior) target;
                sideSheetBehavior.x(5);
                Reference viewReference = sideSheetBehavior.p;
                if (viewReference != null && viewReference.get() != null) {
                    ((View) sideSheetBehavior.p.get()).requestLayout();
                }
                return;
            case 13:
                ExpandController expandController = (ExpandController) target;
                // Prepares the controller and starts its own animator, chaining that animation on
                // as this one ends.
                expandController.prepare();
                expandController.animator.start();
                return;
            case 14:
                ((Stager) target).finish();
                // Detaches itself after finish so a reused animator does not call finish again on
                // a later run.
                animation.removeListener(this);
                return;
            case 15:
                super.onAnimationEnd(animation);
                BlurWallpaperView view = (BlurWallpaperView) target;
                ViewGroup viewGroup = (ViewGroup) view.getParent();
                // The view is removed only when fully faded out and still attached; its blur
                // drawable is then released and cleared, and alpha goes back to 1 so the view is
                // visible if added again.
                if (view.getAlpha() == 0.0f && viewGroup != null) {
                    viewGroup.removeView(view);
                    ClockWallpaperDrawer clockWallpaperDrawer = view.renderer;
                    BlurDrawable drawable = (BlurDrawable) clockWallpaperDrawer.bounds;
                    if (drawable != null) {
                        drawable.release();
                        clockWallpaperDrawer.bounds = null;
                    }
                    view.setAlpha(1.0f);
                    return;
                }
                return;
            case 16:
                AlternateEventViewHolder alternateEventViewHolder = (AlternateEventViewHolder) target;
                // Iterates over a copy, so a listener that removes itself or others during onEnd
                // does not disturb the loop.
                ArrayList arrayList = new ArrayList(alternateEventViewHolder.listeners);
                int size = arrayList.size();
                for (int i = 0; i < size; i++) {
                    ((StateListener) arrayList.get(i)).onEnd(alternateEventViewHolder);
                }
                return;
            case 17:
                ((ExpandableTransformationBehavior) target).b = null;
                return;
            case 18:
                Folder folder = (Folder) target;
                // Layer type 0 is View.LAYER_TYPE_NONE; the folder drops any layer and its content
                // is shown again.
                folder.setLayerType(0, null);
                folder.setContentVisible(true);
                return;
            case 20:
                RectF rectF = PageIndicatorDots.sActiveRect;
                ((PageIndicatorDots) target).resetPosition();
                return;
        }
    }

    @Override
    public final void onAnimationRepeat(Animator animation) {
        int kind = this.kind;
        Object target = this.target;
        switch (kind) {
            case 3:
                DrawableFactory drawableFactory = (DrawableFactory) target;
                drawableFactory.offsetX = 0.0f;
                drawableFactory.offsetY = 0.0f;
                // Clears the offsets and takes the workspace's current children scale, then marks
                // the factory dirty so it redraws with the reset values.
                drawableFactory.scale = drawableFactory.workspace.getChildrenScale();
                drawableFactory.dirty = true;
                return;
            case 11:
                super.onAnimationRepeat(animation);
                FrameCycler frameCycler = (FrameCycler) target;
                // Steps to the next frame and wraps: with three items the index runs 0, 1, 2, 0.
                // The items array must not be empty, or the modulo throws.
                frameCycler.index = (frameCycler.index + 1) % frameCycler.config.items.length;
                frameCycler.dirty = true;
                return;
            default:
                super.onAnimationRepeat(animation);
                return;
        }
    }

    @Override
    public final void onAnimationStart(Animator animation) {
        int kind = this.kind;
        Object target = this.target;
        switch (kind) {
            case 6:
                j_2 animationOwner = (j_2) target;
                animationOwner.visibilityAnimator.animateTo(0, false);
                // State 2 and the running animator stay set until this kind's end callback clears
                // them.
                animationOwner.state = 2;
                animationOwner.animator = animation;
                return;
            case 7:
                AllAppsTransitionController allAppsTransitionController = (AllAppsTransitionController) target;
                // Raises the pull-down flag before preparing the pull; the end callback lowers it
                // again.
                AllAppsTransitionController.setPullDown(allAppsTransitionController, true);
                allAppsTransitionController.preparePull(true);
                return;
            case 8:
            case 9:
            case 11:
            case 12:
            case 13:
            case 14:
            case 15:
            case 17:
            case 20:
            case 21:
            default:
                super.onAnimationStart(animation);
                return;
            case 10:
                AppLibraryTransitionController appLibraryTransitionController = (AppLibraryTransitionController) target;
                AppLibraryTransitionController.setPullDown(appLibraryTransitionController, true);
                appLibraryTransitionController.preparePull(true);
                return;
            case 16:
                AlternateEventViewHolder alternateEventViewHolder = (AlternateEventViewHolder) target;
                ArrayList arrayList = new ArrayList(alternateEventViewHolder.listeners);
                int size = arrayList.size();
                // Same copy-then-notify pattern as on end, calling onStart instead.
                for (int i = 0; i < size; i++) {
                    ((StateListener) arrayList.get(i)).onStart(alternateEventViewHolder);
                }
                return;
            case 18:
                Folder folder = (Folder) target;
                W1_2.announce(folder, 32, folder.getContext().getString(2132017389));
                // State becomes 1 as the animation starts; the end callback for this kind restores
                // the layer type and content but leaves state as set here.
                folder.state = 1;
                return;
        }
    }
}
