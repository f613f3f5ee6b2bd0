/*
 * Handler subclass bound to the looper it is given, optionally with a Callback that sees each
 * message before handleMessage; the int arguments of two constructors are not stored.
 */
package app.ipc;

import android.os.Handler;
import android.os.Looper;

public class MainHandler extends Handler {

    public MainHandler(Looper looper, int i) {
        super(looper);
        Looper.getMainLooper();
    }

    public MainHandler(Looper looper, Callback callback) {
        super(looper, callback);
        Looper.getMainLooper();
    }

    public MainHandler(Looper looper) {
        super(looper);
    }

    public MainHandler(Looper looper, Callback callback, int i) {
        super(looper, callback);
    }
}
