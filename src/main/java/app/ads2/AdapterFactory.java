/*
 * Creates an ad network adapter by class name through reflection and wraps it for loading. RTB
 * requests need an RtbAdapter and get a u83. Other requests may get an rc2 around a legacy
 * MediationAdapter of the matching format, or else a qv1 around an Adapter. Any failure, such as
 * an unknown class, no accessible no-arg constructor or no supported type, yields null instead of
 * an exception.
 */
package app.ads2;

import dramerex.j53;
import dramerex.qv1;
import dramerex.rc2;
import dramerex.u83;

import checks.Checks;

import com.google.android.gms.ads.mediation.Adapter;
import com.google.android.gms.ads.mediation.MediationAdapter;
import com.google.android.gms.ads.mediation.MediationBannerAdapter;
import com.google.android.gms.ads.mediation.MediationInterstitialAdapter;
import com.google.android.gms.ads.mediation.MediationNativeAdapter;
import com.google.android.gms.ads.mediation.rtb.RtbAdapter;

public final class AdapterFactory {
        /**
         * Bits in n select defaults: bit 2 resets isRtb to false and bit 8 sets requestType to
         * UNKNOWN. For n = 4, mediationFlag becomes 0 and the rc2 path is open; for n = 0 it is 1
         * and only qv1 can result. The adapterFactory argument is not read.
         */
        public static AdapterLoader createAdapter$default(AdapterFactory adapterFactory, String adapterClassName, boolean isRtb, j53 requestType, int n) {
                if ((n & 2) != 0) {
                        isRtb = false;
                }
                // The mediation-adapter path is only taken when bit 4 is set.
                int mediationFlag = (n & 4) != 0 ? 0 : 1;
                if ((n & 8) != 0) {
                        requestType = j53.UNKNOWN;
                }
                Checks.checkParameter(adapterClassName, "adapterClassName");
                Checks.checkParameter(requestType, "requestType");
                try {
                        // ClassNotFoundException and reflective construction errors are caught
                        // below and turn into null.
                        final Class<?> forName = Class.forName(adapterClassName);
                        final Object instance = forName.getDeclaredConstructor().newInstance();
                        // An RTB request whose instance is not an RtbAdapter falls through to
                        // null; it never tries the qv1 wrapper.
                        if (true == isRtb) {
                                if (instance instanceof RtbAdapter) {
                                        return new u83((RtbAdapter)instance);
                                }
                        }
                        else {
                                if (instance instanceof MediationAdapter) {
                                        final MediationAdapter mediationAdapter = (MediationAdapter)instance;
                                        // The requested format must match the adapter's interface:
                                        // BANNER with MediationBannerAdapter, INTERSTITIAL with
                                        // MediationInterstitialAdapter, NATIVE with
                                        // MediationNativeAdapter. Any other request type, UNKNOWN
                                        // included, skips rc2.
                                        if (((requestType == j53.BANNER && mediationAdapter instanceof MediationBannerAdapter) || (requestType == j53.INTERSTITIAL && mediationAdapter instanceof MediationInterstitialAdapter) || (requestType == j53.NATIVE && mediationAdapter instanceof MediationNativeAdapter)) && mediationFlag == 0) {
                                                return new rc2((MediationAdapter)instance);
                                        }
                                }
                                // Reached when the rc2 test fails, so an instance implementing
                                // both MediationAdapter and Adapter can still be wrapped as qv1.
                                if (instance instanceof Adapter) {
                                        return new qv1((Adapter)instance);
                                }
                        }
                }
                catch (Exception ex) {}
                // Covers both the reflection failures swallowed above and instances of no
                // supported type.
                return null;
        }

}
