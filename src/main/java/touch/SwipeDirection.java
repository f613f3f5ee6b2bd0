package touch;

import android.graphics.PointF;
import android.view.MotionEvent;

/**
 * The axis a swipe is measured along. A subclass tells how far a pointer has moved along its axis
 * from a start point (signed, positive in the swipe's direction) and how far across it, which
 * WidgetSwipeController compares with the touch slop to tell a swipe from a scroll.
 */
public abstract class SwipeDirection {

    public abstract float getCrossAxisDistance(MotionEvent motionEvent, int pointerIndex, PointF start);

    public abstract float getAxisDisplacement(MotionEvent motionEvent, int pointerIndex, PointF start);
}
