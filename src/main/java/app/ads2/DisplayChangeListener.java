/*
 * Reacts only to display changes: onDisplayChanged submits a new DispatchTask(0) through
 * pe2.a.submit, while added and removed events are ignored.
 */
package app.ads2;

import dramerex.pe2;

import android.hardware.display.DisplayManager;

public final class DisplayChangeListener implements DisplayManager.DisplayListener {
    @Override // android.hardware.display.DisplayManager.DisplayListener
    public final void onDisplayAdded(int i) {
    }

    @Override // android.hardware.display.DisplayManager.DisplayListener
    public final void onDisplayChanged(int i) {
        // A fresh task is built per change, so each change event queues its own task.
        pe2.a.submit(new DispatchTask(0));
    }

    @Override // android.hardware.display.DisplayManager.DisplayListener
    public final void onDisplayRemoved(int i) {
    }
}
