/*
 * Holds a single je2 reference, fixed at construction and exposed as a final field.
 */
package app.ads2;

import dramerex.je2;

public final class ConfigHolder {
    public final je2 source;

    public ConfigHolder(je2 configSource) {
        this.source = configSource;
    }
}
