/*
 * Single-method contract for starting an ad load with a Context, be parameters and an af callback.
 */
package app.ads2;

import dramerex.af;
import dramerex.be;

import android.content.Context;

public interface AdapterLoader {
        Object loadAd(final Context context, final be params, final af callback);
}
