package app.launcher.util;

import android.graphics.RectF;

/**
 * The crop window of a CropOverlayView: its edges in view pixels and the limits a handle drag
 * keeps to (in view pixels for the window, in image pixels for the result, converted by the
 * scale factors from view to image pixels).
 */
public final class CropState {
    /** The crop window's edges in view pixels. */
    public final RectF cropRect = new RectF();

    public float minWindowWidth;
    public float minWindowHeight;
    public float maxWindowWidth;
    public float maxWindowHeight;
    public float minResultWidth;
    public float minResultHeight;
    public float maxResultWidth = Float.MAX_VALUE;
    public float maxResultHeight = Float.MAX_VALUE;
    public float scaleFactorWidth = 1f;
    public float scaleFactorHeight = 1f;

    /** A copy of the window's edges. */
    public RectF getRect() {
        return new RectF(cropRect);
    }
}
