/*
 * Checked exception type that adds no fields or constructors of its own.
 */
package app.ads2;

public final class AdException2 extends Exception {
}
