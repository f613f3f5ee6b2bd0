/*
 * Pinch handler for two view kinds chosen by type: 0 zooms a ZoomableImageView around the focus
 * point, any other value resizes a CropOverlayView's crop rectangle to the fingers' span.
 */
package app.photo.viewer;

import android.graphics.RectF;
import android.view.ScaleGestureDetector;
import android.view.View;

import com.android.launcher3.image.CropOverlayView;

import androidx.core.math.MathUtils;

import app.launcher.util.CropState;

public final class PhotoScaleListener extends ScaleGestureDetector.SimpleOnScaleGestureListener {
  public final int type;
  public final View target;

  public PhotoScaleListener(int i, View view) {
    this.type = i;
    this.target = view;
  }

  @Override
  public final boolean onScale(ScaleGestureDetector detector) {
    switch (type) {
      case 0:
        ZoomableImageView zoomableImageView = (ZoomableImageView) target;
        // The new scale is clamped to 1 to 5 and the matrix is scaled by the ratio actually
        // applied; e.g. scale 4 with factor 1.5 clamps to 5 and posts 1.25.
        float s = MathUtils.clamp(zoomableImageView.scale * detector.getScaleFactor(), 1.0f, 5.0f);
        float factor = s / zoomableImageView.scale;
        zoomableImageView.scale = s;
        zoomableImageView.supportMatrix.postScale(factor, factor, detector.getFocusX(), detector.getFocusY());
        zoomableImageView.updateMatrix();
        return true;
      default:
        CropOverlayView cropOverlayView = (CropOverlayView)target;
        RectF rect = cropOverlayView.cropState.getRect();
        float focusX = detector.getFocusX();
        float focusY = detector.getFocusY();
        float halfSpanY = detector.getCurrentSpanY() / 2.0f;
        float halfSpanX = detector.getCurrentSpanX() / 2.0f;
        float top = focusY - halfSpanY;
        float left = focusX - halfSpanX;
        float right = focusX + halfSpanX;
        float bottom = focusY + halfSpanY;
        // The rectangle is centred on the focus with the current span as its size and applied only
        // when it stays between 0 and, per axis, the smaller of the window limit and the result
        // limit over its scale factor; otherwise the previous rectangle stays.
        if (left < right && top <= bottom && left >= 0.0f) {
          CropState cropState = cropOverlayView.cropState;
          if (right <= Math.min(cropState.maxWindowWidth, cropState.maxResultWidth / cropState.scaleFactorWidth) && top >= 0.0f && bottom <= Math.min(cropState.maxWindowHeight, cropState.maxResultHeight / cropState.scaleFactorHeight)) {
            rect.set(left, top, right, bottom);
            cropState.cropRect.set(rect);
            cropOverlayView.invalidate();
          }
        }
        return true;
    }
  }
}
