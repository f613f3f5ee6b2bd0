/*
 * Click listener for WallpaperActivity: action 0 finishes the activity, while any other code calls
 * setPreviewMode(false) to leave preview mode.
 */
package app.wallpaper;

import android.view.View;

import com.android.launcher3.settings.ui.wallpaper.WallpaperActivity;

public final class WallpaperActivityClickListener implements View.OnClickListener {

    public final int action;
    public final WallpaperActivity activity;

    public WallpaperActivityClickListener(WallpaperActivity activity, int action) {

        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {

        // Every code other than 0, negatives included, takes the preview branch.
        switch (this.action) {
            case 0:
                activity.finish();
                return;
            default:
                activity.setPreviewMode(false);
                return ;
        }
    }
}
