/*
 * Checked exception with no message or fields; its type alone signals it.
 */
package app.ads2;

public final class LoadFailedException extends Exception {
}
