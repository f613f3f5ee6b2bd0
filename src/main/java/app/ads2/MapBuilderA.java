/*
 * Adds nothing to vz0.a; the constructor only passes its vz0 to super.
 */
package app.ads2;

import dramerex.vz0;
import dramerex.vz0.a;

public final class MapBuilderA extends vz0.a {
    public MapBuilderA(vz0 mapBuilder) {
        super(mapBuilder);
    }
}
