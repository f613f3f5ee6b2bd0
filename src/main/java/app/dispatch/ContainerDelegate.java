package app.dispatch;

import android.graphics.Rect;

/** A full-screen page of app icons over the home screen: its icons' scale and the window insets it fits to. */
public interface ContainerDelegate {
    /** The home screen's icon size over the page's icon size. */
    float getIntrinsicIconScaleFactor();

    /** The system bars' insets; the page pads or moves its content clear of them. */
    void setInsets(Rect insets);
}
