/*
 * UpdateListener that ignores every update it receives.
 */
package app.ads2;

import app.events.UpdateInfo;
import app.events.UpdateListener;

public final class NoOpListener2 implements UpdateListener {
    @Override
    public final void onUpdate(UpdateInfo updateInfo) {
    }
}
