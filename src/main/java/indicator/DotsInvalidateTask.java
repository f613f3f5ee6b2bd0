/*
 * Runnable that updates a page indicator's flags and then redraws it. Mode 0 switches the
 * indicator into search mode, and any other mode clears its scheduled-show flag. invalidate() is
 * called in both cases, so the change is drawn on the next frame.
 */
package indicator;

import com.android.launcher3.pageindicators.PageIndicatorDotsAndSearch;

public final class DotsInvalidateTask implements Runnable {
    public final PageIndicatorDotsAndSearch dots;
    public final int mode;

    public DotsInvalidateTask(PageIndicatorDotsAndSearch dots, int mode) {
        this.mode = mode;
        this.dots = dots;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0:
                PageIndicatorDotsAndSearch indicator = dots;
                indicator.isSearchMode = true;
                indicator.invalidate();
                break;
            default:
                indicator = dots;
                indicator.hasScheduledShow = false;
                indicator.invalidate();
        }
    }
}
