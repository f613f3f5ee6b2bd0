/*
 * Fans out listener callbacks inherited from ListenerGroup. Each handler walks the inherited
 * listeners map of key to SignalListener and builds a dispatch task holding the key, the listener
 * and the call's payload (map, update or event). It wraps that task in a GuardedTask and launches
 * it in the inherited coroutine scope with EmptyContext. The handlers never wait for the launched
 * work: the suspend-style ones return Unit once every launch has been issued, and onReset returns
 * nothing. With an empty map nothing is launched and the handlers still return normally.
 */
package app.ads2;

import dramerex.CallDispatchTask;
import dramerex.EventDispatchTask;
import dramerex.GroupSettings;
import dramerex.GuardedTask;
import dramerex.MapDispatchTask;
import dramerex.ResetDispatchTask;
import dramerex.UpdateDispatchTask;
import dramerex.UpdatePayload;
import app.base.Unit;
import app.concurrent.Builders;
import app.concurrent.CoroutineScope;
import app.coroutine.Continuation;
import app.coroutine.EmptyContext;
import app.invalidation.ListenerGroup;
import app.nativead.NativeAdEvent;
import app.runtime.Intrinsics;

import java.util.Map;
import java.util.Set;

// Forwards each callback to every registered listener, each in its own coroutine.
public final class SignalCollector extends ListenerGroup implements AdListenerDefaults2, SignalListener {
    @Override
    public final Object handleMap(Map map, Continuation continuation) {
        for (Map.Entry entry : (Set<Map.Entry>) ((Map) this.listeners).entrySet()) {
            String key = (String) entry.getKey();
            SignalListener listener = (SignalListener) entry.getValue();
            GuardedTask task = new GuardedTask(new MapDispatchTask(key, listener, null, map), null);
            EmptyContext context = EmptyContext.INSTANCE;
            CoroutineScope scope = (CoroutineScope) this.scope;
            // The scope is checked once per entry, so a null scope throws at the first listener
            // before anything is launched, while an empty map never reaches this check.
            Intrinsics.checkNotNullParameter(scope, "<this>");
            Builders.launch(scope, context, null, task, 2);
        }
        return Unit.INSTANCE;
    }

    @Override
    public final Object handleCall(Continuation continuation) {
        for (Map.Entry entry : (Set<Map.Entry>) ((Map) this.listeners).entrySet()) {
            String key = (String) entry.getKey();
            SignalListener listener = (SignalListener) entry.getValue();
            GuardedTask task = new GuardedTask(new CallDispatchTask(key, listener, null), null);
            EmptyContext context = EmptyContext.INSTANCE;
            CoroutineScope scope = (CoroutineScope) this.scope;
            Intrinsics.checkNotNullParameter(scope, "<this>");
            Builders.launch(scope, context, null, task, 2);
        }
        return Unit.INSTANCE;
    }

    @Override
    public final void onReset() {
        for (Map.Entry entry : (Set<Map.Entry>) ((Map) this.listeners).entrySet()) {
            String key = (String) entry.getKey();
            SignalListener listener = (SignalListener) entry.getValue();
            GuardedTask task = new GuardedTask(new ResetDispatchTask(key, listener, null), null);
            EmptyContext context = EmptyContext.INSTANCE;
            CoroutineScope scope = (CoroutineScope) this.scope;
            Intrinsics.checkNotNullParameter(scope, "<this>");
            Builders.launch(scope, context, null, task, 2);
        }
    }

    @Override
    public final Object handleUpdate(UpdatePayload update, Continuation continuation) {
        for (Map.Entry entry : (Set<Map.Entry>) ((Map) this.listeners).entrySet()) {
            String key = (String) entry.getKey();
            SignalListener listener = (SignalListener) entry.getValue();
            GuardedTask task = new GuardedTask(new UpdateDispatchTask(key, listener, null, update), null);
            EmptyContext context = EmptyContext.INSTANCE;
            CoroutineScope scope = (CoroutineScope) this.scope;
            Intrinsics.checkNotNullParameter(scope, "<this>");
            Builders.launch(scope, context, null, task, 2);
        }
        return Unit.INSTANCE;
    }

    @Override
    public final Object handleEvent(NativeAdEvent event, Continuation continuation) {
        for (Map.Entry entry : (Set<Map.Entry>) ((Map) this.listeners).entrySet()) {
            String key = (String) entry.getKey();
            SignalListener listener = (SignalListener) entry.getValue();
            GuardedTask task = new GuardedTask(new EventDispatchTask(key, listener, null, event), null);
            EmptyContext context = EmptyContext.INSTANCE;
            CoroutineScope scope = (CoroutineScope) this.scope;
            Intrinsics.checkNotNullParameter(scope, "<this>");
            Builders.launch(scope, context, null, task, 2);
        }
        return Unit.INSTANCE;
    }

    /**
     * Hands the scope, listener map and settings to ListenerGroup, whose scope and listeners
     * fields the handlers read on every call.
     */
    public SignalCollector(CoroutineScope scope, Map listeners, GroupSettings settings) {
        super(scope, listeners, settings);
    }
}
