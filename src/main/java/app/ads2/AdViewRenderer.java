/*
 * Extends the no-op listener defaults with rendering operations: attaching and binding a View, and
 * rendering banner, interstitial and native ads from c04 or bz0 inputs.
 */
package app.ads2;

import dramerex.bz0;
import dramerex.c04;
import dramerex.tx0;

import android.view.View;

import app.coroutine.Continuation;
import app.suspend.SuspendLambda;

public interface AdViewRenderer extends AdListenerDefaults {
    Object attachView(View view, Continuation continuation);

    Object bindView(View view, tx0 tx0Var, SuspendLambda suspendLambda);

    Object renderBanner(c04 c04Var);

    Object renderInterstitial(c04 c04Var);

    Object renderNative(bz0 bz0Var);
}
