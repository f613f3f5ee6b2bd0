/*
 * AdShowCallback that ignores the Context it is given and shows the MediationInterstitialAdapter
 * held in the rc2 field d.
 */
package app.ads2;

import dramerex.rc2;

import android.content.Context;

import com.google.android.gms.ads.mediation.MediationInterstitialAdapter;

import g8.h_2;

public final class InterstitialPresenter implements AdShowCallback {
    public final rc2 adapter;

    public InterstitialPresenter(rc2 interstitialAdapter) {
        this.adapter = interstitialAdapter;
    }

    @Override
    public final void showAd(Context activity) {
        rc2 adapter = this.adapter;
        h_2.e(adapter, "$adapter");
        h_2.e(activity, "<anonymous parameter 0>");
        MediationInterstitialAdapter interstitialAd = adapter.d;
        // If d is null, h_2.k receives the field name and then throw null raises
        // NullPointerException, so call showAd only after d has been assigned.
        if (interstitialAd != null) {
            interstitialAd.showInterstitial();
        } else {
            h_2.k("interstitialAd");
            throw null;
        }
    }
}
