package paints;

import android.graphics.Paint;

/**
 * Builds Paint objects set up in one call.
 */
public final class PaintFactory {

    private PaintFactory() {
    }

    /**
     * A new Paint with the given flags (for example Paint.ANTI_ALIAS_FLAG) and ARGB colour.
     */
    public static Paint createPaint(int flags, int color) {
        Paint paint = new Paint(flags);
        paint.setColor(color);
        return paint;
    }

    public static Paint create(int flags, int color) {
        return createPaint(flags, color);
    }
}
