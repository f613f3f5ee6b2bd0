/*
 * Binder interface with three calls: register a callback, add a callback, and broadcast a string
 * array with an int. DESCRIPTOR, formed by turning each $ into a dot, is written first in every
 * request.
 */
package app.invalidation;

import android.os.IInterface;
import android.os.RemoteException;

public interface MultiInstanceInvalidationService extends IInterface {
    public static final String DESCRIPTOR = "androidx$room$IMultiInstanceInvalidationService".replace('$', '.');

    void addCallback(MultiInstanceInvalidationCallback multiInstanceInvalidationCallback, int i) throws RemoteException;

    void broadcastInvalidation(String[] strArr, int i) throws RemoteException;

    int registerCallback(MultiInstanceInvalidationCallback multiInstanceInvalidationCallback, String str) throws RemoteException;
}
