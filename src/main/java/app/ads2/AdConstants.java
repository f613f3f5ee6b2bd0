/*
 * Holds zz0.a as the shared constant DEFAULT for every implementer.
 */
package app.ads2;

import dramerex.zz0;

public interface AdConstants {
    zz0 DEFAULT = zz0.a;
}
