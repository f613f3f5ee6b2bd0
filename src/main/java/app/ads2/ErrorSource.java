/*
 * Single-method interface for anything that can report a Throwable.
 */
package app.ads2;

public interface ErrorSource {
    Throwable getError();
}
