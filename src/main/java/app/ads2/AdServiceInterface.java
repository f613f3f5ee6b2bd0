/*
 * Extends Android's IInterface without adding any methods of its own.
 */
package app.ads2;

import android.os.IInterface;

public interface AdServiceInterface extends IInterface {
}
