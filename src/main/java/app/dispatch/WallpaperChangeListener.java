package app.dispatch;

import com.android.launcher3.applibrary.AppLibraryContainerView;
import com.android.launcher3.widgetpage.WidgetPageContainerView;

import launcher.wallpaper.FeatureUtils;
import launcher.wallpaper.WallpaperListener;

/**
 * Keeps a page's blurred backgrounds in step with the wallpaper blur manager, dispatching on kind:
 * 1 the App Library (its search bar and search panel glass), 3 the widget page (its cards and bar;
 * the widget page calls it BlurChangeCallback). A new blur or dark change puts back a background
 * that could not be made before (no blur yet); an offset change redraws the page's blurred views.
 */
public final class WallpaperChangeListener implements WallpaperListener {
    public final Object host;
    public final int kind;

    public WallpaperChangeListener(Object host, int kind) {
        this.host = host;
        this.kind = kind;
    }

    public void update() {
        switch (kind) {
            case 1: {
                AppLibraryContainerView view = (AppLibraryContainerView) host;
                view.applyRoundedBackground(view.searchBar);
                view.applyRoundedBackground(view.panelView);
                FeatureUtils.refreshBlur(view);
                return;
            }
            case 3: {
                WidgetPageContainerView view = (WidgetPageContainerView) host;
                view.applyBlur();
                FeatureUtils.refreshBlur(view);
                return;
            }
        }
    }

    @Override
    public void reset() {
        update();
    }

    @Override
    public void setDark(boolean dark) {
        update();
    }

    @Override
    public void setScale(float offset) {
        FeatureUtils.refreshBlur((android.view.View) host);
    }
}
