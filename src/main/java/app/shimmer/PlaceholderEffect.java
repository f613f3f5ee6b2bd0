/*
 * Turns an ImageView or TextView into a loading placeholder. The constructor saves the view's
 * background and its image or text colors, blanking the image at once. startShimmer then installs
 * a ShimmerDrawable as the background and starts its animated color. restore puts back only the
 * saved image or text colors.
 */
package app.shimmer;

import android.animation.ArgbEvaluator;
import android.animation.ValueAnimator;
import android.content.res.ColorStateList;
import android.graphics.Paint;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import java.lang.ref.WeakReference;

import loading.ColorUpdateListener;
import loading.ShimmerDrawable;

public final class PlaceholderEffect {
    public boolean bold;
    public Object originalValue;
    public Drawable background;
    public final View view;
    public final int kind;

    // Kind 0 wraps an ImageView, any other kind a TextView.
    public PlaceholderEffect(int kind, View view) {
        this.kind = kind;
        this.view = view;
        switch (kind) {
            case 0:
                background = view.getBackground();
                ImageView imageView = (ImageView) view;
                originalValue = imageView.getDrawable();
                // ColorDrawable(0) is fully transparent, so the image vanishes while the
                // background stays visible.
                imageView.setImageDrawable(new ColorDrawable(0));
                break;
            default:
                background = view.getBackground();
                TextView textView = (TextView) view;
                originalValue = textView.getTextColors();
                // A bold typeface sets a flag that startShimmer later uses to pick the bold color
                // pair.
                bold = textView.getTypeface() != null && textView.getTypeface().isBold();
                break;
        }
    }

    public final void restore() {
        switch (kind) {
            case 0:
                ((ImageView) view).setImageDrawable((Drawable) originalValue);
                return;
            default:
                ((TextView) view).setTextColor((ColorStateList) originalValue);
                return;
        }
    }

    public final void startShimmer() {
        ShimmerDrawable drawable = new ShimmerDrawable();
        drawable.animating = false;
        int startColor = drawable.color = ShimmerDrawable.defaultStartColor;
        drawable.paint = new Paint();

        View view = this.view;
        view.setBackgroundDrawable(drawable);

        drawable.animating = true;
        boolean isBold = this.bold;
        // Bold text animates between boldStartColor and boldEndColor; other views animate from the
        // default start color to defaultEndColor.
        int colorStart = isBold ? ShimmerDrawable.boldStartColor : startColor;
        int colorEnd = isBold ? ShimmerDrawable.boldEndColor : ShimmerDrawable.defaultEndColor;
        // The drawable holds the view only weakly, so it does not keep the view from being
        // collected.
        drawable.viewRef = new WeakReference<>(view);

        drawable.animator = ValueAnimator.ofInt(colorStart, colorEnd);
        // -1 is ValueAnimator.INFINITE and mode 2 is REVERSE. The color therefore goes start to
        // end and back forever, taking 750 ms each way with linear timing and ARGB interpolation.
        drawable.animator.setRepeatCount(-1);
        drawable.animator.setDuration(750L);
        drawable.animator.setEvaluator(new ArgbEvaluator());
        drawable.animator.setRepeatMode(2);
        drawable.animator.setInterpolator(new LinearInterpolator());

        // The listener receives each animated color value for the drawable.
        drawable.animator.addUpdateListener(new ColorUpdateListener(drawable, 0));
        drawable.animator.start();
    }
}
