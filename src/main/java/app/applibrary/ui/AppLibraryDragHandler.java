/*
 * Turns MotionEvents into drag callbacks on an AppLibraryTransitionController, measuring movement
 * along the axis given to the constructor. handleTouchEvent follows one active pointer, keeps the
 * offset from the down point and a smoothed velocity, and drives the state field through setState:
 * 1 initially, 2 while dragging, 3 once a drag has ended. Entering 2 calls onDragStart, each
 * changed offset while in 2 calls onDrag, and an up or cancel during 2 calls onDragEnd with a
 * fling flag.
 */
package app.applibrary.ui;

import android.graphics.PointF;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import app.helpers.Preconditions;

import com.android.launcher3.Launcher;
import com.android.launcher3.applibrary.AppLibraryTransitionController;

public final class AppLibraryDragHandler {
    public static final DragAxis FORWARD_AXIS;
    public static final DragAxis REVERSE_AXIS;
    public int activePointerId = -1;
    /**
     * Bit mask of the directions that may start a drag: bit 2 allows a positive offset and bit 1 a
     * negative one; with neither set, movement alone never starts a drag.
     */
    public int allowedDirections;
    public final Preconditions axis;
    public final PointF downPoint;
    /**
     * Touch slop signed like the offset at drag start; onDrag receives currentOffset minus this,
     * so the reported distance starts near zero where the slop was crossed.
     */
    public float dragStartOffset;
    public float currentOffset;
    public float lastDelta;
    public long lastEventTime;
    public final PointF lastPoint;
    public float smoothedVelocity;
    public int state = 1;
    public final float touchSlop;
    public final AppLibraryTransitionController transitionController;
    public boolean wasOpen;

    static {
        FORWARD_AXIS = new DragAxis(0);
        REVERSE_AXIS = new DragAxis(1);
    }

    public AppLibraryDragHandler(Launcher launcher, AppLibraryTransitionController appLibraryTransitionController, Preconditions dragAxis) {
        PointF pointF = new PointF();
        this.downPoint = pointF;
        this.lastPoint = new PointF();
        this.touchSlop = ViewConfiguration.get(launcher).getScaledTouchSlop();
        this.transitionController = appLibraryTransitionController;
        this.axis = dragAxis;
    }

    /**
     * Returns speed in pixels per millisecond, blended into smoothedVelocity with weight elapsed /
     * (elapsed + 15.915494). For example, 16 ms after the last event the weight is about 0.5, so
     * old and new speeds count equally, and with no elapsed time a nonzero old value stands. A
     * stored value under 0.001 in magnitude is replaced outright, which is how the reset on
     * ACTION_DOWN takes effect.
     */
    public final float updateVelocity(float delta, long eventTime) {
        float velocity = 0.0f;
        float elapsed = eventTime - this.lastEventTime;
        this.lastEventTime = eventTime;
        if (elapsed > 0.0f) {
            velocity = delta / elapsed;
        }
        if (Math.abs(this.smoothedVelocity) < 0.001f) {
            this.smoothedVelocity = velocity;
        } else {
            float weight = elapsed / (elapsed + 15.915494f);
            this.smoothedVelocity = (weight * velocity) + ((1.0f - weight) * this.smoothedVelocity);
        }
        return this.smoothedVelocity;
    }

