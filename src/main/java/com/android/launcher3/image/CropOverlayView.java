/*
 * Shows a picked image fitted into the view and a crop window over it that the user moves, resizes
 * and pinches, then cuts that window out of the bitmap. An image arrives through setImageUriAsync,
 * which decodes on a background thread, or through setImageBitmap; layoutImage then computes
 * imageMatrix, imageBounds, the view-to-image scale and a start window into the shared cropState.
 * On ACTION_DOWN onTouchEvent picks a handle with handleAt, each move passes through move, and
 * onDraw paints from cropState. getCroppedImage inverts the same matrix to turn the window into
 * bitmap pixels.
 */
package com.android.launcher3.image;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;

import java.io.InputStream;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import app.launcher.util.Composition;
import app.launcher.util.CropHandle;
import app.launcher.util.CropShape;
import app.launcher.util.CropState;
import app.photo.viewer.PhotoScaleListener;

/**
 * The image cropper's view: the picked image fitted into the view with a movable crop window over
 * it. The corners and edges resize the window (CropHandle), the inside moves it, a pinch sets it
 * to the span of the fingers (PhotoScaleListener type 1); getCroppedImage cuts the window out of
 * the image in image pixels.
 */
public class CropOverlayView extends View {
    /** Handle kinds as CropHandle reads them: ordinal + 1 of top left, top right, bottom left, bottom right, left, top, right, bottom, center. */
    static final int TOP_LEFT = 1, TOP_RIGHT = 2, BOTTOM_LEFT = 3, BOTTOM_RIGHT = 4, LEFT = 5, TOP = 6, RIGHT = 7, BOTTOM = 8, CENTER = 9;

    /**
     * Holds the window rectangle, its size limits and the view-to-image scale. It is shared with
     * every CropHandle built on touch-down and with the pinch listener, which is given this view;
     * layoutImage and move write cropRect, while onDraw and getCroppedImage read it.
     */
    public final CropState cropState = new CropState();
    public CropImageOptions options = new CropImageOptions();
    public Bitmap bitmap;
    /** The image's rectangle in view pixels. */
    public final RectF imageBounds = new RectF();
    /**
     * Maps image pixels to view pixels. Only layoutImage sets it; onDraw draws with it and
     * getCroppedImage inverts it to map the window back into the bitmap.
     */
    public final Matrix imageMatrix = new Matrix();
    /**
     * The handle being dragged, or null when no finger holds one; onDraw also reads it to show the
     * guidelines in ON_TOUCH mode.
     */
    public CropHandle handle;
    public final ScaleGestureDetector scaleDetector;

    private final ExecutorService loader = Executors.newSingleThreadExecutor();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint guidelinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint dimPaint = new Paint();
    /**
     * Distance in view pixels (24dp) within which a touch counts as on an edge or corner;
     * snapMargin (3dp) is passed on to the CropHandle adjust methods.
     */
    private final float touchRadius;
    private final float snapMargin;

    public CropOverlayView(Context context) {
        super(context);
        float density = getResources().getDisplayMetrics().density;
        touchRadius = 24 * density;
        snapMargin = 3 * density;
        // The window cannot shrink below 42dp on either side on screen; the result limit of 40 is
        // set separately on the same state.
        cropState.minWindowWidth = cropState.minWindowHeight = 42 * density;
        cropState.minResultWidth = cropState.minResultHeight = 40;
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setStrokeWidth(3 * density);
        borderPaint.setColor(0xAAFFFFFF);
        guidelinePaint.setStyle(Paint.Style.STROKE);
        guidelinePaint.setStrokeWidth(density);
        guidelinePaint.setColor(0xAAFFFFFF);
        dimPaint.setColor(0xB0000000);
        // Type 1 of PhotoScaleListener is the pinch that resizes this window; onTouchEvent feeds
        // the detector only when no fixed ratio is set.
        scaleDetector = new ScaleGestureDetector(context, new PhotoScaleListener(1, this));
    }

    /** Decodes the image off the main thread, then shows it with a fresh crop window. */
    public void setImageUriAsync(Uri uri) {
        // Only the application context is captured for the content resolver lookup on the loader
        // thread.
        Context context = getContext().getApplicationContext();
        loader.execute(() -> {
            Bitmap decoded = null;
            // A missing stream, a decode failure or any exception leaves decoded null, and null is
            // still posted, so a failed load clears the current image and onDraw then draws
            // nothing.
            try (InputStream in = context.getContentResolver().openInputStream(uri)) {
                decoded = in == null ? null : BitmapFactory.decodeStream(in);
            } catch (Exception ignored) {
            }
            Bitmap result = decoded;
            // The result goes back to the main thread because setImageBitmap lays out and
            // invalidates the view.
            handler.post(() -> setImageBitmap(result));
        });
    }

