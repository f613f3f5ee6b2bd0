/*
 * Client-side base for a Binder interface proxy: it builds request parcels stamped with the
 * interface descriptor and sends them through the remote IBinder. Callers get a parcel from
 * newParcel or newParcelWithToken, write their arguments, then pass it to one of the transact
 * methods. Each transact method recycles the request parcel in a finally block. Methods that
 * return the reply leave the caller to read and recycle it, while the others recycle it
 * themselves. Failures surface either as a declared RemoteException or, through rethrowUnchecked,
 * as an undeclared throwable.
 */
package app.ipc;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public abstract class BaseRemoteProxy implements IInterface {

    public final IBinder binder;
    public final String descriptor;
    /**
     * Changes behavior only in transactOneWay, where 3 means wait for a reply. The other switches
     * on it give the same result for every value.
     */
    public final int version;

    public BaseRemoteProxy(IBinder binder, String descriptor, int version) {
        super();
        this.version = version;

        this.binder = binder;
        this.descriptor = descriptor;
    }

    /**
     * The receiving stub checks this token with enforceInterface, so it must be written before any
     * argument.
     */
    public Parcel newParcel() {
        Parcel _data = Parcel.obtain();
        _data.writeInterfaceToken(descriptor);
        return _data;
    }

    /**
     * Blocks until the remote side replies. readException rethrows any exception the remote side
     * wrote into the reply, and both parcels are recycled whether or not it throws.
     */
    public void transactAndRead(Parcel parcel, int transactId) throws RemoteException  {
        final Parcel _reply = Parcel.obtain();
        try {
            binder.transact(transactId, parcel, _reply, 0);
            _reply.readException();
        } finally {
            parcel.recycle();
            _reply.recycle();
        }
    }

    /**
     * On success the caller owns the returned reply and must recycle it after reading the results.
     * A RuntimeException from transact or readException recycles the reply before it is rethrown.
     */
    public Parcel transactAndReturnReply(Parcel parcel, int transactId) throws RemoteException {
        Parcel _reply = Parcel.obtain();
        try {
            binder.transact(transactId, parcel, _reply, 0);
            _reply.readException();
            return _reply;
        } catch (RuntimeException e) {
            _reply.recycle();
            throw e;
        } finally {
            parcel.recycle();
        }
    }

    /**
     * Every version value yields the same parcel that newParcel builds.
     */
    public Parcel newParcelWithToken() {
        switch (version) {
            case 1: {
                var _data = Parcel.obtain();
                _data.writeInterfaceToken(descriptor);
                return _data;
            }
            case 2: {
                var _data = Parcel.obtain();
                _data.writeInterfaceToken(descriptor);
                return _data;
            }
            default: {
                var _data = Parcel.obtain();
                _data.writeInterfaceToken(descriptor);
                return _data;
            }
        }
    }

    /**
     * Same contract as transact, but a RemoteException, like any other throwable, leaves without a
     * throws clause through rethrowUnchecked.
     */
    public Parcel transactUnchecked(Parcel data, int transactCode) {
        try {
            var _reply = Parcel.obtain();
            try {
                binder.transact(transactCode, data, _reply, 0);
                _reply.readException();
                return _reply;
            } catch (RuntimeException e) {
                _reply.recycle();
                throw e;
            } finally {
                data.recycle();
            }
        } catch (Throwable th) {
            throw rethrowUnchecked(th);
        }
    }

    /**
     * Version 3 makes a blocking call and checks the reply for a remote exception. Any other
     * version passes flags 1 and no reply parcel, so there is nothing to read back.
     */
    public void transactOneWay(Parcel parcel, int transactId) {
        try {
            switch (version) {
                case 3:
                    var _reply = Parcel.obtain();
                    try {
                        binder.transact(transactId, parcel, _reply, 0);
                        _reply.readException();
                        return;
                    } finally {
                        parcel.recycle();
                        _reply.recycle();
                    }
                default:
                    try {
                        binder.transact(transactId, parcel, null, 1);
                        return;
                    } finally {
                        parcel.recycle();
                    }
            }
        } catch (Throwable th) {
            throw rethrowUnchecked(th);
        }
    }

    /**
     * Behaves like transactAndRead, but declares no checked exception.
     */
    public void transactAndRecycle(Parcel parcel, int transactId) {
            try {
                Parcel _reply = Parcel.obtain();
                try {
                    binder.transact(transactId, parcel, _reply, 0);
                    _reply.readException();
                    return;
                } finally {
                    parcel.recycle();
                    _reply.recycle();
                }
            } catch (Throwable th) {
                throw rethrowUnchecked(th);
            }
    }

    public Parcel transact(Parcel data, int transactCode) throws RemoteException {
        var _reply = Parcel.obtain();
        try {
            binder.transact(transactCode, data, _reply, 0);
            _reply.readException();
            return _reply;
        } catch (RuntimeException e) {
            _reply.recycle();
            throw e;
        } finally {
            data.recycle();
        }
    }

    @Override
    public final IBinder asBinder() {
        // Returns the same binder for every version.
        switch (version) {
            case 0:
                return binder;
            case 1:
                return binder;
            case 2:
                return binder;
            case 3:
                return binder;
            case 4:
                return binder;
            default:
                return binder;
        }
    }

    // Rethrows any throwable, checked ones included, without declaring it.
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        // At the throw sites T is inferred as RuntimeException, so the compiler requires no throws
        // clause. Because T erases to Throwable, the cast checks nothing and the original
        // throwable is thrown as is. The RuntimeException return type lets callers write throw
        // rethrowUnchecked(th) to end their method.
        throw (T) thrown;
    }
}
