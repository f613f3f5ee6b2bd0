/*
 * Collects the text and image views of a view tree and later ends their shimmer placeholders.
 * track walks the tree and stores each TextView or ImageView in trackedViews under a
 * PlaceholderEffect; animateAll then goes over those entries. A shimmer background that is still
 * animating fades its target view out over 400 ms; any other shimmer background fades its color to
 * transparent while the effect is restored. trackedViews is created only by the int constructor,
 * so track and animateAll need an instance made with it.
 */
package app.math;

import android.animation.ArgbEvaluator;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import app.shimmer.BackgroundRestore;
import loading.ColorUpdateListener;
import loading.ShimmerDrawable;
import loading.ShimmerEndListener;

import java.util.Collection;
import java.util.HashMap;

import app.shimmer.PlaceholderEffect;

public final class ViewFadeTracker {

  public HashMap trackedViews;

  /**
   * Both cases create an empty map, so the value of x has no effect on the result.
   */
  public ViewFadeTracker(int x) {
    switch (x) {
      case 1:
        this.trackedViews = new HashMap<Object, Object>();
        break;
      default:
        this.trackedViews = new HashMap<Object, Object>();
        break;
    }
  }

  public ViewFadeTracker() {}

  /**
   * TextView is tested first, so any TextView subclass counts as text. Other ViewGroups are
   * descended recursively; views of any other kind are skipped. Tracking the same view twice
   * replaces its earlier entry.
   */
  public void track(View view) {
    if (view instanceof TextView) {
      trackedViews.put(view, new PlaceholderEffect(1, (TextView) view));
    } else if (view instanceof ImageView) {
      trackedViews.put(view, new PlaceholderEffect(0, (ImageView) view));
    } else if (view instanceof ViewGroup) {
      ViewGroup vg = (ViewGroup) view;
      for (int i = 0; i < vg.getChildCount(); ++i) {
        track(vg.getChildAt(i));
      }
    }
  }

  public void animateAll() {
    for (PlaceholderEffect pv : (Collection<PlaceholderEffect>) trackedViews.values()) {
      Drawable bg = pv.view.getBackground();
      if (bg instanceof ShimmerDrawable) {
        ShimmerDrawable drawable = (ShimmerDrawable) bg;
        BackgroundRestore callback = new BackgroundRestore(pv);
        // The running shimmer animation is cancelled before choosing how to end it.
        drawable.animator.cancel();
        if (drawable.animating) {
          // Fade the target view out; the effect is not restored here.
          View target = (View) drawable.viewRef.get();
          if (target != null) {
            ObjectAnimator fadeOut = ObjectAnimator.ofFloat(target, View.ALPHA, 0.0F)
                .setDuration(400L);
            fadeOut.addListener(new ShimmerEndListener(drawable, callback, 0));
            fadeOut.start();
          }
          continue;
        }
        // Same RGB as the current shimmer color with alpha 0, so the color animation only fades
        // opacity. Example: 0xFFCCCCCC ends at 0x00CCCCCC.
        int transparent = Color.argb(0, Color.red(drawable.color), Color.green(drawable.color),
            Color.blue(drawable.color));
        drawable.animator = ValueAnimator.ofInt(drawable.color, transparent);
        drawable.animator.setDuration(200L);
        // ArgbEvaluator interpolates each channel separately; without it ofInt would step the
        // packed integer and pass through unrelated colors.
        drawable.animator.setEvaluator(new ArgbEvaluator());
        drawable.animator.setInterpolator(new AccelerateInterpolator());
        drawable.animator.addUpdateListener(new ColorUpdateListener(drawable, 1));
        drawable.animator.addListener(new ShimmerEndListener(drawable, callback, 1));
        drawable.animator.setStartDelay(50L);
        drawable.animator.setDuration(400L);
        drawable.animator.start();
        // The effect is restored right after the fade starts, not when it ends.
        pv.restore();
      } else {
        // Views without a shimmer background are restored at once.
        pv.restore();
      }
    }
  }
}
