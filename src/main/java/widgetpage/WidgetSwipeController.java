/*
 * Turns horizontal touch movement into a drag of the widget page through
 * WidgetTransitionController. handleTouch takes each MotionEvent, follows one active pointer and
 * keeps a filtered velocity. setState moves between 1 (idle), 2 (dragging) and 3 (released):
 * entering 2 starts a transition, each move in 2 sets the transition progress, and entering 3
 * settles the page open or closed. Once the page reaches its full extent, a fast swipe can open or
 * close the notification shade instead of moving the page.
 */
package widgetpage;

import app.dispatch.AnimatorFactory;

import android.content.Context;
import android.graphics.PointF;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import com.android.launcher3.Launcher;
import com.android.launcher3.widgetpage.WidgetTransitionController;

import java.lang.reflect.InvocationTargetException;

import touch.SwipeDirection;

public final class WidgetSwipeController {
    /**
     * Shared axis helpers: direction 0 treats rightward movement as positive, direction 1
     * leftward.
     */
    public static final AxisDistanceCalculator rightSwipe = new AxisDistanceCalculator(0);
    public static final AxisDistanceCalculator leftSwipe = new AxisDistanceCalculator(1);
    public final SwipeDirection axisHelper;
    public final PointF downPoint = new PointF();
    /**
     * Bit 2 allows a drag with a positive offset and bit 1 a drag with a negative offset; with
     * neither bit set, no drag starts.
     */
    public int allowedDirections;
    /**
     * -1 until the first down event.
     */
    public int activePointerId = -1;
    /**
     * Subtracted from the offset so the page starts moving from zero once the slop is crossed,
     * instead of jumping by the slop.
     */
    public float anchorOffset;
    public float currentOffset;
    /**
     * When true and the page is settling, a new down grabs the page again with no slop.
     */
    public boolean fullyOpen;
    public float lastOffset;
    public long lastEventTime;
    /**
     * In pixels per millisecond, since MotionEvent times are in milliseconds.
     */
    public float velocity;
    public final PointF lastPoint = new PointF();
    public final float touchSlop;
    /**
     * 1 idle, 2 dragging, 3 released; isSwiping is true for 2 and 3.
     */
    public int state = 1;
    public final WidgetTransitionController transitionController;

    public WidgetSwipeController(Launcher activity, WidgetTransitionController transitionController, SwipeDirection axisHelper) {
        float touchSlop = ViewConfiguration.get(activity).getScaledTouchSlop();
        this.touchSlop = touchSlop;
        this.transitionController = transitionController;
        this.axisHelper = axisHelper;
    }

    /**
     * Returns a smoothed velocity from the displacement since the last event. The first sample
     * after a reset is taken as is; later ones are blended in with weight elapsed/(15.915494 +
     * elapsed). Example: 8 px in 16 ms gives 0.5, the weight is about 0.501, so a previous 1.0
     * becomes about 0.75. A zero or negative interval counts as zero velocity.
     */
    public final float computeVelocity(float displacement, long eventTime) {
        float instantVelocity;
        long previousTime = this.lastEventTime;
        this.lastEventTime = eventTime;
        float elapsed = (float) (eventTime - previousTime);
        if (elapsed > 0.0f) {
            instantVelocity = displacement / elapsed;
        } else {
            instantVelocity = 0.0f;
        }
        if (Math.abs(this.velocity) < 0.001f) {
            this.velocity = instantVelocity;
        } else {
            // Low-pass filter the velocity with a fixed time constant
            float fraction = elapsed / (15.915494f + elapsed);
            this.velocity = (instantVelocity * fraction) + ((1.0f - fraction) * this.velocity);
        }
        return this.velocity;
    }

    public final boolean isSwiping() {
        return this.state == 2 || this.state == 3;
    }

