/*
 * Holds one shared constant, the default value taken from ww0.a.
 */
package app.ads2;

import dramerex.ww0;

public interface AdConstants2 {
    public static final ww0 DEFAULT_VALUE = ww0.a;
}
