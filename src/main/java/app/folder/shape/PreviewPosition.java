/*
 * Position and scale of a folder preview item, with the animation that may be moving it.
 */
package app.folder.shape;

import android.graphics.drawable.Drawable;

public final class PreviewPosition {
  public float positionX;
  public float positionY;
  public float scale;
  public boolean animating;
  public PreviewItemAnimation target;
  public Drawable drawable;

  public PreviewPosition(float x, float y, float s) {
    positionX = x;
    positionY = y;
    scale = s;
  }

  public final void setPosition(float newX, float newY, float newS) {
    PreviewItemAnimation t = target;
    if (t != null) {
      // Returns early when any one of the target's final x, y or scale equals the new value;
      // otherwise the running animator is cancelled first.
      if (t.finalX == newX || t.finalY == newY || t.finalScale == newS) return;
      t.animator.cancel();
    }
    positionX = newX;
    positionY = newY;
    scale = newS;
  }
}
