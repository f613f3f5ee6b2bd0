/*
 * Receives APK checksums from PackageManager and passes one string to the held A.i_2. That string
 * is the encoded value of the first matching checksum, or an empty string if the list is null or
 * has no match.
 */
package app.ads2;

import android.content.pm.ApkChecksum;
import android.content.pm.PackageManager;

import java.util.List;

public final class ChecksumCallback implements PackageManager.OnChecksumsReadyListener {
    public final A.i_2 callback;

    public ChecksumCallback(A.i_2 callback) {
        this.callback = callback;
    }

    @Override
    public final void onChecksumsReady(List<ApkChecksum> list) {
        A.i_2 callback = this.callback;
        if (list == null) {
            callback.a("");
            return;
        }
        // If reading the list or encoding a value throws, the error is swallowed and the
        // empty-string fallback below still runs.
        try {
            int size = list.size();
            for (int i = 0; i < size; i++) {
                ApkChecksum apkChecksum = list.get(i);
                // Type 8 is the whole-file SHA-256 checksum.
                if (apkChecksum.getType() == 8) {
                    callback.a(l6.e_2.f.f().c(apkChecksum.getValue()));
                    return;
                }
            }
        } catch (Throwable th) {
        }
        callback.a("");
    }
}
