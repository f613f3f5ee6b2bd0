/*
 * Layout around the app library list that owns one IconOverlayView, added in the constructor at
 * the device icon size plus the overlay's extra size. When an icon finishes loading, the overlay
 * is aligned over its BubbleTextView and shown; a null bitmap clears the overlay instead.
 */
package com.android.launcher3.applibrary;

import app.dispatch.IconLayoutConfig;
import dispatch.IconLoadCallback;
import dispatch.IconOverlayView;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.android.launcher3.BubbleTextView;
import com.android.launcher3.Launcher;
import com.android.launcher3.R;

public class AppLibraryRecyclerViewContainerView extends RelativeLayout implements IconLoadCallback {
    public final IconOverlayView mIconOverlay;

    public AppLibraryRecyclerViewContainerView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        IconLayoutConfig idp = Launcher.getLauncher(context).deviceProfile;
        this.mIconOverlay = new IconOverlayView(context);
        int size = idp.iconSizePx + this.mIconOverlay.getExtraSize();
        addView(this.mIconOverlay, size, size);
    }

    @Override
    public final void onIconLoaded(BubbleTextView view, Bitmap icon) {
        IconOverlayView overlay = this.mIconOverlay;
        if (icon == null) {
            overlay.setIcon((Bitmap) null);
            // Clearing also cancels any animation running on the overlay.
            overlay.animate().cancel();
        } else if (overlay.setIcon(icon)) {
            View recyclerView = findViewById(R.id.app_library_recycler_view);
            overlay.alignTo(view, (ViewGroup) view.getParent(), recyclerView);
            overlay.show();
        }
    }
}
