/*
 * Accessors for a banner's size list, configuration, single size and fluid flag.
 */
package app.ads3;

import common.AdConfig;

import java.util.List;

public interface BannerInfo {
    List getAdSizes();
    AdConfig getConfig();
    AdSize getAdSize();
    boolean isFluid();
}
