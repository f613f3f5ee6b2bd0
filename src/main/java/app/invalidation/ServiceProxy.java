/*
 * Client side of the invalidation service over an IBinder. Each method writes the descriptor first
 * and then its arguments in a fixed order, and sends transaction code 1, 2 or 3. registerCallback
 * and addCallback wait for a reply and check it for a remote exception; broadcastInvalidation is
 * one-way.
 */
package app.invalidation;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public final class ServiceProxy implements MultiInstanceInvalidationService {
    public IBinder binder;

    @Override
    public final IBinder asBinder() {
        return this.binder;
    }

    @Override
    public final void addCallback(MultiInstanceInvalidationCallback multiInstanceInvalidationCallback, int i) throws RemoteException {
        Parcel obtain = Parcel.obtain();
        Parcel obtain2 = Parcel.obtain();
        try {
            obtain.writeInterfaceToken(MultiInstanceInvalidationService.DESCRIPTOR);
            // writeStrongInterface sends the callback's binder, so the service can call back into
            // this process.
            obtain.writeStrongInterface(multiInstanceInvalidationCallback);
            obtain.writeInt(i);
            this.binder.transact(2, obtain, obtain2, 0);
            // readException rethrows any exception the remote side reported, before the reply is
            // used.
            obtain2.readException();
        } finally {
            obtain2.recycle();
            obtain.recycle();
        }
    }

    @Override
    public final void broadcastInvalidation(String[] strArr, int i) throws RemoteException {
        Parcel obtain = Parcel.obtain();
        try {
            obtain.writeInterfaceToken(MultiInstanceInvalidationService.DESCRIPTOR);
            // The int goes before the string array, the reverse of the parameter order, and the
            // receiving side must read them in this order.
            obtain.writeInt(i);
            obtain.writeStringArray(strArr);
            this.binder.transact(3, obtain, null, 1);
            obtain.recycle();
        } catch (Throwable th) {
            obtain.recycle();
            throw th;
        }
    }

    @Override
    public final int registerCallback(MultiInstanceInvalidationCallback multiInstanceInvalidationCallback, String str) throws RemoteException {
        Parcel obtain = Parcel.obtain();
        Parcel obtain2 = Parcel.obtain();
        try {
            obtain.writeInterfaceToken(MultiInstanceInvalidationService.DESCRIPTOR);
            obtain.writeStrongInterface(multiInstanceInvalidationCallback);
            obtain.writeString(str);
            this.binder.transact(1, obtain, obtain2, 0);
            obtain2.readException();
            // After the exception header, the reply holds one int, which becomes the result.
            return obtain2.readInt();
        } finally {
            obtain2.recycle();
            obtain.recycle();
        }
    }
}
