/*
 * Getters for an aspect ratio, width, height, Uri and Drawable, with no setters.
 */
package app.ads2;

import android.graphics.drawable.Drawable;
import android.net.Uri;

public interface AdInfo {
    double getAspectRatio();

    int getWidth();

    int getHeight();

    Uri getUri();

    Drawable getDrawable();
}
