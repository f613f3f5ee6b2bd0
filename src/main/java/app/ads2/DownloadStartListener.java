/*
 * WebView DownloadListener whose onDownloadStart only reads the yy0.E PrefKey array into a local
 * and ignores every argument.
 */
package app.ads2;

import dramerex.yy0;
import android.webkit.DownloadListener;
import app.property.PrefKey;

public final class DownloadStartListener implements DownloadListener {
    @Override
    public final void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
        PrefKey[] prefKeyArr = yy0.E;
    }
}
