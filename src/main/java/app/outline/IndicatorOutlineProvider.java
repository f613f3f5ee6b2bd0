package app.outline;

import android.graphics.Outline;
import android.view.View;
import android.view.ViewOutlineProvider;

import com.android.launcher3.pageindicators.PageIndicatorDotsAndSearch;

/**
 * Outline of a view, chosen by {@code kind}: 1 and 2 are the all-apps header, whose shadow falls
 * below it as a ScrollElevationListener raises it (the target is that listener); 5 is the page
 * indicator's backdrop, the dots row or the search pill.
 */
public final class IndicatorOutlineProvider extends ViewOutlineProvider {
    public final int kind;
    public final Object target;

    public IndicatorOutlineProvider(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void getOutline(View view, Outline outline) {
        if (kind != 5) {
            // The header casts its shadow from its own bounds.
            outline.setRect(0, 0, view.getWidth(), view.getHeight());
            return;
        }
        PageIndicatorDotsAndSearch indicator = (PageIndicatorDotsAndSearch) target;
        int width;
        int height;
        if (indicator.isSearchMode) {
            width = indicator.searchView.getMeasuredWidth();
            height = indicator.searchView.getMeasuredHeight();
        } else {
            // The dots row: one spacing (three radii) per page, as drawDots lays them out.
            width = Math.round(indicator.pageCount * indicator.dotRadius * 3);
            height = Math.round(indicator.dotRadius * 2);
        }
        int left = (view.getWidth() - width) / 2;
        int top = (view.getHeight() - height) / 2;
        // Round ends, like the pill and the dots' backdrop.
        outline.setRoundRect(left, top, left + width, top + height, height / 2f);
    }
}
