package app.ads2;

import com.android.launcher3.widgetpage.view.IosStyleClockView;

/**
 * Runnable whose kind picks what it refreshes on target.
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
            case 15: {
                // One clock tick: redraw the hands, then post the next tick.
                IosStyleClockView view = (IosStyleClockView) this.target;
                view.invalidate();
                view.scheduleTick();
                break;
            }
        }
    }
}
