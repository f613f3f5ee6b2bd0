/*
 * Pairs a fixed string key with a mutable AppEntry slot and weight.
 */
package app.allapps;

public final class NamedSlot {
    public final String key;

    public AppEntry slot;

    public float weight;

    public NamedSlot(String key) {
        this.key = key;
    }
}
