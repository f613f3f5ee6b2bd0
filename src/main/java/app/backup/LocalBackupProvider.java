/*
 * Backup provider for the fixed folder LauncheriOS/backup under the public Documents directory.
 * createEntry describes what is there, setting flag 1 if launcher.db exists and flag 2 if the
 * prefs file exists. restore copies the chosen parts back into app storage, and delete removes
 * both files.
 */
package app.backup;

import com.android.launcher3.R;

import app.io.FileHelper;

import android.content.Context;
import android.net.Uri;
import android.os.Environment;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public final class LocalBackupProvider extends BackupProvider {

	@Override
	public final BackupEntry createEntry() {
		File path = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS), "LauncheriOS/backup");
		if (!path.exists()) {
			// The mkdirs result is ignored; if the folder is still missing, no files are found.
			path.mkdirs();
		}
		File file = new File(path, "launcher.db");
		int flags = 0;
		if (file.exists()) {
			flags = 1;
		}

		path = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS), "LauncheriOS/backup");
		if (!path.exists()) {
			path.mkdirs();
		}
		file = new File(path, "com.android.launcher3.prefs.xml");
		if (file.exists()) {
			flags |= 2;
		}

		String name = context.getString(R.string.local_backup_name);

		// The date is the time of this call, not the files' modified time, formatted as dd-MM-yyyy
		// HH:mm:ss with the US locale.
		SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy HH:mm:ss", Locale.US);
		Date d = new Date();
		String date = sdf.format(d);

		// For example, both files present gives flags 3, and only the prefs file gives 2.
		return new BackupEntry(name, flags, date);
	}

	@Override
	public final boolean restore(int flags) {
		File backupPath;

		File file;
		// Bit 1 selects the launcher database.
		if ((flags & 1) != 0) {
			file = context.getDatabasePath("launcher.db");
			backupPath = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS), "LauncheriOS/backup");
			if (!backupPath.exists()) {
				backupPath.mkdirs();
			}

			backupPath = new File(backupPath, "launcher.db");

			boolean result = true;
			// If the backup file is absent, result stays true, so a missing part counts as success
			// and the current file is left in place.
			if (backupPath.exists()) {
				if (file.exists()) {
					file.delete();
				}
				result = FileHelper.copyFile(backupPath, file);
			}

			// A failed database copy returns false before the preferences step runs.
			if (!result) {
				return false;
			}
		}

		if ((flags & 2) != 0) {
			// The target is built from the cache dir's parent, the app data directory, and its
			// file name differs from the name the backup copy uses.
			file = new File(context.getCacheDir().getParent(), "shared_prefs/com.ioslauncher.launcherios_preferences.xml");
			backupPath = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS), "LauncheriOS/backup");
			if (!backupPath.exists()) {
				backupPath.mkdirs();
			}

			backupPath = new File(backupPath, "com.android.launcher3.prefs.xml");
			boolean result = true;
			if (backupPath.exists()) {
				if (file.exists()) {
					file.delete();
				}
				result = FileHelper.copyFile(backupPath, file);
			}
			if (!result) {
				return false;
			}
		}

		return true;
	}

	/** The local backup is its two files: both go. */
	@Override
	public final void delete() {
		File path = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS), "LauncheriOS/backup");
		new File(path, "launcher.db").delete();
		new File(path, "com.android.launcher3.prefs.xml").delete();
	}

	public LocalBackupProvider(Context context, Uri uri) {
		super(context, uri);
	}
}
