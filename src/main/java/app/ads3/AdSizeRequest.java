/*
 * Builds an ad request for exactly one ad size: the constructor stores the size and also wraps it
 * in a one-element list, and self returns this instance so chained builder calls keep this type.
 */
package app.ads3;

import common.AdConfig;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

import ads.AdRequestBuilder;

import util.AppInstanceHolder;

public final class AdSizeRequest extends AdRequestBuilder {
    public final AdSize adSize;
    public AdConfig config;
    public final List adSizes;

    public AdSizeRequest(String au_url, AdSize adSize) {
        super(au_url);
        Intrinsics.checkNotNullParameter(adSize, "adSize");
        List sizes = AppInstanceHolder.listOf(adSize);
        this.adSize = adSize;
        this.adSizes = sizes;
    }

    @Override
    public final AdRequestBuilder self() {
        return this;
    }
}
