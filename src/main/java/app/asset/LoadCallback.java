/*
 * Callback for asset loading: onResult gets a kind code and its payload, and AssetFileLoader calls
 * onFailure2 when openFd fails on a compressed asset.
 */
package app.asset;

import java.io.Serializable;

public interface LoadCallback {
    void onResult(int kind, Serializable payload);
    void onFailure2();
}
