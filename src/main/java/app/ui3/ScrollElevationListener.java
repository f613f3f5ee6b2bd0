/*
 * Gives a header container a shadow that grows as a list scrolls. Elevation rises linearly to a
 * maximum at a threshold scroll distance. Meanwhile the container is shifted up by the scroll
 * amount, capped at its height, and its first child is shifted down by the same amount, so the
 * child keeps its on-screen position.
 */
package app.ui3;

import app.dispatch.ScrollTrackingRecyclerView;
import app.outline.IndicatorOutlineProvider;

import android.content.res.Resources;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.android.launcher3.R;

/**
 * Listener on the recycler view to add shadow to a view when the recycler view is scrolled.
 * @see RecyclerView.OnScrollListener
 */
public final class ScrollElevationListener extends RecyclerView.OnScrollListener {

    public final float mScrollThreshold;
    public final View mContainer;
    public final float mMaxElevation;
    public final View mContent;

    public ScrollElevationListener(View container) {
        mContainer = container;
        Resources resources = container.getContext().getResources();
        mMaxElevation = resources.getDimension(R.dimen.all_apps_header_max_elevation);
        mScrollThreshold = resources.getDimension(R.dimen.all_apps_header_scroll_threshold);

        container.setOutlineProvider(new IndicatorOutlineProvider(2, this));

        // The container must be a ViewGroup with at least one child; the first child is the one
        // that gets counter-translated.
        mContent = ((ViewGroup) mContainer).getChildAt(0);
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        // Only a ScrollTrackingRecyclerView is accepted here; any other RecyclerView fails this
        // cast.
        int scrollY = ((ScrollTrackingRecyclerView) recyclerView).getCurrentScrollY();
        // For example, threshold 100 with scrollY 40 gives fraction 0.4, and any scrollY of 100 or
        // more gives 1, which is full elevation.
        float fraction = Math.min(scrollY, mScrollThreshold) / mScrollThreshold;
        float rawElevation = mMaxElevation * fraction;
        // Translations change only when the elevation changes, so past the threshold they stay at
        // the last values set.
        if (Float.compare(mContainer.getElevation(), rawElevation) != 0) {
            mContainer.setElevation(rawElevation);
            int containerTransY = Math.min(mContainer.getHeight(), scrollY);
            mContainer.setTranslationY(-containerTransY);
            mContent.setTranslationY(containerTransY);
        }
    }
}
