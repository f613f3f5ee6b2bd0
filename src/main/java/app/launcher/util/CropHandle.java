/*
 * Works out where one drag step leaves a crop rectangle. The constructor runs at touch-down: it
 * fixes this drag's size limits from the CropState and records how far the touch sits from the
 * edge, corner or center being dragged. Each adjust method takes a proposed coordinate for one
 * edge and damps it past the image. It then snaps it to the image border, clamps it to the size
 * limits and, when aspect is positive, to a ratio-keeping size inside the image, and writes it
 * into result. Those methods also change offset, so state carries from one call to the next.
 */
package app.launcher.util;

import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.RectF;

import app.ads2.StringUtils;

public final class CropHandle {

    /**
     * Offset between the touch point and the part of the crop rectangle
     * that this handle moves.
     */
    public final PointF offset = new PointF();

    /**
     * Limits for this drag in view units. Each is the tighter of the window limit and the result
     * limit divided by the scale factor: minWindowWidth 50, minResultWidth 200 and
     * scaleFactorWidth 2 give minWidth 100.
     */
    public final float minWidth;
    public final float maxWidth;
    public final float minHeight;
    public final float maxHeight;

    public final int gravity;

    static {
        new Matrix();
    }

    /**
     * Limits are copied into final fields here, so later changes to state during the drag do not
     * reach this handle.
     */
    public CropHandle(int gravity, CropState state, float touchX, float touchY) {
        this.gravity = gravity;

        minWidth = Math.max(state.minWindowWidth, state.minResultWidth /  state.scaleFactorWidth);
        minHeight = Math.max(state.minWindowHeight, state.minResultHeight /  state.scaleFactorHeight);
        maxWidth = Math.min(state.maxWindowWidth, state.maxResultWidth /  state.scaleFactorWidth);
        maxHeight = Math.min(state.maxWindowHeight, state.maxResultHeight /  state.scaleFactorHeight);

        // Offset is the edge coordinate minus the touch coordinate, so touch plus offset equals
        // the gripped edge at touch-down: a left edge at 100 touched at 110 gives offset.x -10.
        // Edge handles leave the other axis at 0, and a value matching no case leaves offset at
        // (0, 0).
        final var edge = state.getRect();

        switch (StringUtils.ordinal(gravity)) {
            case 4: // left
                offset.x = edge.left - touchX;
                offset.y = 0;
                break;
            case 5: // top
                offset.x = 0;
                offset.y = edge.top - touchY;
                break;
            case 6: // right
                offset.x = edge.right - touchX;
                offset.y = 0;
                break;
            case 7: // bottom
                offset.x = 0;
                offset.y = edge.bottom - touchY;
                break;
            case 0: // top left
                offset.x = edge.left - touchX;
                offset.y = edge.top - touchY;
                break;
            case 1: // top right
                offset.x = edge.right - touchX;
                offset.y = edge.top - touchY;
                break;
            case 2: // bottom left
                offset.x = edge.left - touchX;
                offset.y = edge.bottom - touchY;
                break;
            case 3: // bottom right
                offset.x = edge.right - touchX;
                offset.y = edge.bottom - touchY;
                break;
            case 8: // center
                offset.x = edge.centerX() - touchX;
                offset.y = edge.centerY() - touchY;
                break;
        }
    }

    /**
     * Shrink or grow the rectangle horizontally to match the aspect ratio,
     * then shift it left or right so that it remains inside the image
     */
    public static void fitWidthToAspect(RectF rect, RectF imgBounds, float aspect) {
        // wa is the width beyond what the height allows, and insetting half of it on each side
        // keeps the center fixed. With width 300, height 100 and aspect 2, wa is 100, each side
        // moves in 50 and the width becomes 200. A negative wa widens the rectangle.
        float height = rect.height();
        float wa = rect.width() - height * aspect;
        rect.inset(wa / 2, 0);
        if (rect.left < imgBounds.left) rect.offset(imgBounds.left - rect.left, 0);
        if (rect.right > imgBounds.right) rect.offset(imgBounds.right - rect.right, 0);
    }

    /**
     * Shrink or grow the rectangle vertically to match the aspect ratio,
     * then shift it up or down so that it remains inside the image
     */
    public static void fitHeightToAspect(RectF rect, RectF imgBounds, float aspect) {
        // Vertical counterpart of fitWidthToAspect: the target height is width / aspect, so width
        // 200 at aspect 2 gives height 100 around the old center.
        float width = rect.width();
        float ha = rect.height() - width / aspect;
        rect.inset(0, ha / 2);
        if (rect.top < imgBounds.top) rect.offset(0, imgBounds.top - rect.top);
        if (rect.bottom > imgBounds.bottom) rect.offset(0, imgBounds.bottom - rect.bottom);
    }

