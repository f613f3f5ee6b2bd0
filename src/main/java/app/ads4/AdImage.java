/*
 * Holds a native-ad image whose drawable and URI are whatever was last set on its public fields,
 * always reporting a scale of 1.0.
 */
package app.ads4;

import android.graphics.drawable.Drawable;
import android.net.Uri;

import com.google.android.gms.ads.nativead.NativeAd;

public final class AdImage extends NativeAd.Image {
    public Drawable drawable;
    public Uri uri;

    public AdImage(Uri uri) {
        this.uri = uri;
    }

    @Override
    public final double getScale() {
        return 1.0d;
    }

    @Override
    public final Drawable getDrawable() {
        return this.drawable;
    }

    @Override
    public final Uri getUri() {
        return this.uri;
    }

    /**
     * Leaves both fields null; the getters return null until a caller assigns them.
     */
    public AdImage() {
    }
}
