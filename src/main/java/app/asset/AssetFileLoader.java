/*
 * Holds what is needed to load an asset-backed file: the path, the target file, an executor, a
 * LoadCallback, and a key byte table chosen by SDK level. openAssetStream opens an asset through a
 * file descriptor and reports compressed-asset failures to the callback. notifyResult passes
 * results on through the executor. chunks, header and loaded start empty or false, and no code
 * here sets them.
 */
package app.asset;

import android.content.res.AssetManager;
import android.os.Build;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.Serializable;
import java.util.concurrent.Executor;

public final class AssetFileLoader {
    public final LoadCallback callback;
    public final Executor executor;
    public final File file;
    public Chunk[] chunks;
    public byte[] header;
    public final String path;
    public boolean loaded = false;
    public final byte[] key;

    public AssetFileLoader(AssetManager assetManager, Executor executor, LoadCallback callback, String path, File file) {
        this.executor = executor;
        this.callback = callback;
        this.path = path;
        this.file = file;
        // SDK levels 24 to 34 map to KeyTables entries in the groups shown. Any other level, lower
        // or higher, leaves key null, so users of key must allow for that.
        int sdkInt = Build.VERSION.SDK_INT;
        if (sdkInt <= 34) {
            switch (sdkInt) {
                case 24:
                case 25:
                    this.key = KeyTables.KEY_24_25;
                    return;
                case 26:
                    this.key = KeyTables.KEY_26;
                    return;
                case 27:
                    this.key = KeyTables.KEY_27;
                    return;
                case 28:
                case 29:
                case 30:
                    this.key = KeyTables.KEY_28_30;
                    return;
                case 31:
                case 32:
                case 33:
                case 34:
                    this.key = KeyTables.KEY_31_34;
                    return;
            }
        }
        this.key = null;
    }

    public final FileInputStream openAssetStream(AssetManager assetManager, String filename) throws IOException {
        try {
            // AssetManager.openFd works only for assets stored uncompressed. A compressed one
            // throws FileNotFoundException, and the message check below tells that case apart from
            // a missing asset.
            return assetManager.openFd(filename).createInputStream();
        } catch (FileNotFoundException e) {
            String message = e.getMessage();
            if (message != null && message.contains("compressed")) {
                callback.onFailure2();
            }
            // Both kinds of FileNotFoundException return null, so callers must check for it; other
            // IOExceptions propagate.
            return null;
        }
    }

    public final void notifyResult(int kind, Serializable payload) {
        // Kind and payload travel with this loader in a TaskRunnableLibrary, so the work runs on
        // whatever thread the executor uses, not the caller's.
        TaskRunnableLibrary task = new TaskRunnableLibrary(kind, 0, this, payload);
        executor.execute(task);
    }
}
