/*
 * Abstract Binder base for the service side, sharing RemoteInterface with RemoteProxy.
 * DEFAULT_CODE is fixed at zero.
 */
package aidl;

import android.os.Binder;
import android.os.IInterface;

public abstract class RemoteStub extends Binder implements RemoteInterface, IInterface
{
    public static final int DEFAULT_CODE;

    static
    {
        DEFAULT_CODE = 0;
    }
}