    /**
     * Moves result.left toward newEdge while result.right stays fixed. Only result.left is
     * written, and offset.x changes when the edge is pushed past 0 or the image.
     */
    public final void adjustLeft(RectF result, float newEdge, RectF imgBounds, float snapMargin, float aspect,
                                 boolean needX, boolean needY) {
        // Resistance past 0 pulls the edge back toward 0 and raises offset.x, shrinking the
        // overshoot on the next move: newEdge -21 becomes -20 and offset.x rises by about 18.2.
        if (newEdge < 0) {
            newEdge /= 1.05f;
            offset.x -= newEdge / 1.1f;
        }
        // Past the image's left border, half the overshoot is also added to offset.x. Both this
        // and the step above can apply in one call.
        if (newEdge < imgBounds.left) {
            offset.x -= (newEdge - imgBounds.left) / 2f;
        }
        // Snapping runs before and after the size clamps because a clamp can move the edge back
        // within snapMargin of the border. Any edge left of the border also snaps, since the
        // difference is negative.
        if (newEdge - imgBounds.left < snapMargin) newEdge = imgBounds.left;
        if (result.right - newEdge < minWidth) newEdge = result.right - minWidth;
        if (result.right - newEdge > this.maxWidth) newEdge = result.right - this.maxWidth;
        if (newEdge - imgBounds.left < snapMargin) newEdge = imgBounds.left;

        // With a fixed ratio the implied height is newWidth / aspect. With result.right 500,
        // newEdge 400, aspect 2 and minHeight 80, height 50 is too short, so newEdge becomes
        // max(imgBounds.left, 340) and the width 160.
        if (aspect > 0) { // fixed aspect ratio
            float newWidth = result.right - newEdge;
            if (newWidth / aspect < this.minHeight) { // too short
                newEdge = Math.max(imgBounds.left, result.right - this.minHeight * aspect);
                newWidth = result.right - newEdge;
            }
            if (newWidth / aspect > this.maxHeight) { // too tall
                newEdge = Math.max(imgBounds.left, result.right - this.maxHeight * aspect);
                newWidth = result.right - newEdge;
            }
            // With both flags the width is capped by the image height times aspect. Otherwise
            // needX measures the implied height up from result.bottom and needY measures it down
            // from result.top.
            if (needY && needX) {
                // Limit the width to what the image height allows
                newEdge = Math.max(newEdge, Math.max(imgBounds.left, result.right - imgBounds.height() * aspect));
            } else {
                if (needX && result.bottom - newWidth / aspect < imgBounds.top) {
                    // Keep the top edge inside the image
                    newEdge = Math.max(imgBounds.left, result.right - (result.bottom - imgBounds.top) * aspect);
                    newWidth = result.right - newEdge;
                }
                // Taking the max with the current newEdge means this check can only narrow the
                // rectangle further, never undo the one above.
                if (needY && result.top + newWidth / aspect > imgBounds.bottom) {
                    // Keep the bottom edge inside the image
                    newEdge = Math.max(newEdge, Math.max(imgBounds.left,
                            result.right - (imgBounds.bottom - result.top) * aspect));
                }
            }
        }
        result.left = newEdge;
    }

    /**
     * Vertical counterpart of adjustLeft: result.bottom stays fixed, offset.y is adjusted, and the
     * implied width newHeight * aspect is bounded by minWidth, maxWidth and the image's left and
     * right borders.
     */
    public final void adjustTop(RectF result, float newEdge, RectF imgBounds, float snapMargin, float aspect,
                                boolean needX, boolean needY) {
        if (newEdge < 0) {
            newEdge /= 1.05f;
            offset.y -= newEdge / 1.1f;
        }
        if (newEdge < imgBounds.top) {
            offset.y -= (newEdge - imgBounds.top) / 2f;
        }
        if (newEdge - imgBounds.top < snapMargin) newEdge = imgBounds.top;
        if (result.bottom - newEdge < minHeight) newEdge = result.bottom - minHeight;
        if (result.bottom - newEdge > this.maxHeight) newEdge = result.bottom - this.maxHeight;
        if (newEdge - imgBounds.top < snapMargin) newEdge = imgBounds.top;

        if (aspect > 0) { // fixed aspect ratio
            float newHeight = result.bottom - newEdge;
            if (newHeight * aspect < this.minWidth) { // too slim
                newEdge = Math.max(imgBounds.top, result.bottom - this.minWidth / aspect);
                newHeight = result.bottom - newEdge;
            }
            if (newHeight * aspect > this.maxWidth) { // too wide
                newEdge = Math.max(imgBounds.top, result.bottom - this.maxWidth / aspect);
                newHeight = result.bottom - newEdge;
            }
            if (needY && needX) {
                // Limit the height to what the image width allows
                newEdge = Math.max(newEdge, Math.max(imgBounds.top, result.bottom - imgBounds.width() / aspect));
            } else {
                if (needX && result.right - newHeight * aspect < imgBounds.left) {
                    // Keep the left edge inside the image
                    newEdge = Math.max(imgBounds.top, result.bottom - (result.right - imgBounds.left) / aspect);
                    newHeight = result.bottom - newEdge;
                }
                if (needY && result.left + newHeight * aspect > imgBounds.right) {
                    // Keep the right edge inside the image
                    newEdge = Math.max(newEdge, Math.max(imgBounds.top,
                            result.bottom - (imgBounds.right - result.left) / aspect));
                }
            }
        }
        result.top = newEdge;
    }

