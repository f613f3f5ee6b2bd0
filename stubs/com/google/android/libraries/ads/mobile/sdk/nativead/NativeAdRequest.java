// Stand-in for the Google Mobile Ads SDK's NativeAdRequest: the ad unit and the native ad types
// asked for.
package com.google.android.libraries.ads.mobile.sdk.nativead;

import java.util.ArrayList;
import java.util.List;

public final class NativeAdRequest {
    public enum NativeAdType { NATIVE, CUSTOM_NATIVE, BANNER }

    private final String adUnitId;
    private final List<NativeAdType> nativeAdTypes;

    private NativeAdRequest(String adUnitId, List<NativeAdType> nativeAdTypes) {
        this.adUnitId = adUnitId;
        this.nativeAdTypes = nativeAdTypes;
    }

    public String getAdUnitId() {
        return adUnitId;
    }

    public List<NativeAdType> getNativeAdTypes() {
        return nativeAdTypes;
    }

    public static final class Builder {
        private final String adUnitId;
        private final List<NativeAdType> nativeAdTypes;

        public Builder(String adUnitId, List<NativeAdType> nativeAdTypes) {
            this.adUnitId = adUnitId;
            this.nativeAdTypes = new ArrayList<>(nativeAdTypes);
        }

        public NativeAdRequest build() {
            return new NativeAdRequest(adUnitId, nativeAdTypes);
        }
    }
}
