/*
 * Contract that exposes a ze2, a gp3 and an AdRequest through three getters.
 */
package app.ads2;

import dramerex.gp3;
import dramerex.ze2;

public interface AdDataProvider {
    ze2 getAdCache();
    gp3 getAdConfig();
    AdRequest getAdRequest();
}
