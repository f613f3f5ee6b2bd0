/*
 * Wraps one of two single-argument callbacks chosen by kind. Kind 1 takes a Boolean: true loads an
 * interstitial for the activity in second, then the optional action in third runs either way. Any
 * other kind takes a Float progress and fades a photo viewer, thinning its black background while
 * the image, the open-in-gallery view and the counter fade out together.
 */
package app.ads;

import android.app.Activity;
import android.graphics.Color;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.android.launcher3.widget.photo.PhotoWidgetOpenActivity;

public final class UiCallback implements kotlin.jvm.functions.Function1 {
    public final int kind;
    public final Object first;
    public final KeyEvent.Callback second;
    public final Object third;

    public UiCallback(Object first, KeyEvent.Callback second, Object third, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public final Object invoke(Object obj) {
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        switch (this.kind) {
            case 1: {
                // A null argument throws NullPointerException on unboxing, before the action can
                // run.
                if ((Boolean) obj) {
                    ((AdManager) this.first).loadInterstitial((Activity) this.second);
                }
                kotlin.jvm.functions.Function0 action = (kotlin.jvm.functions.Function0) this.third;
                if (action != null) {
                    action.invoke();
                }
                return unit;
            }
            default: {
                // Fade the background and the overlay views out as the value grows.
                float floatValue = (Float) obj;
                int defaultWidgetId = PhotoWidgetOpenActivity.DEFAULT_WIDGET_ID;
                // At 0 the background alpha is 255, fully opaque black; at 1 it is about a fifth
                // of 255, roughly 51, so the backdrop never clears while the views reach alpha 0.
                int argb = Color.argb((int) ((1.0f - 0.8f * floatValue) * 255), 0, 0, 0);
                ((FrameLayout) this.first).setBackgroundColor(argb);
                float alpha = 1.0f - floatValue;
                ((ImageView) this.second).setAlpha(alpha);
                PhotoWidgetOpenActivity photoWidgetOpenActivity = (PhotoWidgetOpenActivity) this.third;
                View view = photoWidgetOpenActivity.openInGallery;
                // If the activity's views are not yet assigned, this throws
                // UninitializedPropertyAccessException, and the throw below is never reached.
                if (view == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("openInGallery");
                    throw null;
                }
                view.setAlpha(alpha);
                View view2 = photoWidgetOpenActivity.counter;
                if (view2 == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("counter");
                    throw null;
                }
                view2.setAlpha(alpha);
                return unit;
            }
        }
    }
}
