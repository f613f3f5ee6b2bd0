/*
 * Measures a pointer's movement against a reference point: the signed horizontal displacement and
 * the absolute vertical distance.
 */
package widgetpage;

import android.graphics.PointF;
import android.view.MotionEvent;

import touch.SwipeDirection;

public final class AxisDistanceCalculator extends SwipeDirection {
    public final int direction;

    public AxisDistanceCalculator(int i) {
        super();
        this.direction = i;
    }

    @Override
    public final float getCrossAxisDistance(MotionEvent motionEvent, int i, PointF pointF) {
        switch (direction) {
            case 0:
                return Math.abs(motionEvent.getY(i) - pointF.y);
            default:
                return Math.abs(motionEvent.getY(i) - pointF.y);
        }
    }

    @Override
    public final float getAxisDisplacement(MotionEvent motionEvent, int i, PointF pointF) {
        // Direction 0 counts rightward movement as positive; any other value flips the sign, so
        // moving from x 100 to x 70 gives -30 or 30.
        switch (direction) {
            case 0:
                return motionEvent.getX(i) - pointF.x;
            default:
                return pointF.x - motionEvent.getX(i);
        }
    }
}
