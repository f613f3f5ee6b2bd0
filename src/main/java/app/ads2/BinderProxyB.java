/*
 * Implements AdServiceCallback over BaseRemoteProxy; the constructor only forwards the binder,
 * string and int.
 */
package app.ads2;

import android.os.IBinder;
import app.ipc.BaseRemoteProxy;

public final class BinderProxyB extends BaseRemoteProxy implements AdServiceCallback {
    public BinderProxyB(IBinder iBinder, String str, int i9) {
        super(iBinder, str, i9);
    }
}
