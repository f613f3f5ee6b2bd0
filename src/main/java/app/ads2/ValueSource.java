package app.ads2;

/**
 * Contract of five Object getters: one takes no argument, the others take an n5.h_2, an n5.n_2 or
 * a boolean.
 */
public interface ValueSource {
    Object getValue();

    Object getValueFor(n5.h_2 key);

    Object getValueForRequest(n5.n_2 request);

    Object getCachedValue();

    Object getFlagValue(boolean defaultValue);
}
