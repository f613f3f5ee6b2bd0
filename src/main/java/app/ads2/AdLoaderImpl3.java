/*
 * Concrete ms subclass with no behavior of its own: it forwards its context, coroutine scope,
 * loader config and settings, and five dramerex collaborators unchanged to the ms constructor.
 */
package app.ads2;

import dramerex.ao0;
import dramerex.ex0;
import dramerex.j53;
import dramerex.ms;

import android.content.Context;

import app.scope.CoroutineScope;

public final class AdLoaderImpl3 extends ms {
    public AdLoaderImpl3(Context context, CoroutineScope coroutineScope, LoaderConfig loaderConfig, ao0 ao0Var, LoaderSettings loaderSettings, ex0 ex0Var, j53 j53Var, dramerex.f0_2 f0Var, dramerex.i2 i2Var) {
        super(context, coroutineScope, loaderConfig, ao0Var, loaderSettings, ex0Var, j53Var, f0Var, i2Var);
    }
}
