package indicator;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * A view that shows which page of a PagedView is in front. The paged view tells it the page count,
 * the page it settles on and its scroll position.
 */
public abstract class BasePageIndicator extends FrameLayout {
    public int pageCount;

    public BasePageIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Subclasses draw the markers themselves.
        setWillNotDraw(false);
    }

    public void setPageCount(int count) {
        if (pageCount != count) {
            pageCount = count;
            refreshLayout();
        }
    }

    public abstract void refreshLayout();

    public abstract void setActiveMarker(int activeMarker);

    /** scrollPosition runs from 0 to scrollRange as the pages scroll from the first to the last. */
    public abstract void onPageScrolled(int scrollPosition, int scrollRange);
}
