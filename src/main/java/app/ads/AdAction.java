/*
 * Runs one of several deferred actions chosen by kind, with its arguments held untyped in first,
 * second and third. Kind 0 ends an app open ad show: it clears the manager's ad and showing flag,
 * runs the optional listener, then starts a new load. Kind 1 starts an interstitial load whose
 * result reaches a StateSetter through InterstitialLoadCallback. Every other kind reports a view
 * holder's adapter position, together with a model, to a two-argument function. The casts in each
 * branch fix what the constructor arguments must be, and a mismatch throws ClassCastException only
 * when invoke runs.
 */
package app.ads;

import app.weather.widget.AlertViewHolder;
import app.weather.widget.CalendarEventMediumViewHolder;
import app.weather.widget.CalendarEventSquareViewHolder;
import app.weather.widget.DailyViewHolder;
import app.weather.widget.FavoriteContactMediumViewHolder;
import app.weather.widget.ForecastViewHolder;
import app.weather.widget.HourlyViewHolder;
import app.weather.widget.WeekViewHolder;
import app.widget.model.WidgetModel;
import android.app.Activity;

import com.google.android.libraries.ads.mobile.sdk.common.AdRequest;
import com.google.android.libraries.ads.mobile.sdk.interstitial.InterstitialAd;

import kotlin.jvm.functions.Function0;

import app.util.CloseableUtils;

public final class AdAction implements kotlin.jvm.functions.Function0 {
    /**
     * Picks the branch in invoke; any value other than 0 through 8 takes the AlertViewHolder
     * branch.
     */
    public final int kind;
    /**
     * Meaning depends on kind: the AppOpenAdManager for 0, the ad unit id for 1, and the Function2
     * for all others.
     */
    public final Object first;
    public final Object second;
    public final Object third;

    public AdAction(int kind, Object first, Object second, Object third) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0: {
                AppOpenAdManager appOpenAdManager = (AppOpenAdManager) this.first;
                Function0 listener = (Function0) this.second;
                Activity activity = (Activity) this.third;
                // Clearing the ad first matters: loadAd returns early while isAdAvailable is true,
                // so a dismissed but still fresh ad would otherwise block the reload below.
                appOpenAdManager.ad = null;
                // Resetting the flag lets showAdIfAvailable show the next ad; while it is true
                // that method only logs and returns.
                appOpenAdManager.isShowing = false;
                CloseableUtils.log("onAdDismissedFullScreenContent.");
                // The listener may be null.
                if (listener != null) listener.invoke();
                // This still does nothing if a load is already in progress.
                appOpenAdManager.loadAd(activity);
                return kotlin.Unit.INSTANCE;
            }
            // Loads an interstitial for the ad unit in first.
            case 1: {
                String adUnitId = (String) this.first;
                AdRequest request = new AdRequest.Builder(adUnitId).build();
                // second is the tag and third the StateSetter that receives the ad, or null when
                // the load fails. The return value of this branch never carries the load result.
                InterstitialLoadCallback loadCallback = new InterstitialLoadCallback((String) this.second, (kotlin.jvm.functions.Function1) this.third);
                // Returns without waiting; the load finishes later through the callback.
                InterstitialAd.load(request, loadCallback);
                return kotlin.Unit.INSTANCE;
            }
            // Kinds 2 to 8 and the default share one shape. They pass the holder's position, read
            // when invoke runs, and the model in third to the Function2 in first. An unbound holder
            // yields RecyclerView.NO_POSITION (-1).
            case 2: {
                Integer position = ((ForecastViewHolder) this.second).getBindingAdapterPosition();
                ((kotlin.jvm.functions.Function2) this.first).invoke(position, (WidgetModel) this.third);
                return kotlin.Unit.INSTANCE;
            }
            case 3: {
                Integer position = ((HourlyViewHolder) this.second).getBindingAdapterPosition();
                ((kotlin.jvm.functions.Function2) this.first).invoke(position, (WidgetModel) this.third);
                return kotlin.Unit.INSTANCE;
            }
            case 4: {
                Integer position = ((CalendarEventMediumViewHolder) this.second).getBindingAdapterPosition();
                ((kotlin.jvm.functions.Function2) this.first).invoke(position, (WidgetModel) this.third);
                return kotlin.Unit.INSTANCE;
            }
            case 5: {
                Integer position = ((CalendarEventSquareViewHolder) this.second).getBindingAdapterPosition();
                ((kotlin.jvm.functions.Function2) this.first).invoke(position, (WidgetModel) this.third);
                return kotlin.Unit.INSTANCE;
            }
            case 6: {
                Integer position = ((DailyViewHolder) this.second).getBindingAdapterPosition();
                ((kotlin.jvm.functions.Function2) this.first).invoke(position, (WidgetModel) this.third);
                return kotlin.Unit.INSTANCE;
            }
            case 7: {
                Integer position = ((WeekViewHolder) this.second).getBindingAdapterPosition();
                ((kotlin.jvm.functions.Function2) this.first).invoke(position, (WidgetModel) this.third);
                return kotlin.Unit.INSTANCE;
            }
            case 8: {
                Integer position = ((FavoriteContactMediumViewHolder) this.second).getBindingAdapterPosition();
                ((kotlin.jvm.functions.Function2) this.first).invoke(position, (WidgetModel) this.third);
                return kotlin.Unit.INSTANCE;
            }
            // Also taken by negative kinds and by any kind above 8, each cast to AlertViewHolder.
            default: {
                Integer position = ((AlertViewHolder) this.second).getBindingAdapterPosition();
                ((kotlin.jvm.functions.Function2) this.first).invoke(position, (WidgetModel) this.third);
                return kotlin.Unit.INSTANCE;
            }
        }
    }
}
