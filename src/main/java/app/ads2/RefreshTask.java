package app.ads2;

import app.widget.ClockDrawable;

import com.android.launcher3.widgetpage.view.IosStyleClockView;

/**
 * A Runnable whose kind picks the work done on target. Kind 14 is one tick of a live ClockDrawable:
 * it redraws, and its draw arms the next tick. Kind 15 is one tick of an
 * IosStyleClockView: the time is redrawn and the next tick is posted for the next whole second.
 * (Kind 0, an ad refresh, and kind 10, for WorkItem's activity, are not written yet.)
 */
public final class RefreshTask implements Runnable {
    public final int kind;
    public final Object target;

    public RefreshTask(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 14:
                ((ClockDrawable) this.target).invalidateSelf();
                return;
            case 15: {
                IosStyleClockView clockView = (IosStyleClockView) this.target;
                clockView.invalidate();
                clockView.scheduleTick();
                return;
            }
            default:
                return;
        }
    }
}
