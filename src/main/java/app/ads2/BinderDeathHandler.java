/*
 * Reacts to the death of a remote binder by failing everything the shared lc3 still holds. First
 * each request in manager.d has its callback failed and the list is cleared. Then, holding the
 * manager.f lock, each callback in manager.e is failed and the set is cleared.
 */
package app.ads2;

import dramerex.lc3;
import dramerex.x93;

import app.result.ResultCallback;

import android.os.IBinder;
import android.os.RemoteException;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;

public final class BinderDeathHandler implements IBinder.DeathRecipient {
    public final lc3 manager;

    public BinderDeathHandler(lc3 serviceManager) {
        this.manager = serviceManager;
    }

    @Override
    public final void binderDied() {
        lc3 manager = this.manager;
        manager.b.a("reportBinderDeath", new Object[0]);
        // The method goes on only when manager.j holds null; any value there ends it with
        // ClassCastException before any callback is told.
        if (manager.j.get() != null) {
            throw new ClassCastException();
        }
        manager.b.a("%s : Binder has died.", new Object[]{manager.c});
        ArrayList<x93> pendingRequests = (ArrayList<x93>) manager.d;

        for (x93 request : pendingRequests) {
            RemoteException ex = new RemoteException(StringUtils.append(
                    new StringBuilder(), manager.c, " : Binder has died."));
            ResultCallback callback = request.a;
            // A request without a callback gets no notice but is still removed by the clear below.
            if (callback != null) {
                callback.onFailure(ex);
            }
        }
        manager.d.clear();
        // The set in manager.e is walked and emptied only while manager.f is held.
        synchronized (manager.f) {
            HashSet<ResultCallback> listeners = (HashSet<ResultCallback>) manager.e;
            Iterator<ResultCallback> it = listeners.iterator();
            while (it.hasNext()) {
                ResultCallback listener = it.next();
                RemoteException ex = new RemoteException(
                        manager.c + " : Binder has died.");
                listener.onFailure(ex);
            }
            manager.e.clear();
        }
    }
}
