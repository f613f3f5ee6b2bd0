/*
 * Drives horizontal swipe-to-dismiss for a SwipeDismissBehavior. The overridden drag callbacks
 * record where the child started, keep it on the permitted side, and fade it by distance. On
 * release they decide whether it slides one full width away or back. onDragStart must run before
 * the position, clamp and release callbacks, because they all measure from the originalLeft it
 * stores. Drag states 1 and 2 pause playback, and state 0 resumes it, for the DismissTarget token
 * held by the behaviour's tagged helper.
 */
package app.motion.swipe;

import T4.e_2;

import X.a0_2;

import app.ui4.DismissTarget;
import app.ui4.TaggedHelper;

import android.view.View;
import android.view.ViewParent;

import com.google.android.material.behavior.SwipeDismissBehavior;

import java.util.WeakHashMap;

import playback.PlaybackController;

public final class SwipeDismissDragCallback extends e_2 {
    public final SwipeDismissBehavior behavior;
    public int originalLeft;
    /**
     * Holds -1 while no pointer owns the drag. onDragStart sets it and release clears it, so
     * canCapture accepts only the owning pointer mid-drag.
     */
    public int activePointerId = -1;

    public SwipeDismissDragCallback(SwipeDismissBehavior swipeDismissBehavior) {
        this.behavior = swipeDismissBehavior;
    }

    @Override
    public final int getDragRange(View child) {
        return child.getWidth();
    }

    @Override
    public final void onDragStart(int pointerId, View child) {
        this.activePointerId = pointerId;
        this.originalLeft = child.getLeft();
        ViewParent parent = child.getParent();
        // A detached child has no parent to stop intercepting, so the request is skipped.
        if (parent != null) {
            SwipeDismissBehavior swipeDismissBehavior = this.behavior;
            swipeDismissBehavior.d = true;
            parent.requestDisallowInterceptTouchEvent(true);
            swipeDismissBehavior.d = false;
        }
    }

    @Override
    public final void onStateChanged(int state) {
        SwipeDismissBehavior swipeDismissBehavior = this.behavior;
        TaggedHelper taggedHelper = swipeDismissBehavior.b;
        if (taggedHelper != null) {
            DismissTarget dismissTarget = (DismissTarget) taggedHelper.target;
            // Any state other than 0, 1 or 2 changes nothing.
            if (state != 0) {
                if (state == 1 || state == 2) {
                    PlaybackController.getInstance().pause(dismissTarget.token);
                    return;
                }
                return;
            }
            PlaybackController.getInstance().resume(dismissTarget.token);
        }
    }

    @Override
    public final void onPositionChanged(View child, int left, int top) {
        float alpha;
        float width = child.getWidth();
        SwipeDismissBehavior swipeDismissBehavior = this.behavior;
        float startFraction = swipeDismissBehavior.f;
        float childWidth = child.getWidth();
        float endFraction = swipeDismissBehavior.g;
        float fadeEnd = childWidth * endFraction;
        // Alpha depends only on horizontal distance from originalLeft, in either direction.
        float distance = Math.abs(left - this.originalLeft);
        if (distance <= width * startFraction) {
            alpha = 1.0f;
        } else if (distance >= fadeEnd) {
            alpha = 0.0f;
        } else {
            // The fade is linear between width*f and width*g. For example, with width 200, f 0.1
            // and g 0.6, it fades from 20 to 120 px, so a distance of 70 gives 1 - 50/100 = 0.5.
            alpha = Math.min(Math.max(0.0f, 1.0f - ((distance - (child.getWidth() * startFraction)) / ((child.getWidth() * endFraction) - (child.getWidth() * startFraction)))), 1.0f);
        }
        child.setAlpha(alpha);
    }

