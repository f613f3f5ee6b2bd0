/*
 * Specializes wy2 for banners. The constructor forwards all nineteen dependencies to wy2 unchanged
 * and in the same order, and the overridden a builds an o53 from a context and an AdSize. No state
 * is kept beyond what wy2 already holds.
 */
package app.ads2;

import dramerex.ao0;
import dramerex.bf0;
import dramerex.e33;
import dramerex.ex0;
import dramerex.g83;
import dramerex.j53;
import dramerex.ja1;
import dramerex.ks3;
import dramerex.md1;
import dramerex.o53;
import dramerex.qn;
import dramerex.wy2;

import app.ads3.AdSize;
import app.ads3.BannerResponse;
import app.concurrency.CoroutineScope;
import app.coroutine.CoroutineDispatcher;
import app.executors.ExecutorProvider;
import app.lang.Intrinsics;

import android.content.Context;

public final class BannerAdFactory extends wy2 {
    public BannerAdFactory(Context context, CoroutineDispatcher coroutineDispatcher, 
            CoroutineDispatcher coroutineDispatcher2, CoroutineScope coroutineScope, CoroutineScope coroutineScope2,
                    bf0 adRequestConfig, e33 adSettings, ao0 adNetworkConfig,
                    BannerResponse bannerResponse, ks3 adCache, ex0 adConfig,
                    g83 adEventLogger, String str, j53 adFormat, 
            ja1 adTimer, boolean flag, md1 adMetadata, ExecutorProvider executorProvider, qn appState) {
        // The argument order must match wy2's constructor exactly, because neighbouring parameters
        // share a type (two dispatchers, two scopes), so a swap would still compile.
        super(context, coroutineDispatcher, coroutineDispatcher2, coroutineScope, coroutineScope2, adRequestConfig, adSettings, adNetworkConfig, bannerResponse, adCache, adConfig, adEventLogger, str, adFormat, adTimer, flag, adMetadata, executorProvider, appState);
    }

    @Override
    public final o53 a(Context context, AdSize adSize) {
        // adSize is checked before context, so when both are null the failure names adSize.
        Intrinsics.checkNotNullParameter(adSize, "adSize");
        Intrinsics.checkNotNullParameter(context, "context");
        return new o53(context, adSize);
    }
}