    public void setImageBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
        // layoutImage returns at once while the view has no size, and onSizeChanged runs it again
        // later, so whichever of the two comes last places the image.
        layoutImage();
        invalidate();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Each size change refits the image and resets the crop window to its start position,
        // dropping any earlier adjustment.
        layoutImage();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Stops the single loader thread once the view leaves the window; a decode already running
        // still finishes and posts its result.
        loader.shutdown();
    }

    /** Fits the image into the view and puts the crop window back at its start. */
    private void layoutImage() {
        // Needs both an image and a measured size; otherwise the matrix, bounds and window keep
        // their previous values.
        if (bitmap == null || getWidth() == 0 || getHeight() == 0) {
            return;
        }
        // CENTER scales the whole image to fit inside the padded area, keeps its ratio and centers
        // it. Example: a 2000x1000 bitmap in a 1000x1000 view without padding gets scale 0.5, so
        // imageBounds becomes (0, 250, 1000, 750).
        imageMatrix.setRectToRect(new RectF(0, 0, bitmap.getWidth(), bitmap.getHeight()),
                new RectF(getPaddingLeft(), getPaddingTop(), getWidth() - getPaddingRight(), getHeight() - getPaddingBottom()),
                Matrix.ScaleToFit.CENTER);
        imageBounds.set(0, 0, bitmap.getWidth(), bitmap.getHeight());
        imageMatrix.mapRect(imageBounds);
        // These factors turn view pixels into image pixels: in the example above both are
        // 2000/1000 = 2, so one view pixel of the window covers two bitmap pixels.
        cropState.scaleFactorWidth = bitmap.getWidth() / imageBounds.width();
        cropState.scaleFactorHeight = bitmap.getHeight() / imageBounds.height();
        // The window may grow to the whole fitted image but no further.
        cropState.maxWindowWidth = imageBounds.width();
        cropState.maxWindowHeight = imageBounds.height();
        // The window starts inset by a tenth of the image, at the fixed ratio when there is one.
        RectF start = new RectF(imageBounds);
        // In the example the inset is 100 by 50, which gives a start window of (100, 300, 900,
        // 700).
        start.inset(imageBounds.width() * 0.1f, imageBounds.height() * 0.1f);
        if (options.fixAspectRatio) {
            float aspect = getAspectRatio();
            // A start window wider than the ratio has its width fitted to it, otherwise its
            // height; for example, the 800x400 window above takes the width branch against a ratio
            // of 1.
            if (start.width() / start.height() > aspect) {
                CropHandle.fitWidthToAspect(start, imageBounds, aspect);
            } else {
                CropHandle.fitHeightToAspect(start, imageBounds, aspect);
            }
        }
        cropState.cropRect.set(start);
    }

    public float getAspectRatio() {
        // The cast makes this a float division, so 16 and 9 give about 1.78 rather than 1.
        return (float) options.aspectRatioX / options.aspectRatioY;
    }

    /** The part of the image under the crop window, in image pixels; null while no image is shown. */
    public Bitmap getCroppedImage() {
        if (bitmap == null) {
            return null;
        }
        Matrix inverse = new Matrix();
        // The inverse takes the window from view pixels back to bitmap pixels; in the layout
        // example a window of (100, 300, 900, 700) maps to (200, 100, 1800, 900).
        imageMatrix.invert(inverse);
        RectF rect = cropState.getRect();
        inverse.mapRect(rect);
        // Rounding can push an edge just past the bitmap, so the origin is clamped at 0 and the
        // size at what remains from that origin; the window above gives left 200, top 100, width
        // 1600 and height 800.
        int left = Math.max(0, Math.round(rect.left));
        int top = Math.max(0, Math.round(rect.top));
        int width = Math.min(bitmap.getWidth() - left, Math.round(rect.width()));
        int height = Math.min(bitmap.getHeight() - top, Math.round(rect.height()));
        // With a 1:1 fixed ratio both sides take the smaller value, so rounding cannot leave a
        // result one pixel off square.
        if (options.fixAspectRatio && options.aspectRatioX == options.aspectRatioY) {
            width = height = Math.min(width, height);
        }
        Bitmap cropped = Bitmap.createBitmap(bitmap, left, top, width, height);
        if (options.cropShape != CropShape.OVAL) {
            return cropped;
        }
        // For the oval shape an opaque oval is drawn first, then SRC_IN keeps the cropped pixels
        // only where the oval is, which leaves the corners of the ARGB_8888 result transparent.
        Bitmap oval = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(oval);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        canvas.drawOval(new RectF(0, 0, width, height), paint);
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        canvas.drawBitmap(cropped, 0, 0, paint);
        return oval;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (bitmap == null) {
            return;
        }
        // The bitmap is drawn through imageMatrix, the same mapping that layoutImage used for
        // imageBounds, so the window and the image line up.
        canvas.drawBitmap(bitmap, imageMatrix, null);
        RectF rect = cropState.cropRect;
        // Dim what lies outside the window.
        Path outside = new Path();
        // With EVEN_ODD the window lies inside the image rectangle and is covered twice, so it
        // stays undimmed; only the image area around it darkens.
        outside.setFillType(Path.FillType.EVEN_ODD);
        outside.addRect(imageBounds, Path.Direction.CW);
        if (options.cropShape == CropShape.OVAL) {
            outside.addOval(rect, Path.Direction.CW);
        } else {
            outside.addRect(rect, Path.Direction.CW);
        }
        canvas.drawPath(outside, dimPaint);
        // The guidelines split the window into thirds, with two vertical and two horizontal lines;
        // for a window from x = 200 to 800 the vertical lines fall at 400 and 600.
        if (options.guidelines == Composition.ON || (options.guidelines == Composition.ON_TOUCH && handle != null)) {
            for (int i = 1; i < 3; i++) {
                float x = rect.left + rect.width() * i / 3;
                float y = rect.top + rect.height() * i / 3;
                canvas.drawLine(x, rect.top, x, rect.bottom, guidelinePaint);
                canvas.drawLine(rect.left, y, rect.right, y, guidelinePaint);
            }
        }
        if (options.cropShape == CropShape.OVAL) {
            canvas.drawOval(rect, borderPaint);
        } else {
            canvas.drawRect(rect, borderPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // With no image, returning false lets the touch go to other views.
        if (bitmap == null) {
            return false;
        }
        // A fixed ratio is kept by the handles only; the pinch would break it.
        if (!options.fixAspectRatio) {
            // The detector sees every event first. While a pinch runs, the drag handle is dropped
            // so the two gestures never move the window at once.
            scaleDetector.onTouchEvent(event);
            if (scaleDetector.isInProgress()) {
                handle = null;
                return true;
            }
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                int kind = handleAt(event.getX(), event.getY());
                // A down outside every handle returns false, so under the usual Android dispatch
                // this view gets no more events of that gesture.
                handle = kind == 0 ? null : new CropHandle(kind, cropState, event.getX(), event.getY());
                invalidate();
                return handle != null;
            case MotionEvent.ACTION_MOVE:
                if (handle != null) {
                    move(event.getX(), event.getY());
                    // Once a drag moves the window, the parent may no longer take over the
                    // gesture, for example to scroll.
                    getParent().requestDisallowInterceptTouchEvent(true);
                    invalidate();
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Clearing the handle on up or cancel hides the ON_TOUCH guidelines on the next
                // draw.
                handle = null;
                invalidate();
                return true;
            default:
                return true;
        }
    }

    /** Which handle a touch at (x, y) takes: a corner, an edge, the inside (center), or 0 for none. */
    int handleAt(float x, float y) {
        RectF r = cropState.cropRect;
        boolean nearLeft = Math.abs(x - r.left) <= touchRadius;
        boolean nearRight = Math.abs(x - r.right) <= touchRadius;
        boolean nearTop = Math.abs(y - r.top) <= touchRadius;
        boolean nearBottom = Math.abs(y - r.bottom) <= touchRadius;
        boolean inX = x > r.left && x < r.right;
        boolean inY = y > r.top && y < r.bottom;
        // Corners are tested before edges, so a touch within touchRadius of two edges takes the
        // corner. On a window narrower than twice the radius both nearLeft and nearRight hold, and
        // the left side wins by order.
        if (nearLeft && nearTop) return TOP_LEFT;
        if (nearRight && nearTop) return TOP_RIGHT;
        if (nearLeft && nearBottom) return BOTTOM_LEFT;
        if (nearRight && nearBottom) return BOTTOM_RIGHT;
        // An edge needs the touch to lie strictly between the two other edges, so a point near an
        // edge line but beyond the window's span, and not near a corner, falls through.
        if (nearLeft && inY) return LEFT;
        if (nearTop && inX) return TOP;
        if (nearRight && inY) return RIGHT;
        if (nearBottom && inX) return BOTTOM;
        // Anything else strictly inside the window moves it; outside, 0 means no handle.
        if (inX && inY) return CENTER;
        return 0;
    }

    /** Drags the current handle to (x, y) inside the image, keeping the limits and the fixed ratio. */
    void move(float x, float y) {
        CropHandle h = handle;
        RectF rect = cropState.getRect();
        RectF bounds = imageBounds;
        // The handle's offset is added so that the anchor is the handle position rather than the
        // raw finger point.
        float ax = x + h.offset.x;
        float ay = y + h.offset.y;
        int width = getWidth();
        int height = getHeight();
        boolean fixed = options.fixAspectRatio;
        // Without a fixed ratio, the aspect passed on is 0.
        float aspect = fixed ? getAspectRatio() : 0;
        switch (h.gravity) {
            case CENTER:
                // The window is centered on the anchor, then pushed back inside imageBounds one
                // side at a time. Example: with bounds (0, 250, 1000, 750), a 200-wide window
                // centered at x = 950 spans 850 to 1050 and is shifted left by 50.
                rect.offset(ax - rect.centerX(), ay - rect.centerY());
                if (rect.left < bounds.left) rect.offset(bounds.left - rect.left, 0);
                if (rect.right > bounds.right) rect.offset(bounds.right - rect.right, 0);
                if (rect.top < bounds.top) rect.offset(0, bounds.top - rect.top);
                if (rect.bottom > bounds.bottom) rect.offset(0, bounds.bottom - rect.bottom);
                break;
            case LEFT:
                h.adjustLeft(rect, ax, bounds, snapMargin, aspect, true, true);
                // After a side edge moves, the height is refitted to the ratio so the window keeps
                // its shape.
                if (fixed) CropHandle.fitHeightToAspect(rect, bounds, aspect);
                break;
            case RIGHT:
                h.adjustRight(rect, ax, bounds, width, snapMargin, aspect, true, true);
                if (fixed) CropHandle.fitHeightToAspect(rect, bounds, aspect);
                break;
            case TOP:
                h.adjustTop(rect, ay, bounds, snapMargin, aspect, true, true);
                if (fixed) CropHandle.fitWidthToAspect(rect, bounds, aspect);
                break;
            case BOTTOM:
                h.adjustBottom(rect, ay, bounds, height, snapMargin, aspect, true, true);
                if (fixed) CropHandle.fitWidthToAspect(rect, bounds, aspect);
                break;
            default:
                // The remaining gravities are the four corners; left and top tell which two edges
                // the corner drags.
                boolean left = h.gravity == TOP_LEFT || h.gravity == BOTTOM_LEFT;
                boolean top = h.gravity == TOP_LEFT || h.gravity == TOP_RIGHT;
                if (!fixed) {
                    // Free corners move their two edges independently, with ratio 0 and both flags
                    // false.
                    if (left) h.adjustLeft(rect, ax, bounds, snapMargin, 0, false, false);
                    else h.adjustRight(rect, ax, bounds, width, snapMargin, 0, false, false);
                    if (top) h.adjustTop(rect, ay, bounds, snapMargin, 0, false, false);
                    else h.adjustBottom(rect, ay, bounds, height, snapMargin, 0, false, false);
                    break;
                }
                // With a fixed ratio the edge that moved further leads; the other follows the ratio.
                float w = Math.abs((left ? rect.right : rect.left) - ax);
                float hgt = Math.abs((top ? rect.bottom : rect.top) - ay);
                // Example with ratio 1, window (100, 100, 300, 300) and the top left corner
                // dragged to (150, 50): w = 150 and hgt = 250, and 0.6 < 1, so the top edge leads;
                // if it lands at 50, left becomes 300 - 250 = 50.
                if (w / Math.max(1f, hgt) < aspect) {
                    if (top) h.adjustTop(rect, ay, bounds, snapMargin, aspect, left, !left);
                    else h.adjustBottom(rect, ay, bounds, height, snapMargin, aspect, left, !left);
                    if (left) rect.left = rect.right - rect.height() * aspect;
                    else rect.right = rect.left + rect.height() * aspect;
                } else {
                    if (left) h.adjustLeft(rect, ax, bounds, snapMargin, aspect, top, !top);
                    else h.adjustRight(rect, ax, bounds, width, snapMargin, aspect, top, !top);
                    // Here the horizontal edge leads and the height is derived as width / aspect;
                    // for example, with ratio 2 a 400-wide window gets height 200.
                    if (top) rect.top = rect.bottom - rect.width() / aspect;
                    else rect.bottom = rect.top + rect.width() / aspect;
                }
                break;
        }
        // The edited rect is written back into cropRect, which onDraw and getCroppedImage read.
        cropState.cropRect.set(rect);
    }
}
