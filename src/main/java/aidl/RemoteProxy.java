/*
 * Client-side binder proxy that wraps one IBinder and sends parcels through it. transact sends the
 * request, rethrows any exception written into the reply, and hands the reply to the caller, who
 * must recycle it.
 */
package aidl;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public final class RemoteProxy implements RemoteInterface, IInterface
{
    public final IBinder remote;

    public RemoteProxy(IBinder remote)
    {
        this.remote = remote;
    }

    public final Parcel transact(Parcel data, int code)
            throws
            RemoteException
    {
        Parcel reply = Parcel.obtain();
        try
        {
            remote.transact(code, data, reply, 0);
            reply.readException();
        }
        catch (RuntimeException e)
        {
            reply.recycle();
            throw e;
        }
        finally
        {
            // The data parcel is recycled on every path through the finally block, so the caller
            // must not reuse it after transact.
            data.recycle();
        }
        return reply;
    }

    @Override
    public final IBinder asBinder()
    {
        return remote;
    }
}