    public final void handleTouch(MotionEvent motionEvent) {
        int actionIndex;
        int i = 0;
        switch (motionEvent.getActionMasked()) {
            // On down, tracking starts from pointer 0's position with zero offset and velocity; if
            // the page is settling and fully open, dragging resumes at once.
            case 0:
                this.activePointerId = motionEvent.getPointerId(0);
                this.downPoint.set(motionEvent.getX(), motionEvent.getY());
                this.lastPoint.set(this.downPoint);
                this.lastOffset = 0.0f;
                this.currentOffset = 0.0f;
                this.velocity = 0.0f;
                if (this.state == 3 && this.fullyOpen) {
                    setState(2);
                    return;
                }
                return;
            case 1:
            // Up or cancel matters only during a drag, which then moves to settling.
            case 3:
                if (this.state == 2) {
                    setState(3);
                    return;
                }
                return;
            case 2:
                actionIndex = motionEvent.findPointerIndex(this.activePointerId);
                // Moves are ignored when the tracked pointer is no longer present.
                if (actionIndex != -1) {
                    SwipeDirection calculator2 = this.axisHelper;
                    // currentOffset is measured from the down point, while the velocity uses only
                    // the movement since the last event.
                    this.currentOffset = calculator2.getAxisDisplacement(motionEvent, actionIndex, this.downPoint);
                    computeVelocity(calculator2.getAxisDisplacement(motionEvent, actionIndex, this.lastPoint), motionEvent.getEventTime());
                    // A drag starts when one is not already running and the offset reaches both
                    // the slop and the cross-axis distance in an allowed direction. Example: with
                    // slop 8 and vertical distance 3, an offset of 10 starts it and 6 does not; an
                    // offset of 10 with vertical distance 12 does not either.
                    if (this.state != 2 && !(Math.max(calculator2.getCrossAxisDistance(motionEvent, actionIndex, this.downPoint), this.touchSlop) > Math.abs(this.currentOffset))) {
                        if (((this.allowedDirections & 2) > 0 && this.currentOffset > 0.0f) || ((this.allowedDirections & 1) > 0 && this.currentOffset < 0.0f)) {
                            setState(2);
                        }
                    }
                    if (this.state == 2) {
                        float f = this.currentOffset;
                        // Unchanged offsets are skipped.
                        if (f != this.lastOffset) {
                            this.lastOffset = f;
                            float f2 = this.currentOffset - this.anchorOffset;
                            float f3 = this.velocity;
                            WidgetTransitionController widgetTransitionController = this.transitionController;
                            // Without a panel, a move changes nothing but lastPoint.
                            if (widgetTransitionController.panel != null) {
                                if (widgetTransitionController.dragState != 1) {
                                    // Until progress reaches its end (-1 normally, 1 when
                                    // reversed), the drag is marked 1 and moves the page; only at
                                    // the end does velocity act on the shade.
                                    if ((widgetTransitionController.reversed ? 0 : 1) != 0 && widgetTransitionController.progress > -1.0f || (widgetTransitionController.reversed && widgetTransitionController.progress < 1.0f)) {
                                        widgetTransitionController.dragState = 1;
                                    } else {
                                        Context context = widgetTransitionController.launcher;
                                        // Fast swipes open or close the notification shade through the hidden StatusBarManager API
                                        if (f3 > 2.25f && (widgetTransitionController.dragState == 2 || widgetTransitionController.dragState == 4)) {
                                            // Velocity above 2.25 px/ms in state 2 or 4 expands
                                            // the shade. Success sets 3; any failure leaves 1, so
                                            // later moves drive the page.
                                            int newState = 1;
                                            try {
                                                Class.forName("android.app.StatusBarManager")
                                                        .getMethod("expandNotificationsPanel")
                                                        .invoke(context.getSystemService("statusbar"));
                                                newState = 3;
                                            } catch (ClassNotFoundException | NoSuchMethodException | IllegalAccessException | InvocationTargetException e) {
                                            }
                                            widgetTransitionController.dragState = newState;
                                        } else if (f3 < -0.35f && widgetTransitionController.dragState == 3) {
                                            // Velocity below -0.35 px/ms while the shade is
                                            // expanded collapses it; success sets 4 and failure
                                            // leaves 1.
                                            int newState = 1;
                                            try {
                                                Class.forName("android.app.StatusBarManager")
                                                        .getMethod("collapsePanels")
                                                        .invoke(context.getSystemService("statusbar"));
                                                newState = 4;
                                            } catch (ClassNotFoundException | NoSuchMethodException | IllegalAccessException | InvocationTargetException e) {
                                            }
                                            widgetTransitionController.dragState = newState;
                                        }
                                        // While the shade is expanded or collapsing, the page
                                        // stays where it is.
                                        if (widgetTransitionController.dragState == 3 || widgetTransitionController.dragState == 4) {
                                            this.lastPoint.set(motionEvent.getX(actionIndex), motionEvent.getY(actionIndex));
                                            return;
                                        }
                                    }
                                }
                                widgetTransitionController.velocity = f3;
                                // startShift plus the anchored offset, clamped to 0..shiftRange,
                                // becomes the progress; non-reversed pages use negative progress.
                                // Example: shiftRange 1000, startShift 200 and offset 300 give
                                // 500, so progress is -0.5, or 0.5 when reversed.
                                float min = Math.min(Math.max(0.0f, widgetTransitionController.startShift + f2), widgetTransitionController.shiftRange);
                                if (!widgetTransitionController.reversed) {
                                    widgetTransitionController.setProgress((-min) / widgetTransitionController.shiftRange);
                                } else {
                                    widgetTransitionController.setProgress(min / widgetTransitionController.shiftRange);
                                }
                            }
                        }
                    }
                    // Updated after every handled move, so the next velocity sample covers only
                    // the new movement.
                    this.lastPoint.set(motionEvent.getX(actionIndex), motionEvent.getY(actionIndex));
                    return;
                }
                return;
            case 6:
                int pointerIndex = motionEvent.getActionIndex();
                // If the tracked pointer lifts, tracking moves to pointer 0, or to pointer 1 when
                // pointer 0 lifted, and the down point shifts so the offset carries over. Example:
                // down x 100, last x 160 and the remaining pointer at 300 give a down x of 240,
                // still 60 behind.
                if (motionEvent.getPointerId(pointerIndex) == this.activePointerId) {
                    if (pointerIndex == 0) {
                        i = 1;
                    }
                    this.downPoint.set(motionEvent.getX(i) - (this.lastPoint.x - this.downPoint.x), motionEvent.getY(i) - (this.lastPoint.y - this.downPoint.y));
                    this.lastPoint.set(motionEvent.getX(i), motionEvent.getY(i));
                    this.activePointerId = motionEvent.getPointerId(i);
                    return;
                }
                return;
            default:
                return;
        }
    }

