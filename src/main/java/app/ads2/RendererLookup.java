/*
 * Finds an AdRenderer by name. It prefers rendererMap and wraps a hit there in d02 together with
 * this lookup. Otherwise it falls back to multiFormatAdRendererMap, and returns null if neither
 * map has the name.
 */
package app.ads2;

import dramerex.d02;
import app.function.EditModeCallback;
import app.runtime.EditModeHandler;
import app.runtime.Intrinsics;

public final class RendererLookup implements AssetLookup {
    public final EditModeHandler context;
    public final AssetLookup multiFormatAdRendererMap;
    public final AssetLookup rendererMap;

    /**
     * Both maps must be non-null, and the callback must be an EditModeHandler or the cast throws.
     */
    public RendererLookup(AssetLookup assetLookup, AssetLookup assetLookup2, EditModeCallback editModeCallback) {
        Intrinsics.checkNotNullParameter(assetLookup, "multiFormatAdRendererMap");
        Intrinsics.checkNotNullParameter(assetLookup2, "rendererMap");
        this.multiFormatAdRendererMap = assetLookup;
        this.rendererMap = assetLookup2;
        this.context = (EditModeHandler) editModeCallback;
    }

    @Override
    public final AdRenderer lookupAsset(String str) {
        Intrinsics.checkNotNullParameter(str, "name");
        AdRenderer adRenderer = this.rendererMap.lookupAsset(str);
        if (adRenderer != null) {
            return new d02(adRenderer, this);
        }
        AssetLookup assetLookup = this.multiFormatAdRendererMap;
        // The fallback map is queried twice and the second result is returned unwrapped.
        if (assetLookup.lookupAsset(str) != null) {
            return assetLookup.lookupAsset(str);
        }
        return null;
    }
}
