// Stand-in for the Google Mobile Ads SDK's AdSize: a banner's size in dp.
package com.google.android.libraries.ads.mobile.sdk.banner;

public final class AdSize {
    /** The standard 320x50 dp banner. */
    public static final AdSize BANNER = new AdSize(320, 50);

    public final int width;
    public final int height;

    public AdSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }
}
