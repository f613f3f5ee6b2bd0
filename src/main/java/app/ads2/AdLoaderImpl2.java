/*
 * Final ms subclass with no behaviour of its own: its constructor forwards all nine arguments
 * (context, scope, callback, collaborators and settings) to the parent unchanged and in the same
 * order.
 */
package app.ads2;

import dramerex.ao0;
import dramerex.ex0;
import dramerex.j53;
import dramerex.ms;

import android.content.Context;

public final class AdLoaderImpl2 extends ms {
    public AdLoaderImpl2(Context context, r8.B_2 scope, RequestHandler adLoaderCallback,
            ao0 adInternal, AdEventHandler eventBus,
            ex0 winInfoImpl, j53 metricsCollector, dramerex.f0_2 networkSettings,
            dramerex.i2 preloadController) {
        super(context, scope, adLoaderCallback, adInternal, eventBus, winInfoImpl, metricsCollector,
                networkSettings, preloadController);
    }
}
