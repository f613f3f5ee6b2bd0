/*
 * Abstract base that joins RemoteStub, built with null and 0, to AdapterInterface; DEFAULT_FLAGS
 * is 0.
 */
package app.ads2;

import app.ipc.RemoteStub;

public abstract class BaseAdapter extends RemoteStub implements AdapterInterface {
    public static final int DEFAULT_FLAGS;

    static {
        DEFAULT_FLAGS = 0;
    }

    protected BaseAdapter() {
        super(null, 0);
    }
}
