/*
 * Ad request that hands the shared request data to AdRequest and keeps the banner-specific size,
 * size list, configuration and fluid flag in final fields, exposing them through BannerInfo.
 */
package app.ads3;

import common.AdConfig;

import android.os.Bundle;

import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;

import ads.AdRequest;

public final class BannerResponse extends AdRequest implements BannerInfo {
    public final AdSize adSize;
    public final List adSizes;
    public final AdConfig config;
    public final boolean fluid;

    /**
     * Two size collections arrive: the HashSet adSizes goes to the superclass, while adSizeList is
     * what getAdSizes returns; the constructor does not check that they agree.
     */
    public BannerResponse(String adUnitId, LinkedHashSet template, String customData, LinkedHashMap extras, Bundle serverParams, HashSet adSizes, HashSet clickableViews, LinkedHashMap nonClickableViews, String extrasBundle, AdSize adSize, List adSizeList, AdConfig config, boolean fluid) {
        super(adUnitId, template, customData, extras, serverParams, adSizes, clickableViews, nonClickableViews, extrasBundle);
        this.adSize = adSize;
        this.adSizes = adSizeList;
        this.config = config;
        this.fluid = fluid;
    }

    @Override
    public final List getAdSizes() {
        return this.adSizes;
    }

    @Override
    public final AdConfig getConfig() {
        return this.config;
    }

    @Override
    public final AdSize getAdSize() {
        return this.adSize;
    }

    @Override
    public final boolean isFluid() {
        return this.fluid;
    }
}
