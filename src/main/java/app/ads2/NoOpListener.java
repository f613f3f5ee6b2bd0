package app.ads2;

/**
 * Final class that implements AdListenerDefaults2 and adds no members of its own.
 */
public final class NoOpListener
        implements AdListenerDefaults2 {
}