    public final void handleTouchEvent(MotionEvent motionEvent) {
        int actionMasked = motionEvent.getActionMasked();
        PointF last = this.lastPoint;
        PointF down = this.downPoint;
        int i = 0;
        // Masked actions are 0 down, 1 up, 2 move, 3 cancel and 6 secondary pointer up; others are
        // ignored. Up and cancel both reach the end-of-drag check below.
        if (actionMasked != 0) {
            if (actionMasked != 1) {
                if (actionMasked != 2) {
                    if (actionMasked != 3) {
                        // When the active pointer lifts, the drag passes to index 1 if it was
                        // index 0, else to index 0. The down point shifts so that last minus down
                        // is kept; e.g. offset 40 with the new pointer at x 300 puts down x at
                        // 260.
                        if (actionMasked == 6) {
                            int actionIndex = motionEvent.getActionIndex();
                            if (motionEvent.getPointerId(actionIndex) == this.activePointerId) {
                                if (actionIndex == 0) {
                                    i = 1;
                                }
                                float x = motionEvent.getX(i) - (last.x - down.x);
                                float y = motionEvent.getY(i) - (last.y - down.y);
                                down.set(x, y);
                                last.set(motionEvent.getX(i), motionEvent.getY(i));
                                this.activePointerId = motionEvent.getPointerId(i);
                                return;
                            }
                            return;
                        }
                        return;
                    }
                } else {
                    int pointerIndex = motionEvent.findPointerIndex(this.activePointerId);
                    if (pointerIndex == -1) {
                        return;
                    }
                    Preconditions dragAxis = this.axis;
                    this.currentOffset = dragAxis.getMainDelta(motionEvent, pointerIndex, down);
                    updateVelocity(dragAxis.getMainDelta(motionEvent, pointerIndex, last), motionEvent.getEventTime());
                    // A drag starts only when the main-axis offset is at least both the slop and
                    // the cross-axis distance and points an allowed way; with slop 24, moving 30
                    // px along and 10 across starts it, while 30 along and 40 across does not.
                    if (this.state != 2 && !(Math.max(dragAxis.getCrossDistance(motionEvent, pointerIndex, down), this.touchSlop) > Math.abs(this.currentOffset))) {
                        int directions = this.allowedDirections;
                        if (((directions & 2) > 0 && this.currentOffset > 0.0f) || ((directions & 1) > 0 && this.currentOffset < 0.0f)) {
                            setState(2);
                        }
                    }
                    if (this.state == 2) {
                        float f = this.currentOffset;
                        if (f != this.lastDelta) {
                            this.lastDelta = f;
                            float mainDelta = f - this.dragStartOffset;
                            float velocity = this.smoothedVelocity;
                            this.transitionController.onDrag(mainDelta, velocity);
                        }
                    }
                    last.set(motionEvent.getX(pointerIndex), motionEvent.getY(pointerIndex));
                    return;
                }
            }
            if (this.state == 2) {
                setState(3);
                return;
            }
            return;
        }
        this.activePointerId = motionEvent.getPointerId(0);
        down.set(motionEvent.getX(), motionEvent.getY());
        last.set(down);
        this.lastDelta = 0.0f;
        this.currentOffset = 0.0f;
        this.smoothedVelocity = 0.0f;
        // After an ended drag with wasOpen set, a new touch resumes dragging at once, without
        // waiting for the slop.
        if (this.state == 3 && this.wasOpen) {
            setState(2);
        }
    }

    public final void setState(int newState) {
        boolean fling = true;
        AppLibraryTransitionController appLibraryTransitionController = this.transitionController;
        if (newState == 2) {
            int previousState = this.state;
            if (previousState == 3 && this.wasOpen) {
                this.dragStartOffset = 0.0f;
            }
            float offset = this.currentOffset;
            float slop = this.touchSlop;
            // On ACTION_DOWN the offset is 0, so a resumed drag takes minus the slop.
            if (offset > 0.0f) {
                this.dragStartOffset = slop;
            } else {
                this.dragStartOffset = -slop;
            }
            if (previousState == 1) {
                appLibraryTransitionController.onDragStart(true);
            } else if (previousState == 3) {
                appLibraryTransitionController.onDragStart(false);
            }
        }
        if (newState == 3) {
            float velocity = this.smoothedVelocity;
            // A fling needs a smoothed speed above 1 pixel per millisecond in either direction.
            if (!(Math.abs(velocity) > 1.0f)) {
                fling = false;
            }
            appLibraryTransitionController.onDragEnd(velocity, fling);
        }
        this.state = newState;
    }
}
