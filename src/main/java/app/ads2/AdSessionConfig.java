/*
 * Final subclass of as that adds no fields or methods; its constructor forwards all twelve
 * arguments, from the id string to the n5.n_2 context, to the parent in the same order.
 */
package app.ads2;

import dramerex.as;
import dramerex.bn2;
import dramerex.eo2;
import dramerex.fm0;
import dramerex.ks3;
import dramerex.s93;
import dramerex.zy;

import java.util.Optional;

public final class AdSessionConfig
        extends as {

    public AdSessionConfig(String id, dramerex.i2 config, zy client, ks3 tracker, Optional optional,
            dramerex.v3_2 listener, fm0 flags, SessionOptions sessionOptions, bn2 requestBuilder,
            s93 signals, eo2 executor, n5.n_2 context) {
        super(id, config, client, tracker, optional, listener, flags, sessionOptions, requestBuilder, signals,
                executor, context);
    }
}
