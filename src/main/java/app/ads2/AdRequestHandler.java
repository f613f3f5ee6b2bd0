/*
 * Final ms subclass with the same shape as AdLoaderImpl2: it adds no behaviour, and its
 * constructor passes its nine arguments to the parent unchanged and in the same order.
 */
package app.ads2;

import dramerex.ao0;
import dramerex.ex0;
import dramerex.j53;
import dramerex.ms;

import android.content.Context;

public final class AdRequestHandler extends ms {
    public AdRequestHandler(Context context, r8.B_2 scope, RequestHandler adLoadedNotifier,
            ao0 connectionCallback, AdEventHandler timingHandler,
            ex0 handshakeManager, j53 timeSource, dramerex.f0_2 baseCrashReporter,
            dramerex.i2 metadataPopulator) {
        super(context, scope, adLoadedNotifier, connectionCallback, timingHandler, handshakeManager,
                timeSource, baseCrashReporter, metadataPopulator);
    }
}
