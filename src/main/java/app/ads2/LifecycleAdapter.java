/*
 * Fans each lifecycle callback out to every entry of the inherited map, which is keyed by a String
 * name. For each entry it launches one coroutine on Dispatchers.instance through the inherited
 * scope. The launched body is an event-specific task built from the name and observer and wrapped
 * in ws3. All eight callbacks share this loop and differ only in the task class. Nothing is
 * launched when the map is empty, and the value returned by launch is discarded.
 */
package app.ads2;

import dramerex.ub3;
import dramerex.ws3;
import app.async.CoroutineBuilders;
import app.async.CoroutineScope;
import app.coroutine.Dispatchers;
import app.invalidation.InvalidationBase;
import app.runtime.Intrinsics;

import java.util.Map;
import java.util.Set;

public final class LifecycleAdapter extends InvalidationBase implements LifecycleHandler {
    /**
     * InvalidationBase stores the scope and map. The map must hold String keys and
     * LifecycleObserver values, or the casts in the loops throw ClassCastException.
     */
    public LifecycleAdapter(CoroutineScope coroutineScope, Map map, ub3 invalidationConfig) {
        super(coroutineScope, map, invalidationConfig);
    }

    /**
     * Start event: launches one x0_2 task per entry.
     */
    @Override
    public final void onStart() {
        for (Map.Entry entry : (Set<Map.Entry>) ((Map) this.map).entrySet()) {
            String str = (String) entry.getKey();
            LifecycleObserver lifecycleObserver = (LifecycleObserver) entry.getValue();
            CoroutineScope coroutineScope = (CoroutineScope) this.scope;
            // The null check on scope runs once per entry, so an empty map never reaches it.
            Intrinsics.checkNotNullParameter(coroutineScope, "<this>");
            // Launches follow the map's own iteration order.
            CoroutineBuilders.launch(coroutineScope, Dispatchers.instance, null, new ws3(new dramerex.x0_2(str, lifecycleObserver, null), null), 2);
        }
    }

    /**
     * Restart event: launches one b1_2 task per entry.
     */
    @Override
    public final void onRestart() {
        for (Map.Entry entry : (Set<Map.Entry>) ((Map) this.map).entrySet()) {
            String str = (String) entry.getKey();
            LifecycleObserver lifecycleObserver = (LifecycleObserver) entry.getValue();
            CoroutineScope coroutineScope = (CoroutineScope) this.scope;
            Intrinsics.checkNotNullParameter(coroutineScope, "<this>");
            CoroutineBuilders.launch(coroutineScope, Dispatchers.instance, null, new ws3(new dramerex.b1_2(str, lifecycleObserver, null), null), 2);
        }
    }

    /**
     * Create event: launches one n0_2 task per entry.
     */
    @Override
    public final void onCreate() {
        for (Map.Entry entry : (Set<Map.Entry>) ((Map) this.map).entrySet()) {
            String str = (String) entry.getKey();
            LifecycleObserver lifecycleObserver = (LifecycleObserver) entry.getValue();
            CoroutineScope coroutineScope = (CoroutineScope) this.scope;
            Intrinsics.checkNotNullParameter(coroutineScope, "<this>");
            CoroutineBuilders.launch(coroutineScope, Dispatchers.instance, null, new ws3(new dramerex.n0_2(str, lifecycleObserver, null), null), 2);
        }
    }

    /**
     * View-created event: launches one t0_2 task per entry.
     */
    @Override
    public final void onViewCreated() {
        for (Map.Entry entry : (Set<Map.Entry>) ((Map) this.map).entrySet()) {
            String str = (String) entry.getKey();
            LifecycleObserver lifecycleObserver = (LifecycleObserver) entry.getValue();
            CoroutineScope coroutineScope = (CoroutineScope) this.scope;
            Intrinsics.checkNotNullParameter(coroutineScope, "<this>");
            CoroutineBuilders.launch(coroutineScope, Dispatchers.instance, null, new ws3(new dramerex.t0_2(str, lifecycleObserver, null), null), 2);
        }
    }

    /**
     * Destroy event: launches one p0_2 task per entry.
     */
    @Override
    public final void onDestroy() {
        for (Map.Entry entry : (Set<Map.Entry>) ((Map) this.map).entrySet()) {
            String str = (String) entry.getKey();
            LifecycleObserver lifecycleObserver = (LifecycleObserver) entry.getValue();
            CoroutineScope coroutineScope = (CoroutineScope) this.scope;
            Intrinsics.checkNotNullParameter(coroutineScope, "<this>");
            CoroutineBuilders.launch(coroutineScope, Dispatchers.instance, null, new ws3(new dramerex.p0_2(str, lifecycleObserver, null), null), 2);
        }
    }

    /**
     * Pause event: launches one r0_2 task per entry.
     */
    @Override
    public final void onPause() {
        for (Map.Entry entry : (Set<Map.Entry>) ((Map) this.map).entrySet()) {
            String str = (String) entry.getKey();
            LifecycleObserver lifecycleObserver = (LifecycleObserver) entry.getValue();
            CoroutineScope coroutineScope = (CoroutineScope) this.scope;
            Intrinsics.checkNotNullParameter(coroutineScope, "<this>");
            CoroutineBuilders.launch(coroutineScope, Dispatchers.instance, null, new ws3(new dramerex.r0_2(str, lifecycleObserver, null), null), 2);
        }
    }

    /**
     * Resume event: launches one v0_2 task per entry.
     */
    @Override
    public final void onResume() {
        for (Map.Entry entry : (Set<Map.Entry>) ((Map) this.map).entrySet()) {
            String str = (String) entry.getKey();
            LifecycleObserver lifecycleObserver = (LifecycleObserver) entry.getValue();
            CoroutineScope coroutineScope = (CoroutineScope) this.scope;
            Intrinsics.checkNotNullParameter(coroutineScope, "<this>");
            CoroutineBuilders.launch(coroutineScope, Dispatchers.instance, null, new ws3(new dramerex.v0_2(str, lifecycleObserver, null), null), 2);
        }
    }

    /**
     * Stop event: launches one z0_2 task per entry.
     */
    @Override
    public final void onStop() {
        for (Map.Entry entry : (Set<Map.Entry>) ((Map) this.map).entrySet()) {
            String str = (String) entry.getKey();
            LifecycleObserver lifecycleObserver = (LifecycleObserver) entry.getValue();
            CoroutineScope coroutineScope = (CoroutineScope) this.scope;
            Intrinsics.checkNotNullParameter(coroutineScope, "<this>");
            CoroutineBuilders.launch(coroutineScope, Dispatchers.instance, null, new ws3(new dramerex.z0_2(str, lifecycleObserver, null), null), 2);
        }
    }
}
