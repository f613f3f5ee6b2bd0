package app.actions;

import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.LottieCompositionFactory;
import com.airbnb.lottie.LottieListener;

import java.util.HashMap;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Removes key from LottieCompositionFactory.a whether the load succeeded (kind 0) or failed (any other kind), and sets
 * done in both cases. When the map becomes empty, LottieCompositionFactory.i() runs.
 */
public final class CacheRemovalCallback implements LottieListener {
    public final String key;
    public final AtomicBoolean done;
    public final int kind;

    public CacheRemovalCallback(String str, AtomicBoolean atomicBoolean, int i) {
        this.kind = i;
        this.key = str;
        this.done = atomicBoolean;
    }

    @Override
    public final void onResult(Object obj) {
        switch (this.kind) {
            case 0:
                // The cast requires a LottieComposition result for kind 0 and a Throwable for any other kind.
                LottieComposition composition = (LottieComposition) obj;
                HashMap map = LottieCompositionFactory.a;
                map.remove(this.key);
                this.done.set(true);
                if (map.size() == 0) {
                    LottieCompositionFactory.i();
                    break;
                }
                break;
            default:
                Throwable th = (Throwable) obj;
                HashMap map2 = LottieCompositionFactory.a;
                map2.remove(this.key);
                this.done.set(true);
                if (map2.size() == 0) {
                    LottieCompositionFactory.i();
                    break;
                }
                break;
        }
    }
}
