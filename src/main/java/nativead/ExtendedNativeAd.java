/*
 * Marker interface that extends BaseAd without adding any members.
 */
package nativead;

import adbase.BaseAd;

public interface ExtendedNativeAd extends BaseAd {
}