    @Override
    public final void onRelease(View child, float xvel, float yvel) {
        boolean dismiss;
        int targetLeft;
        // The drag is over, so canCapture will accept any pointer again.
        this.activePointerId = -1;
        int width = child.getWidth();
        SwipeDismissBehavior swipeDismissBehavior = this.behavior;
        if (xvel != 0.0f) {
            WeakHashMap weakHashMap = a0_2.a;
            boolean isRtl = true;
            if (child.getLayoutDirection() != 1) {
                isRtl = false;
            }
            // A fling dismisses only when it points along the allowed swipe direction.
            int direction = swipeDismissBehavior.e;
            boolean flungAway;
            if (direction == 2) {
                flungAway = true;
            } else if (direction == 0) {
                flungAway = isRtl ? xvel < 0.0f : xvel > 0.0f;
            } else if (direction == 1) {
                flungAway = isRtl ? xvel > 0.0f : xvel < 0.0f;
            } else {
                flungAway = false;
            }
            if (flungAway) {
                // With e 2, a rightward fling still slides left if the child already sits left of
                // its start.
                if (xvel < 0.0f || child.getLeft() < this.originalLeft) {
                    targetLeft = this.originalLeft - width;
                    dismiss = true;
                } else {
                    targetLeft = this.originalLeft + width;
                    dismiss = true;
                }
            } else {
                targetLeft = this.originalLeft;
                dismiss = false;
            }
        } else {
            int left = child.getLeft();
            int originalLeft = this.originalLeft;
            int offset = left - originalLeft;
            float halfWidth = child.getWidth() * 0.5f;
            // A release without a fling needs half the width, rounded. For example, with width 300
            // an offset of -160 slides to originalLeft - 300 and dismisses, while an offset of 100
            // returns to the start.
            if (Math.abs(offset) >= Math.round(halfWidth)) {
                if (child.getLeft() >= this.originalLeft) {
                    targetLeft = this.originalLeft + width;
                    dismiss = true;
                } else {
                    targetLeft = originalLeft - width;
                    dismiss = true;
                }
            } else {
                targetLeft = originalLeft;
                dismiss = false;
            }
        }
        // If a.o returns true for the target left and current top, a DeferredTask carrying the
        // dismiss decision is posted for the next animation frame. Otherwise a dismissing release
        // passes the child straight to the tagged helper's hideView, if a helper is set.
        if (swipeDismissBehavior.a.o(targetLeft, child.getTop())) {
            DeferredTask settleRunnable = new DeferredTask(0, swipeDismissBehavior, child, dismiss);
            WeakHashMap weakHashMap = a0_2.a;
            child.postOnAnimation(settleRunnable);
        } else if (dismiss) {
            TaggedHelper taggedHelper = swipeDismissBehavior.b;
            if (taggedHelper != null) {
                taggedHelper.hideView(child);
            }
        }
    }

    @Override
    public final boolean canCapture(int pointerId, View child) {
        int activePointerId = this.activePointerId;
        // A new pointer is refused while another pointer owns the drag, and the behaviour's w
        // check must also pass for the child.
        return (activePointerId == -1 || activePointerId == pointerId) && this.behavior.w(child);
    }

    @Override
    public final int clampHorizontal(int left, View child) {
        WeakHashMap weakHashMap = a0_2.a;
        boolean isRtl = true;
        if (child.getLayoutDirection() != 1) {
            isRtl = false;
        }
        SwipeDismissBehavior swipeDismissBehavior = this.behavior;
        int direction = swipeDismissBehavior.e;
        int originalLeft = this.originalLeft;
        int width = child.getWidth();
        int minLeft;
        int maxLeft;
        // e 0 allows one width toward the end side: [orig, orig+w] in LTR, [orig-w, orig] in RTL.
        // e 1 mirrors this, and other values allow both sides. For example, with origin 0, width
        // 300, e 0 and LTR, a left of -50 clamps to 0.
        if (direction == 0) {
            if (isRtl) {
                minLeft = originalLeft - width;
                maxLeft = originalLeft;
            } else {
                minLeft = originalLeft;
                maxLeft = originalLeft + width;
            }
        } else if (direction != 1) {
            minLeft = originalLeft - width;
            maxLeft = originalLeft + width;
        } else if (isRtl) {
            minLeft = originalLeft;
            maxLeft = originalLeft + width;
        } else {
            minLeft = originalLeft - width;
            maxLeft = originalLeft;
        }
        return Math.min(Math.max(minLeft, left), maxLeft);
    }

    @Override
    public final int clampVertical(int top, View child) {
        // Vertical movement is pinned to the current top, so drags are horizontal only.
        return child.getTop();
    }
}
