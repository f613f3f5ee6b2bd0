/*
 * Interface with many load overloads, plus two static helpers that derive the optional arguments
 * from a bit mask and then call the full overloads.
 */
package app.ads2;

import dramerex.f81;
import dramerex.ja2;
import dramerex.m8_2;
import dramerex.sl1;
import dramerex.ss0;
import dramerex.uv;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.Map;

public interface LoaderApi {
    /** Resolves the optional arguments from the bits of {@code mask}. */
    static Object loadUrlWithDefaults(LoaderApi loaderApi, URL url, Map map, X7.c continuation, int mask) throws MalformedURLException {
        // Bit 0x4 replaces map with null and bit 0x10 sets the boolean; for example, mask 0x14
        // calls load(url, null, true, continuation), while mask 0 keeps map and passes false.
        return loaderApi.load(url, (mask & 4) != 0 ? null : map, (mask & 0x10) != 0, continuation);
    }

    /** Resolves the optional arguments from the bits of {@code mask}. */
    static Object loadRequestWithDefaults(LoaderApi loaderApi, f81 adRequest, q8.a_2 requestExtras, X7.c continuation, int mask) {
        // Bit 0x2 replaces requestExtras with null, bit 0x8 clears the first boolean, bit 0x10
        // sets the second, and the map argument is always null; for example, mask 0x0A gives
        // load(adRequest, null, null, false, false, continuation), and other bits are ignored.
        return loaderApi.load(adRequest, (mask & 2) != 0 ? null : requestExtras, null, (mask & 8) == 0, (mask & 0x10) != 0, continuation);
    }

    Object load(int i, long j, m8_2 loadOptions);

    Object load(f81 adRequest, q8.a_2 requestExtras, ja2 loadCallback);

    Object load(f81 adRequest, q8.a_2 requestExtras, Map map, boolean z, boolean z2, X7.c continuationImpl);

    Object load(sl1 loadSource);

    Object load(String str, Map map, V7.d_2 continuation);

    Object load(URL url, V7.d_2 continuation);

    Object load(URL url, ss0 responseHandler, V7.d_2 continuation) throws MalformedURLException;

    Object load(URL url, Map map, boolean z, X7.c continuationImpl) throws MalformedURLException;

    void load(uv loaderEvent);

    void load(LoaderListener loaderListener);
}
