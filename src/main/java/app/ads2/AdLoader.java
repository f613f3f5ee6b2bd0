/*
 * Declares four loadAd overloads, each returning Object and taking a continuation-style last
 * argument. Two start from an r31 with a Uri or a String; the other two start from a String with a
 * handler or a factory.
 */
package app.ads2;

import dramerex.r31;
import dramerex.t31;
import dramerex.w21;
import dramerex.ws3;

import android.net.Uri;

import app.concurrency.DrawableFactory;

import app.continuation.ContinuationImpl;

public interface AdLoader {
    Object loadAd(r31 adRequest, Uri uri, t31 continuation);
    Object loadAd(r31 adRequest, String string, ws3 continuation);
    Object loadAd(String str, AdEventHandler adEventHandler, ContinuationImpl continuationImpl);
    Object loadAd(String str, DrawableFactory drawableFactory, w21 continuation);
}
