/*
 * Exposes one boolean flag, read through resolveFlag under the key gads:pc:evict_ad_on_impression
 * with FALSE as the fallback, then unboxed.
 */
package app.ads2;

import dramerex.br;

import app.core.ComponentHolder;

public final class AdCacheFlags extends ComponentHolder {
    public AdCacheFlags(AdConstants2 adConstants2) {
        super(adConstants2);
    }
    public final boolean isEvictAdOnImpression() {
        return ((Boolean) resolveFlag("gads:pc:evict_ad_on_impression", 
                                      Boolean.FALSE, br.a$12)
               ).booleanValue();
    }
}
