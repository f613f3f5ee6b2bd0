/*
 * Declares a provider that exposes a primary px2 and a secondary md1.
 */
package app.ads2;

import dramerex.md1;
import dramerex.px2;

public interface AdDataProvider2 {
    px2 getPrimary();

    md1 getSecondary();
}
