/*
 * Fans each request out to every registered SignalSource. For each map entry it builds a
 * per-source task: ii1 when an event and session are given, gi1 when an i01 source is given. It
 * wraps that task in a ws3 and launches it through Launcher.launch in the superclass's scope with
 * an empty context. Both handlers return Done.INSTANCE once every task has been handed to the
 * launcher, and return no signal values to the caller.
 */
package app.ads2;

import dramerex.ec3;
import dramerex.gi1;
import dramerex.i01;
import dramerex.i2;
import dramerex.ii1;
import dramerex.ub3;
import dramerex.ws3;

import core.Done;
import coroutine.EmptyContext;
import coroutine.Resumable;
import invalidation.ScopedCollector;
import model.RequestContext;
import tasks.Launcher;
import tasks.Scope;

import java.util.Map;

public final class SignalProcessor extends ScopedCollector implements SignalHandler {
        /**
         * The same map is handed to the superclass; each key goes into the task built for its
         * source.
         */
        private final Map<String, SignalSource> signals;

        /**
         * The raw map is stored as Map<String, SignalSource> without checking, so a non-String key
         * fails with ClassCastException only when the handlers read it.
         */
        public SignalProcessor(Scope scope, Map map, ub3 settings) {
                super(scope, map, settings);
                this.signals = map;
        }

        @Override
        public final Object handleEvent(ec3 event, i2 session, RequestContext request, Resumable continuation) {
                // One task per entry; an empty map launches nothing and still returns
                // Done.INSTANCE.
                for (Map.Entry<String, SignalSource> entry : signals.entrySet()) {
                        String key = entry.getKey();
                        ii1 task = new ii1(
                                key,
                                entry.getValue(),
                                null,
                                event,
                                session,
                                request);
                        // Tasks run in the scope held by ScopedCollector, the one given to the
                        // constructor.
                        Scope coroutineScope = (Scope) ((ScopedCollector) this).scope;
                        Launcher.launch(
                                coroutineScope,
                                EmptyContext.INSTANCE,
                                null,
                                new ws3(
                                        task,
                                        null),
                                2);
                }
                return Done.INSTANCE;
        }

        @Override
        public final Object handleDefault(i01 source, RequestContext request, Resumable continuation) {
                // Same fan-out as handleEvent, but gi1 tasks take the i01 source and request,
                // without an event or session.
                for (Map.Entry<String, SignalSource> entry : signals.entrySet()) {
                        String key = entry.getKey();
                        gi1 task = new gi1(
                                key,
                                entry.getValue(),
                                null,
                                source,
                                request);
                        Scope coroutineScope = (Scope) ((ScopedCollector) this).scope;
                        Launcher.launch(
                                coroutineScope,
                                EmptyContext.INSTANCE,
                                null,
                                new ws3(
                                        task,
                                        null),
                                2);
                }
                return Done.INSTANCE;
        }
}
