package app.ads2;

/**
 * Final class with no members; only the type itself can be used.
 */
public final class EmptyHolder {

}
