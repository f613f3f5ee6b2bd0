package app.ads2;

import dramerex.iv2;

/**
 * Contract that accepts or rejects iv2 values; MultiTaskProcessor kind 1 calls accepts.
 */
public interface ViewabilityFilter {
    boolean accepts(iv2 vc);

    boolean rejects(iv2 vc);
}
