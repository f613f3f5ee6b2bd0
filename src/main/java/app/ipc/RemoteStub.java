/*
 * Server-side base for a Binder object that receives incoming transactions and passes each one to
 * a subclass handler chosen by mode. The constructor registers the object as the local
 * implementation of the given descriptor, so a same-process queryLocalInterface gets this object
 * directly. onTransact checks each call before dispatching it. Codes up to 16777215 must begin
 * with the matching interface token, while larger codes are first offered to Binder's own
 * handling. Subclasses implement the abstract handlers and return whether they recognized the
 * code.
 */
package app.ipc;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public abstract class RemoteStub extends Binder implements IInterface {

    /**
     * Fixed at construction, this selects the handler onTransact calls: 0 uses handleRequest, 1
     * uses handleDefaultRequest, 2 and 3 use handleReplyRequest, and any other value uses
     * handleCustomRequest.
     */
    public final int mode;

    public RemoteStub(String interfaceDescriptor, int mode) {
        super();
        this.mode = mode;
        switch (mode) {
            case 1:
                attachInterface(this, interfaceDescriptor);
                return;
            case 2:
                attachInterface(this, interfaceDescriptor);
                return;
            case 3:
                attachInterface(this, interfaceDescriptor);
                return;
            case 4:
                attachInterface(this, interfaceDescriptor);
                return;
            default:
                attachInterface(this, interfaceDescriptor);
                return;
        }
    }

    public abstract boolean handleRequest(int i, Parcel parcel, Parcel parcel2);

    /**
     * Unless a subclass overrides it, mode 1 reports every code as unhandled.
     */
    public boolean handleDefaultRequest(int requestCode, Parcel parcel, Parcel parcel2) {
        return false;
    }

    /**
     * Receives the data parcel and the code in swapped order, and gets no reply parcel.
     */
    public abstract boolean handleReplyRequest(Parcel parcel, int i);

    public abstract boolean handleCustomRequest(int requestId, Parcel parcel, Parcel reply);

    @Override
    public final IBinder asBinder() {
        int mode = this.mode;
        return this;
    }

    @Override
    public final boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        switch (mode) {
            case 0:
                // Codes above this bound skip the token check. If Binder's built-in handling does
                // not claim one, it still reaches the mode's handler.
                if (code > 16777215) {
                    if (super.onTransact(code, data, reply, flags)) {
                        return true;
                    }
                } else {
                    // enforceInterface throws SecurityException when the parcel's token does not
                    // match this descriptor, which stops the call before any handler runs.
                    data.enforceInterface(getInterfaceDescriptor());
                }
                return handleRequest(code, data, reply);
            case 1:
                if (code > 16777215) {
                    if (super.onTransact(code, data, reply, flags)) {
                        return true;
                    }
                } else {
                    data.enforceInterface(getInterfaceDescriptor());
                }
                return handleDefaultRequest(code, data, reply);
            case 2:
                if (code > 16777215) {
                    if (super.onTransact(code, data, reply, flags)) {
                        return true;
                    }
                } else {
                    data.enforceInterface(getInterfaceDescriptor());
                }
                return handleReplyRequest(data, code);
            case 3:
                if (code > 16777215) {
                    if (super.onTransact(code, data, reply, flags)) {
                        return true;
                    }
                } else {
                    data.enforceInterface(getInterfaceDescriptor());
                }
                return handleReplyRequest(data, code);
            default:
                if (code > 16777215) {
                    if (super.onTransact(code, data, reply, flags)) {
                        return true;
                    }
                } else {
                    data.enforceInterface(getInterfaceDescriptor());
                }
                return handleCustomRequest(code, data, reply);
        }
    }
}
