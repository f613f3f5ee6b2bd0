/*
 * Bundles a platform WebMessagePort with its WebView support-library boundary interface in two
 * public fields.
 */
package app.webview;

import android.webkit.WebMessagePort;

import org.chromium.support_lib_boundary.WebMessagePortBoundaryInterface;

public final class WebMessagePortHolder extends k1.k_2 {
    public WebMessagePort port;
    public WebMessagePortBoundaryInterface boundaryInterface;
}
