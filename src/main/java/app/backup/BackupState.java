/*
 * Holds a backup provider, the entry read from it (null until loaded) and an optional callback to
 * refresh once that entry arrives.
 */
package app.backup;

import kotlin.jvm.internal.Intrinsics;

public final class BackupState {
    public final BackupProvider backup;
    public BackupItemBindable callback;
    public BackupEntry result;

    public BackupState(BackupProvider backupProvider) {
        Intrinsics.checkNotNullParameter(backupProvider, "backup");
        this.backup = backupProvider;
    }
}
