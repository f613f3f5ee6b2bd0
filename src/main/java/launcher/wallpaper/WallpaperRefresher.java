package launcher.wallpaper;

import android.view.View;

import java.util.ArrayList;

/**
 * The one listener that keeps the blurred card views (FeatureUtils.cache) in step with the blur
 * manager: a new blur, a new wallpaper offset or a dark change redraws every card still alive.
 */
public final class WallpaperRefresher implements WallpaperListener {
    /** The manager this refresher listens to (WallpaperUpdateTask kind 1 registers it). */
    public final WallpaperBlurManager manager;

    public WallpaperRefresher(WallpaperBlurManager manager) {
        this.manager = manager;
    }

    public void refresh() {
        for (View view : new ArrayList<>(FeatureUtils.cache.keySet())) {
            if (view != null) {
                view.invalidate();
            }
        }
    }

    @Override
    public void reset() {
        refresh();
    }

    @Override
    public void setDark(boolean dark) {
        refresh();
    }

    @Override
    public void setScale(float offset) {
        for (View view : new ArrayList<>(FeatureUtils.cache.keySet())) {
            if (view != null && view.getBackground() instanceof BlurDrawable) {
                ((BlurDrawable) view.getBackground()).setScale(offset);
            }
        }
        refresh();
    }
}