    /**
     * Mirror of adjustLeft for the right edge with result.left fixed. Resistance starts at
     * imgWidth instead of 0, and the clamps use min where adjustLeft uses max.
     */
    public final void adjustRight(RectF result, float newEdge, RectF imgBounds, int imgWidth, float snapMargin, float aspect,
                                  boolean needX, boolean needY) {
        // For imgWidth 1000 and newEdge 1021, the overshoot 21 shrinks to 20, giving 1020, and
        // offset.x drops by about 18.2.
        if (newEdge > imgWidth) {
            newEdge = (newEdge - imgWidth) / 1.05f + imgWidth;
            offset.x -= (newEdge - imgWidth) / 1.1f;
        }
        if (newEdge > imgBounds.right) {
            offset.x -= (newEdge - imgBounds.right) / 2f;
        }
        if (imgBounds.right - newEdge < snapMargin) newEdge = imgBounds.right;
        if (newEdge - result.left < minWidth) newEdge = result.left + minWidth;
        if (newEdge - result.left > this.maxWidth) newEdge = result.left + this.maxWidth;
        if (imgBounds.right - newEdge < snapMargin) newEdge = imgBounds.right;

        if (aspect > 0) { // fixed aspect ratio
            float newWidth = newEdge - result.left;
            if (newWidth / aspect < this.minHeight) { // too short
                newEdge = Math.min(imgBounds.right, result.left + this.minHeight * aspect);
                newWidth = newEdge - result.left;
            }
            if (newWidth / aspect > this.maxHeight) { // too tall
                newEdge = Math.min(imgBounds.right, result.left + this.maxHeight * aspect);
                newWidth = newEdge - result.left;
            }
            if (needX && needY) {
                // Limit the width to what the image height allows
                newEdge = Math.min(newEdge, Math.min(imgBounds.right, result.left + imgBounds.height() * aspect));
            } else {
                if (needX && result.bottom - newWidth / aspect < imgBounds.top) {
                    // Keep the top edge inside the image
                    newEdge = Math.min(imgBounds.right, result.left + (result.bottom - imgBounds.top) * aspect);
                    newWidth = newEdge - result.left;
                }
                if (needY && result.top + newWidth / aspect > imgBounds.bottom) {
                    // Keep the bottom edge inside the image
                    newEdge = Math.min(newEdge, Math.min(imgBounds.right,
                            result.left + (imgBounds.bottom - result.top) * aspect));
                }
            }
        }
        result.right = newEdge;
    }

    /**
     * Vertical counterpart of adjustRight: result.top stays fixed, resistance starts at imgHeight,
     * and the implied width is bounded as in adjustTop.
     */
    public final void adjustBottom(RectF result, float newEdge, RectF imgBounds, int imgHeight, float snapMargin, float aspect,
                                   boolean needX, boolean needY) {
        if (newEdge > imgHeight) {
            newEdge = (newEdge - imgHeight) / 1.05f + imgHeight;
            offset.y -= (newEdge - imgHeight) / 1.1f;
        }
        if (newEdge > imgBounds.bottom) {
            offset.y -= (newEdge - imgBounds.bottom) / 2f;
        }
        if (imgBounds.bottom - newEdge < snapMargin) newEdge = imgBounds.bottom;
        if (newEdge - result.top < minHeight) newEdge = result.top + minHeight;
        if (newEdge - result.top > this.maxHeight) newEdge = result.top + this.maxHeight;
        if (imgBounds.bottom - newEdge < snapMargin) newEdge = imgBounds.bottom;

        if (aspect > 0) { // fixed aspect ratio
            float newHeight = newEdge - result.top;
            if (newHeight * aspect < this.minWidth) { // too slim
                newEdge = Math.min(imgBounds.bottom, result.top + this.minWidth / aspect);
                newHeight = newEdge - result.top;
            }
            if (newHeight * aspect > this.maxWidth) { // too wide
                newEdge = Math.min(imgBounds.bottom, result.top + this.maxWidth / aspect);
                newHeight = newEdge - result.top;
            }
            if (needX && needY) {
                // Limit the height to what the image width allows
                newEdge = Math.min(newEdge, Math.min(imgBounds.bottom, result.top + imgBounds.width() / aspect));
            } else {
                if (needX && result.right - newHeight * aspect < imgBounds.left) {
                    // Keep the left edge inside the image
                    newEdge = Math.min(imgBounds.bottom, result.top + (result.right - imgBounds.left) / aspect);
                    newHeight = newEdge - result.top;
                }
                if (needY && result.left + newHeight * aspect > imgBounds.right) {
                    // Keep the right edge inside the image
                    newEdge = Math.min(newEdge, Math.min(imgBounds.bottom,
                            result.top + (imgBounds.right - result.left) / aspect));
                }
            }
        }
        result.bottom = newEdge;
    }
}
