/*
 * Decides whether a WebView feature is usable, with mode choosing the test. Mode 0 needs the
 * parent class's b() plus a minimum loaded WebView version code, mode 1 needs b(), MULTI_PROCESS
 * support and multi-process actually enabled, and any other mode needs MULTI_PROFILE support plus
 * b().
 */
package app.webview;

import android.content.pm.PackageInfo;
import android.os.Build;

import androidx.webkit.WebViewCompat;
import androidx.webkit.WebViewFeature;

public final class WebViewMultiProcessFeature extends b_2 {
    public final int mode;

    public WebViewMultiProcessFeature(String str, String str2, int i) {
        super(str, str2, 2);
        this.mode = i;
    }

    @Override // l1.b_2
    public final boolean b() {
        PackageInfo currentLoadedWebViewPackage;
        long versionCode;
        long longVersionCode;
        int i = this.mode;
        if (i == 0) {
            if (super.b() && (currentLoadedWebViewPackage = WebViewCompat.getCurrentLoadedWebViewPackage()) != null) {
                // From API 28 the long version code is read. Older releases expose only the int
                // versionCode field.
                if (Build.VERSION.SDK_INT >= 28) {
                    longVersionCode = androidx.core.content.pm.PackageInfoCompat.getLongVersionCode(currentLoadedWebViewPackage);
                    versionCode = longVersionCode;
                } else {
                    versionCode = currentLoadedWebViewPackage.versionCode;
                }
                if (versionCode >= 636700000L) {
                    return true;
                }
            }
            return false;
        }
        // Any mode other than 0 or 1 falls into the multi-profile check.
        if (i != 1) {
            if (!WebViewFeature.isFeatureSupported("MULTI_PROFILE")) {
                return false;
            }
            return super.b();
        }
        if (super.b() && WebViewFeature.isFeatureSupported("MULTI_PROCESS")) {
            return WebViewCompat.isMultiProcessEnabled();
        }
        return false;
    }
}
