/*
 * Final loader that adds no behaviour of its own. The constructor hands its sixteen arguments to
 * nq's constructor in the same order, so any change to nq's parameter list must be mirrored here,
 * argument by argument.
 */
package app.ads2;

import dramerex.ec3;
import dramerex.eo2;
import dramerex.i2;
import dramerex.iz3;
import dramerex.j53;
import dramerex.km;
import dramerex.ks3;
import dramerex.mb0;
import dramerex.nq;
import dramerex.w61;
import dramerex.zy;

import model.LoaderOptions;
import tasks.Scope;

public final class AdLoaderImpl extends nq {
        public AdLoaderImpl(final LoaderHost host, final mb0 settings, final iz3 tracker, final Scope scope, final w61 loader, final km cache, final ks3 store, final LoaderOptions options, final j53 requestType, final long timestamp, final int index, final i2 session, final zy dispatcher, final ec3 event, final String name, final eo2 callback) {
                super(host, settings, tracker, scope, loader, cache, store, options, requestType, timestamp, index, session, dispatcher, event, name, callback);
        }
}
