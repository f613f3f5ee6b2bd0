/*
 * Checked exception whose two constructors set no message; the int argument is ignored.
 */
package app.ads2;

public final class LoadException extends Exception {
    public LoadException() {}

    public LoadException(int i) {}
}
