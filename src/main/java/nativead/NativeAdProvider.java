/*
 * Lets a type expose an InternalNativeAd through a single accessor.
 */
package nativead;

import com.google.android.libraries.ads.mobile.sdk.internal.nativead.InternalNativeAd;

public interface NativeAdProvider {
    InternalNativeAd getNativeAd();
}
