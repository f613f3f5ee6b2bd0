/*
 * Recycler view for app library lists that switches off fast scrolling: it reports zero scroll
 * height and offset, ignores fast-scroll state changes and gives no section text.
 */
package com.android.launcher3.applibrary;

import app.dispatch.ScrollTrackingRecyclerView;

import android.content.Context;
import android.util.AttributeSet;

public class AppLibraryRecyclerView extends ScrollTrackingRecyclerView {
    @Override
    public int getAvailableScrollHeight() {
        return 0;
    }

    @Override
    public int getCurrentScrollY() {
        return 0;
    }

    @Override
    public final void onFastScrollStateChanged(int fastScrollState) {
    }

    @Override
    public final String getFastScrollText(float f) {
        return null;
    }

    public AppLibraryRecyclerView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

}
