/*
 * Declares one lookup that returns the Asset for an asset id.
 */
package app.ads2;

public interface AssetLookup {
    Asset lookupAsset(String assetId);
}
