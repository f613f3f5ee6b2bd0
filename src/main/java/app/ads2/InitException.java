/*
 * Checked exception that carries only the message handed to Exception.
 */
package app.ads2;

public final class InitException extends Exception {

    public InitException(String message) {
        super(message);
    }
}
