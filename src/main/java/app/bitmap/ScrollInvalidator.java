/*
 * Each scroll change in the observed view tree schedules a redraw of the wrapped ContentView; no
 * other state is kept.
 */
package app.bitmap;

import launcher.wallpaper.ContentView;

import android.view.ViewTreeObserver;

// Invalidates the view whenever its view tree scrolls.
public final class ScrollInvalidator implements ViewTreeObserver.OnScrollChangedListener {
    public final ContentView view;

    public ScrollInvalidator(ContentView view) {
        this.view = view;
    }

    @Override
    public final void onScrollChanged() {
        view.invalidate();
    }
}
