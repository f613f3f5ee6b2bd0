/*
 * Contract for running a Runnable after a delay and discarding all pending tasks.
 */
package app.ads2;

public interface DelayedTaskRunner {
        void postDelayed(Runnable task, long delay);
        void clearQueue();
}
