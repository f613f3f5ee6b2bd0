/*
 * Callback interface that adds nothing to IInterface.
 */
package app.ads2;

import android.os.IInterface;

public interface AdServiceCallback extends IInterface {
}
