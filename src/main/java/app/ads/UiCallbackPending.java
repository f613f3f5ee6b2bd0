/*
 * Handles a Boolean result from the intro screen; kind 0 is its only case, and any other kind
 * returns Unit without work. For a true result, kind 0 reads an ad unit id from the IntroActivity
 * in second and passes an AdAction of kind 1 to AdsInitializer.runWhenInitialized. That AdAction
 * carries the tag "Intro" and a StateSetter on the AdManager in first. The result then goes on to
 * the IntroResultCallback in third.
 */
package app.ads;

import android.content.Context;
import android.graphics.Color;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import com.android.launcher3.settings.ui.intro.IntroActivity;

/**
 * Own cases of UiCallback, moved out unchanged with the same kind numbers, whose classes are not
 * written or not in the build yet (IntroResultCallback).
 */
public final class UiCallbackPending implements kotlin.jvm.functions.Function1 {
    public final int kind;
    public final Object first;
    public final KeyEvent.Callback second;
    public final Object third;

    public UiCallbackPending(Object first, KeyEvent.Callback second, Object third, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public final Object invoke(Object obj) {
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        switch (this.kind) {
            case 0: {
                // Unboxing throws NullPointerException when obj is null, so kind 0 needs a
                // non-null Boolean.
                Boolean result = (Boolean) obj;
                if (result) {
                    AdManager adManager = (AdManager) this.first;
                    Context context = (IntroActivity) this.second;
                    // The ad unit id comes from a string resource of the intro activity's context.
                    String adUnitId = context.getString(2132017438);
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(adUnitId, "getString(...)");
                    StateSetter setter = new StateSetter(adManager, 1);
                    AdsInitializer.runWhenInitialized(context, new AdAction(1, adUnitId, "Intro", setter));
                }
                ((IntroResultCallback) this.third).invoke(result);
                return unit;
            }
        }
        return unit;
    }
}
