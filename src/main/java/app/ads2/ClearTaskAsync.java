/*
 * Background task that sets the shared b.b.a to null and returns null; the listener goes to the
 * nd2 superclass.
 */
package app.ads2;

import dramerex.nd2;

public final class ClearTaskAsync extends nd2 {
    @Override
    public final Object doInBackground(Object[] objects) {
        // Clears the shared cached value.
        b.b.a = null;
        return null;
    }

    public ClearTaskAsync(Z4.L1_2 listener) {
        super(listener);
    }
}
