package app.backup;

/**
 * Told when a BackupState's entry has been read (BackupRestoreTask mode 0).
 */
public interface BackupItemBindable {

    void refresh();
}
