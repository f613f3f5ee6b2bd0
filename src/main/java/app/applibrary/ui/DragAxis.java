/*
 * Measures drag movement for AppLibraryDragHandler. Direction 0 reports rightward x movement as a
 * positive main delta, and any other direction reports leftward movement as positive; e.g. x going
 * from 100 to 130 gives +30 or -30. Both directions use the absolute y change as the cross
 * distance.
 */
package app.applibrary.ui;

import android.graphics.PointF;
import android.view.MotionEvent;

import app.helpers.Preconditions;

public final class DragAxis extends Preconditions {
    public final int direction;

    public DragAxis(int direction) {
        super();
        this.direction = direction;
    }

    @Override // app.helpers.Preconditions
    public final float getCrossDistance(MotionEvent motionEvent, int pointerIndex, PointF pointF) {
        switch (this.direction) {
            case 0:
                return Math.abs(motionEvent.getY(pointerIndex) - pointF.y);
            default:
                return Math.abs(motionEvent.getY(pointerIndex) - pointF.y);
        }
    }

    @Override // app.helpers.Preconditions
    public final float getMainDelta(MotionEvent motionEvent, int pointerIndex, PointF pointF) {
        switch (this.direction) {
            case 0:
                return motionEvent.getX(pointerIndex) - pointF.x;
            default:
                return pointF.x - motionEvent.getX(pointerIndex);
        }
    }
}
