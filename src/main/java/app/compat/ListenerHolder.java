/*
 * Installs a Callback and, if pending is set, invokes the new one right away; installing the same
 * callback again does nothing.
 */
package app.compat;

public final class ListenerHolder {
    public Callback listener;
    public boolean pending;
    public boolean busy;

    public final void setListener(Callback callback) {
        synchronized (this) {
            // Blocks in wait() while busy is set, retrying after an interrupt; the callback is
            // invoked only after leaving the synchronized block, so it runs without this monitor.
            while (this.busy) {
                try {
                    wait();
                } catch (InterruptedException unused) {
                }
            }
            if (this.listener == callback) {
                return;
            }
            this.listener = callback;
            if (!this.pending) {
                return;
            }
        }
        // invoked outside the lock
        callback.invoke();
    }
}
