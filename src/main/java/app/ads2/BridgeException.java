/*
 * Checked exception whose two constructors set no message or cause; the int argument is ignored.
 */
package app.ads2;

public final class BridgeException extends Exception {
    public BridgeException() {}

    public BridgeException(int i) {}
}
