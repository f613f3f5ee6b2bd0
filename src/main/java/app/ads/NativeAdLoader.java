package app.ads;

import kotlin.collections.EmptyList;

import dramerex.cb2;
import dramerex.cm1;
import dramerex.do0;
import dramerex.e63;
import dramerex.f01;
import dramerex.fz;
import dramerex.i01;
import dramerex.j53;
import dramerex.kk1;
import dramerex.kz;
import dramerex.l12;
import dramerex.m01;
import dramerex.md0;
import dramerex.pd1;
import dramerex.px2;
import dramerex.q01;
import dramerex.vf0;
import dramerex.vh1;
import dramerex.zz0;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.FragmentActivity;

import app.ads2.B1_2;
import app.ads2.C3_2;
import app.ads2.O4_2;

import nativeads.NativeAdCallback;

import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;

/**
 * The constructor decides the kind. Kind 0 (String id) builds and sends a native request. Kind 1
 * (l12) shows an already loaded ad. In kind 1, adUnitId holds the ad, onLoaded turns it into a
 * view, and onError receives it after it is added.
 */
public final class NativeAdLoader implements kotlin.jvm.functions.Function0 {
    public final int kind;
    public final FragmentActivity activity;
    public final Object adUnitId;
    public final CardView container;
    public final kotlin.jvm.functions.Function1 onError;
    public final kotlin.jvm.functions.Function1 onLoaded;

    public NativeAdLoader(String adUnitId, FragmentActivity activity, kotlin.jvm.functions.Function1 onLoaded, CardView container, kotlin.jvm.functions.Function1 onError) {
        this.kind = 0;
        this.adUnitId = adUnitId;
        this.activity = activity;
        this.onLoaded = onLoaded;
        this.container = container;
        this.onError = onError;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0: {
                // The request asks for the NATIVE type only and carries fresh empty collections,
                // so nothing is shared between calls.
                List nativeAdTypes = a.a_2.y(u5.b_2.NATIVE);
                String adUnitId = (String) this.adUnitId;
                LinkedHashSet linkedSet = new LinkedHashSet<>();
                LinkedHashMap linkedMap = new LinkedHashMap<>();
                Bundle bundle = new Bundle();
                HashSet hashSet = new HashSet<>();
                HashSet otherHashSet = new HashSet<>();
                LinkedHashMap otherLinkedMap = new LinkedHashMap<>();
                EmptyList emptyList = EmptyList.INSTANCE;
                u5.c unknownType = u5.c.UNKNOWN;
                K3.j_2 options = new K3.j_2(true, false, false);
                n5.b_2 placement = n5.b_2.TOP_RIGHT;
                List typesCopy = kotlin.collections.CollectionsKt.toList(nativeAdTypes);
                u5.j_2 request = new u5.j_2(adUnitId, linkedSet, null, linkedMap, bundle, hashSet, otherHashSet, otherLinkedMap, null,
                        typesCopy, emptyList, false, unknownType, placement, options, null, false, false, null, emptyList, false, false);
                // Every outcome of this request, validation failure included, reaches the caller
                // only through this callback.
                NativeAdCallback callback = new NativeAdCallback(this.activity, this.onLoaded, this.container, this.onError, 1);
                List types = request.j;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(types, "nativeAdTypes");
                List customFormatIds = request.k;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(customFormatIds, "customFormatIds");
                kotlin.Unit unit = kotlin.Unit.INSTANCE;
                u5.b_2 customNative = u5.b_2.CUSTOM_NATIVE;
                u5.b_2 banner = u5.b_2.BANNER;
                m5.a_2 adSize = request.s;
                // Validate the request before it is handed to the SDK.
                Object validation;
                // Rules are checked in order and the first failure wins. For example, types
                // holding only BANNER are rejected by the third rule before the AdSize check is
                // reached.
                if (types.isEmpty()) {
                    validation = new m01("Native ad types cannot be empty.", kk1.INVALID_REQUEST);
                } else if (types.contains(customNative) && customFormatIds.isEmpty()) {
                    validation = new m01("When requesting custom native ads, you must set at least one custom format ID.", kk1.INVALID_REQUEST);
                } else if (types.contains(banner) && types.size() == 1) {
                    validation = new m01("A native ad request for banner ads only is not allowed. Suggested action: Use BannerAd to request banner ads.", kk1.INVALID_REQUEST);
                } else if (types.contains(banner) && adSize == null) {
                    validation = new m01("When requesting a banner ad, you must set at least one AdSize. Suggested action: Call NativeRequest.setAdSizes() with at least one ad size.", kk1.INVALID_REQUEST);
                } else {
                    // These mismatches only log a warning. The request still goes ahead.
                    if (!customFormatIds.isEmpty() && !types.contains(customNative)) {
                        f01.c("Custom native ad format IDs were provided, but custom native ads were not requested.", null);
                    }
                    if (adSize != null && !types.contains(banner)) {
                        f01.c("AdSize was provided, but banner ads were not requested. Suggested action: Update NativeRequest.nativeAdTypes to add NativeAdType.BANNER.", null);
                    }
                    validation = new q01(unit);
                }
                // An i01 result is reported as INVALID_REQUEST, and no load is started.
                if (validation instanceof i01) {
                    callback.t(new n5.s_2(n5.r_2.INVALID_REQUEST, B1_2.l((i01) validation), null));
                } else {
                    b.a_2.a.getClass();
                    cm1 scope = (cm1) ((vf0) zz0.a()).q3.get();
                    vf0 component = (vf0) zz0.a();
                    j53 format = j53.NATIVE;
                    Boolean no = Boolean.FALSE;
                    Integer one = 1;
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
                    vh1 countProvider = vh1.a(one);
                    do0 fzCache = new do0(new fz(graph.u, new do0(O4_2.e), 5));
                    // Wired like the AdAction interstitial load, but built with cb2, graph.B0 and
                    // a count provider fixed at 1.
                    cb2 factory = new cb2(graph.c4, graph.u, requestProvider, tripleCache, graph.t, graph.G, kzCache, formatProvider, graph.d, flagProvider, pdCache, graph.B0, countProvider, fzCache, graph.e0);
                    px2 loader = (px2) new do0(factory).get();
                    // The load runs on scope, and this returns unit without waiting. Results
                    // arrive through callback.
                    scope.a((kotlin.jvm.functions.Function1) new u5.l(loader, callback, null));
                }
                return unit;
            }
            default: {
                Activity host = this.activity;
                boolean destroyed = host.isDestroyed();
                G1.g_2 nativeAd = (l12) this.adUnitId;
                // An ad that arrives after the activity is destroyed, finishing or being recreated
                // is destroyed rather than added to a screen that is going away.
                if (!destroyed && !host.isFinishing() && !host.isChangingConfigurations()) {
                    View view = (View) this.onLoaded.invoke(nativeAd);
                    ViewGroup container = this.container;
                    // Earlier children are removed first, so the container holds only this ad's
                    // view. onError runs only after the view is added.
                    container.removeAllViews();
                    container.addView(view);
                    this.onError.invoke(nativeAd);
                } else {
                    nativeAd.destroy();
                }
                return kotlin.Unit.INSTANCE;
            }
        }
    }

    public NativeAdLoader(FragmentActivity activity, l12 adUnitId, kotlin.jvm.functions.Function1 onLoaded, CardView container, kotlin.jvm.functions.Function1 onError) {
        this.kind = 1;
        this.activity = activity;
        this.adUnitId = adUnitId;
        this.onLoaded = onLoaded;
        this.container = container;
        this.onError = onError;
    }
}
