/*
 * Declares no members of its own; it only extends Ad, giving banner code a distinct type.
 */
package app.ads3;

import ads.Ad;

public interface BannerAd extends Ad {
}