    /**
     * regrabbed is true when a settling page is grabbed again; createAnimation gets its negation.
     */
    public final void beginTransition(boolean regrabbed) {
        boolean z2;
        if (!regrabbed) {
            z2 = true;
        } else {
            z2 = false;
        }
        WidgetTransitionController transitionController2 = this.transitionController;
        // Touch on the launcher is turned off for the transition.
        transitionController2.launcher.setTouchEnabled(false);
        // Running animations are cancelled so only the new animator set drives the page.
        if (transitionController2.currentAnimation != null) {
            transitionController2.currentAnimation.cancel();
            transitionController2.currentAnimation = null;
        }
        if (transitionController2.settleAnimator != null) {
            transitionController2.settleAnimator.cancel();
            transitionController2.settleAnimator = null;
        }
        transitionController2.currentAnimation = AnimatorFactory.createAnimatorSet();
        // Captured so that drag offsets add onto the page's current position.
        transitionController2.startShift = transitionController2.getCurrentShift();
        transitionController2.createAnimation(z2);
        // State 2 lets the first move at the page's full extent check its velocity against the
        // shade.
        transitionController2.dragState = 2;
    }

    public final void setState(int newState) {
        if (newState == 2) {
            // The anchor is 0 when a fully open page is grabbed again, otherwise the slop on the
            // drag's side. Example: slop 8 and offset 10 give anchor 8, so the page first moves by
            // 2.
            if (this.state == 3 && this.fullyOpen) {
                this.anchorOffset = 0.0f;
            } else if (this.currentOffset > 0.0f) {
                this.anchorOffset = this.touchSlop;
            } else {
                this.anchorOffset = -this.touchSlop;
            }
            // A transition starts only from idle or settling; entering 2 while already in 2 starts
            // none.
            if (this.state == 1) {
                beginTransition(false);
            } else if (this.state == 3) {
                beginTransition(true);
            }
        }
        if (newState == 3) {
            // A fling is any movement faster than 1 px/ms.
            boolean isFling = Math.abs(this.velocity) > 1.0f;
            WidgetTransitionController widgetTransitionController = this.transitionController;
            if (widgetTransitionController.panel != null) {
                // Without a fling, or when the shade has taken over, position decides: past
                // shiftRange/1.9 (about 526 of 1000) the page opens, otherwise it closes. The
                // second settle argument is the distance left to travel.
                if (!isFling || (widgetTransitionController.dragState == 3 || widgetTransitionController.dragState == 4)) {
                    if (((double) widgetTransitionController.getCurrentShift()) > ((double) widgetTransitionController.shiftRange) / 1.9d) {
                        widgetTransitionController.settle(this.velocity, Math.abs(widgetTransitionController.shiftRange - widgetTransitionController.getCurrentShift()));
                        widgetTransitionController.launcher.openWidgetPage(null, true);
                    } else {
                        widgetTransitionController.settle(this.velocity, Math.abs(widgetTransitionController.panel.getContentView().getTranslationX()));
                        widgetTransitionController.launcher.closeWidgetPage(10, true, false);
                    }
                } else if (this.velocity < 0.0f) {
                    widgetTransitionController.settle(this.velocity, widgetTransitionController.getCurrentShift());
                    widgetTransitionController.launcher.closeWidgetPage(10, true, false);
                } else {
                    widgetTransitionController.settle(this.velocity, Math.abs(widgetTransitionController.shiftRange - widgetTransitionController.getCurrentShift()));
                    widgetTransitionController.launcher.openWidgetPage(null, true);
                }
            }
        }
        // Assigned last so the checks above see the previous state.
        this.state = newState;
    }
}
