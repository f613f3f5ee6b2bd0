/*
 * Declares a checked exception type with no members of its own.
 */
package app.ads2;

public final class MediaLoadException extends Exception {
}
