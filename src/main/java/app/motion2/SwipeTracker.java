/*
 * Tracks the vertical velocity of a gesture and uses it to launch the spring animations held in
 * items. onMotionEvent feeds every event to a VelocityTracker that is created on first use,
 * resetting it first on action codes 0 and 3. flingItems then reads that velocity, and
 * resetTracker recycles the tracker and clears the stored velocity.
 */
package app.motion2;

import android.view.MotionEvent;
import android.view.VelocityTracker;

import java.util.ArrayList;
import java.util.Iterator;

import androidx.dynamicanimation.animation.SpringAnimation;

import app.applibrary.AppLibraryAction;

public final class SwipeTracker {
    public final AppLibraryAction host;
    public final ArrayList items;
    public VelocityTracker velocityTracker;
    public float velocity;
    public boolean tracking;

    public SwipeTracker(AppLibraryAction host) {
        this.host = host;
        items = new ArrayList();
    }

    public final void onMotionEvent(MotionEvent ev) {
        int actionMasked = ev.getActionMasked();
        // On action 0 or 3 the tracker is reset before the event is added, so the new sample is
        // not mixed with history from an earlier gesture.
        if (actionMasked != 0) {
            if (actionMasked == 3) {
                resetTracker();
            }
        } else {
            resetTracker();
        }
        obtainVelocityTracker().addMovement(ev);
        tracking = true;
    }

    public final void flingItems(int direction, boolean velocityIfTracking) {
        if (tracking) {
            obtainVelocityTracker().computeCurrentVelocity(1000);
            // Units of 1000 give pixels per second, scaled by 0.175, so 2000 px/s becomes 350.
            // When not tracking, the last stored velocity is kept, which is 0 after resetTracker.
            velocity = obtainVelocityTracker().getYVelocity() * 0.175f;
        }
        Iterator iterator = items.iterator();
        while (iterator.hasNext()) {
            SpringAnimation item = (SpringAnimation) iterator.next();
            // Every spring restarts from direction and settles at 0; the stored velocity is
            // applied only when the flag is true.
            item.setStartValue(direction);
            if (velocityIfTracking) {
                item.setStartVelocity(velocity);
            }
            item.animateToFinalPosition(0.0f);
        }
    }

    public final void resetTracker() {
        if (velocityTracker != null) {
            VelocityTracker velocityTracker = this.velocityTracker;
            velocityTracker.recycle();
            this.velocityTracker = null;
        }
        velocity = 0.0f;
        tracking = false;
    }

    public final void cancelActiveItems() {
        ArrayList arrayList = items;
        ArrayList arrayList2 = new ArrayList();
        for (Object obj : arrayList) {
            SpringAnimation item = (SpringAnimation) obj;
            if (item.canSkipToEnd()) {
                arrayList2.add(obj);
            }
        }
        // Matching items are collected first, so skipToEnd() may change items without disturbing this
        // iteration.
        Iterator iterator = arrayList2.iterator();
        while (iterator.hasNext()) {
            ((SpringAnimation) iterator.next()).skipToEnd();
        }
    }

    public final VelocityTracker obtainVelocityTracker() {
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain();
        }
        return velocityTracker;
    }
}
