/*
 * Stores an image base URL that is normalized to end in a slash, along with request headers and an
 * application context taken from the view behind a drawable callback.
 */
package app.image;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;

import java.util.Map;

public final class ImageSource {
    public final String baseUrl;
    public final Context context;
    public final Map headers;
    public static final Object LOCK = new Object();

    public ImageSource(Drawable.Callback callback, String baseUrl, Map headers) {
        // Base paths always end with a separator.
        if (!TextUtils.isEmpty(baseUrl) && baseUrl.charAt(baseUrl.length() - 1) != '/') {
            // A null or empty URL passes through unchanged, "img" becomes "img/" and "img/" is
            // kept as is.
            baseUrl = baseUrl + '/';
        }
        this.baseUrl = baseUrl;
        this.headers = headers;
        if (callback instanceof View) {
            this.context = ((View) callback).getContext().getApplicationContext();
        } else {
            // A null callback, or one that is not a View, leaves the context null.
            this.context = null;
        }
    }
}
