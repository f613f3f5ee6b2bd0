package app.ads;

import dramerex.bq;
import dramerex.cm1;
import dramerex.do0;
import dramerex.e63;
import dramerex.fz;
import dramerex.j53;
import dramerex.kz;
import dramerex.kz2;
import dramerex.md0;
import dramerex.mo1;
import dramerex.nk;
import dramerex.pd1;
import dramerex.vf0;
import dramerex.vh1;
import dramerex.zz0;

import android.app.Activity;
import android.os.Bundle;

import app.ads2.C3_2;
import app.ads2.O4_2;

import app.weather.widget.AlertViewHolder;
import app.weather.widget.CalendarEventMediumViewHolder;
import app.weather.widget.CalendarEventSquareViewHolder;
import app.weather.widget.DailyViewHolder;
import app.weather.widget.FavoriteContactMediumViewHolder;
import app.weather.widget.ForecastViewHolder;
import app.weather.widget.HourlyViewHolder;
import app.weather.widget.WeekViewHolder;

import http.ContextHttpStack;

import listeners.AdShowListener;

import app.util.CloseableUtils;

import app.widget.model.WidgetModel;

import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;

/**
 * Runs one of several actions chosen by kind. first, second and third are cast to whatever that
 * kind expects, so a wrong argument only fails with ClassCastException when invoke runs.
 */
public final class AdAction implements kotlin.jvm.functions.Function0 {
    public final int kind;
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
        // Any kind outside 0 to 8, negatives included, falls into the default branch and is
        // handled as an alert row.
        switch (this.kind) {
            // Runs after an app open ad is dismissed. The ad is cleared before loadAd because
            // loadAd returns early while isAdAvailable still sees the old ad.
            case 0: {
                AppOpenAdManager appOpenAdManager = (AppOpenAdManager) this.first;
                AdShowListener listener = (AdShowListener) this.second;
                Activity activity = (Activity) this.third;
                appOpenAdManager.ad = null;
                appOpenAdManager.isShowing = false;
                CloseableUtils.log("onAdDismissedFullScreenContent.");
                // The listener may be null. When set, its target must be a DeferredAction, or the
                // cast throws.
                if (listener != null) ((DeferredAction) listener.target).invoke();
                appOpenAdManager.loadAd(activity);
                return kotlin.Unit.INSTANCE;
            }
            // Builds an interstitial request for the ad unit in first. Every collection and Bundle
            // is new, so nothing is shared between calls.
            case 1: {
                String adUnitId = (String) this.first;
                LinkedHashSet linkedSet = new LinkedHashSet<>();
                LinkedHashMap linkedMap = new LinkedHashMap<>();
                Bundle bundle = new Bundle();
                HashSet hashSet = new HashSet<>();
                HashSet otherHashSet = new HashSet<>();
                LinkedHashMap otherLinkedMap = new LinkedHashMap<>();
                n5.h_2 request = new n5.h_2(adUnitId, linkedSet, null, linkedMap, bundle, hashSet, otherHashSet, otherLinkedMap, null);
                // second must be a String and third an f8.l, and both go to ContextHttpStack. The
                // return value of this branch never carries the load result.
                ContextHttpStack contextHttpStack = new ContextHttpStack((String) this.second, (kotlin.jvm.functions.Function1) this.third);
                mo1.d.getClass();
                b.a_2.a.getClass();
                cm1 scope = (cm1) ((vf0) zz0.a()).q3.get();
                vf0 component = (vf0) zz0.a();
                j53 format = j53.INTERSTITIAL;
                Boolean no = Boolean.FALSE;
                vh1 requestProvider = vh1.a(request);
                vh1 sharedProvider = C3_2.a;
                do0 tripleCache = new do0(new e63(sharedProvider, sharedProvider, sharedProvider, 3));
                vf0 graph = component.c;
                do0 kzCache = new do0(new kz(graph.w0, 5));
                vh1 formatProvider = vh1.a(format);
                vh1 flagProvider = vh1.a(no);
                md0 md = new md0(vh1.a(request));
                vh1 secondFlagProvider = vh1.a(no);
                do0 pdCache = new do0(new pd1(graph.P0, formatProvider, md, kzCache, secondFlagProvider, graph.h, graph.t, sharedProvider));
                do0 fzCache = new do0(new fz(graph.u, new do0(O4_2.e), 5));
                bq factory = new bq(graph.c4, graph.u, requestProvider, tripleCache, graph.t, graph.G, kzCache, formatProvider, graph.d, flagProvider, pdCache, graph.d4, fzCache, graph.e0);
                kz2 loader = (kz2) new do0(factory).get();
                // The load is launched on scope, and the branch returns without waiting for it.
                scope.a((kotlin.jvm.functions.Function1) new nk(loader, contextHttpStack, null, 2));
                return kotlin.Unit.INSTANCE;
            }
            // Kinds 2 to 8 and the default share one shape. They pass the holder's position, read
            // when invoke runs, and the model in third to the f8.p_2 in first. An unbound holder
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
            default: {
                Integer position = ((AlertViewHolder) this.second).getBindingAdapterPosition();
                ((kotlin.jvm.functions.Function2) this.first).invoke(position, (WidgetModel) this.third);
                return kotlin.Unit.INSTANCE;
            }
        }
    }
}
