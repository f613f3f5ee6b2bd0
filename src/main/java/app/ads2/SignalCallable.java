/*
 * Callable that builds a signal map for a context, view, activity and click-signals string and
 * returns the engine's string result. Variants 0 and 1 treat the source as mf3: they give a
 * ComposeStateTask to engine.h under the compose-state event id, then turn the map into a string
 * through a_4. Every other variant treats the source as if3 and composes the map itself under a
 * dt1 engine's lock, passing it through the contributors, state.a and the engine's byte output.
 */
package app.ads2;

import dramerex.dt1;
import dramerex.hl3;
import dramerex.if3;
import dramerex.lq0;
import dramerex.mf3;
import dramerex.qr3;
import dramerex.tn0;
import dramerex.ts3;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import java.util.HashMap;
import java.util.Set;
import java.util.concurrent.Callable;

public final class SignalCallable implements Callable {
    /**
     * 0 and 1 choose the mf3 path and are passed on to ComposeStateTask; any other value chooses
     * the if3 path.
     */
    public final int variant;
    /**
     * Must be an mf3 for variants 0 and 1 and an if3 for all others, or call throws
     * ClassCastException.
     */
    public final SignalSource source;
    public final Activity activity;
    public final Context context;
    public final String clickSignals;
    public final View view;

    public SignalCallable(SignalSource signalSource, Context context, String str, View view, Activity activity2, int i) {
        this.variant = i;
        this.source = signalSource;
        this.context = context;
        this.clickSignals = str;
        this.view = view;
        this.activity = activity2;
    }

    @Override
    public final Object call() throws SignalException, ComposeException {
        switch (this.variant) {
            case 0:
                {
                    mf3 engine = (mf3) this.source;
                    HashMap signal = new HashMap<>();
                    lq0 eventId = lq0.EVENT_ID_ORCAS_ENGINE_COMPOSE_STATE;
                    ComposeStateTask task = new ComposeStateTask(engine, signal, this.context, this.view, this.activity, this.clickSignals, 0);
                    // a_4 reads the map right after this call returns, so anything the task adds
                    // later is left out of the result.
                    engine.h.a(eventId, task);
                    String result = engine.a_4(signal);
                    // Clearing after a_4 removes the map's entries once the string has been built.
                    signal.clear();
                    return result;
                }
            case 1:
                {
                    mf3 engine = (mf3) this.source;
                    HashMap runtime = new HashMap<>();
                    lq0 eventId = lq0.EVENT_ID_ORCAS_ENGINE_COMPOSE_STATE;
                    // This matches variant 0 except that ComposeStateTask receives 1, so any
                    // difference lies inside that task.
                    ComposeStateTask task = new ComposeStateTask(engine, runtime, this.context, this.view, this.activity, this.clickSignals, 1);
                    engine.h.a(eventId, task);
                    String result = engine.a_4(runtime);
                    runtime.clear();
                    return result;
                }
            default:
                {
                    if3 host = (if3) this.source;
                    // When host.a.a() returns null, the null-handle event is reported through
                    // host.d and the call returns an empty string instead of throwing.
                    dt1 nativeEngine = host.a.a();
                    String result;
                    if (nativeEngine == null) {
                        host.d.b(lq0.EVENT_ID_DG_ENGINE_NULL_HANDLE);
                        result = "";
                    } else {
                        // Locking on the dt1 instance serializes composition and the a(signal)
                        // call with any other code that synchronizes on the same engine.
                        synchronized (nativeEngine) {
                            tn0 state = nativeEngine.b_3;
                            ts3 timing = state.c;
                            // tracker.b() runs before the contributors and tracker.a() runs in
                            // finally, so a() is called even when a contributor or state.a throws.
                            qr3 tracker = new qr3(lq0.EVENT_ID_DG_ENGINE_COMPOSE_STATE, timing.b, timing.a);
                            HashMap signal;
                            try {
                                tracker.b();
                                hl3 contributors = state.b;
                                signal = new HashMap<>();
                                // Every contributor in state.b.a writes into the same map in the
                                // set's iteration order, so a later put under a key already used
                                // overwrites the earlier value.
                                for (StateContributor contributor : (Set<StateContributor>) contributors.a) {
                                    contributor.b(signal);
                                }
                                state.a(signal);
                            } finally {
                                tracker.a();
                            }
                            // These fixed keys are written after the contributors and state.a, so
                            // they replace any earlier values under f, ctx, cs, aid, view and act;
                            // aid is always null.
                            signal.put("f", "c");
                            signal.put("ctx", this.context);
                            signal.put("cs", this.clickSignals);
                            signal.put("aid", null);
                            signal.put("view", this.view);
                            signal.put("act", this.activity);
                            byte[] bytes = nativeEngine.a(signal);
                            // The map is cleared only when the engine's d flag is true.
                            if (nativeEngine.d) {
                                signal.clear();
                            }
                            result = dt1.a(bytes);
                        }
                        // A null string is reported as the null-click-signals event and replaced
                        // with an empty string outside the lock, so this path never returns null.
                        if (result == null) {
                            host.d.b(lq0.EVENT_ID_DG_ENGINE_NULL_CLICK_SIGNALS);
                            result = "";
                        }
                    }
                    return result;
                }
        }
    }
}
