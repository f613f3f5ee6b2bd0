/*
 * Adds no members; a final subclass of SearchContainer with identical behaviour.
 */
package app.allapps;

public final class DefaultScrollCallback extends SearchContainer {
}
