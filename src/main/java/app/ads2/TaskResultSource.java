/*
 * Supplies a PendingResult through its single getResult method.
 */
package app.ads2;

import app.concurrent.PendingResult;

public interface TaskResultSource {
    PendingResult getResult();
}
