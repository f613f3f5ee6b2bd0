/*
 * Schedules one transport event on a named backend and reports the outcome to a callback. The four
 * untyped fields are read by position: first is the EventScheduler, second the EventDestination,
 * third the ScheduleCallback and fourth the TransportEvent. The switch has only a default case, so
 * kind has no effect. The backend is looked up in the scheduler's registry by the destination's
 * backend name, and it decorates the event. A CallbackTask of kind 4, holding the scheduler, the
 * destination and the decorated event, then runs as a critical section of the scheduler's guard.
 * The callback gets null on success or the exception on failure.
 */
package app.launcher.tasks;

import backends.Backend;
import eventstore.EventStore;
import httpbackend.HttpBackend;
import httpengine.CallbackTask;
import scheduler.EventScheduler;
import synchronization.CriticalSectionGuard;
import transport.EventDestination;
import transport.TransportEvent;
import transportapi.ScheduleCallback;
import java.util.logging.Logger;

/**
 * Library case of DispatchRunnable (the default: Google datatransport event scheduling), moved out unchanged; needs the library internals.
 */
public final class DispatchRunnableLibrary implements Runnable {
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;

    public DispatchRunnableLibrary(Object first, Object second, Object third, Object fourth, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
    }

    @Override
    public final void run() {
        Object first = this.first;
        Object fourth = this.fourth;
        Object third = this.third;
        Object second = this.second;
        switch (this.kind) {
            default:
                {
                    EventDestination destination = (EventDestination) second;
                    String backendName = destination.backendName;
                    ScheduleCallback callback = (ScheduleCallback) third;
                    TransportEvent event = (TransportEvent) fourth;
                    EventScheduler scheduler = (EventScheduler) first;
                    // getClass() throws NullPointerException on a null scheduler before any
                    // lookup, and the catch below then reports it to the callback.
                    scheduler.getClass();
                    Logger logger = EventScheduler.LOGGER;
                    try {
                        Backend transport = scheduler.backendRegistry.get(backendName);
                        // An unregistered backend is reported through the callback as an
                        // IllegalArgumentException instead of being thrown.
                        if (transport == null) {
                            String message = "Transport backend '" + backendName + "' is not registered";
                            logger.warning(message);
                            callback.onSchedule(new IllegalArgumentException(message));
                        } else {
                            // Every registered backend is cast to HttpBackend. Any other type
                            // throws here, and the catch below reports that to the callback.
                            TransportEvent decorated = ((HttpBackend) transport).decorate(event);
                            CriticalSectionGuard guard = scheduler.guard;
                            CallbackTask task = new CallbackTask(4, scheduler, destination, decorated);
                            ((EventStore) guard).runCriticalSection(task);
                            // This is reached only after the critical section returns. A throw
                            // there skips it, and the callback gets that exception instead.
                            callback.onSchedule(null);
                        }
                    } catch (Exception e) {
                        // A null exception message gives the text "Error scheduling event null".
                        logger.warning("Error scheduling event " + e.getMessage());
                        // If onSchedule(null) above throws, this catch calls the callback a second
                        // time with that exception.
                        callback.onSchedule(e);
                    }
                    return;
                }
        }
    }
}
