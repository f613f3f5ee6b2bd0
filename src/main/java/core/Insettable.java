package core;

import android.graphics.Rect;

/** A view that lays itself out around the system bars: it is handed the window insets. */
public interface Insettable {
    void setInsets(Rect insets);
}
