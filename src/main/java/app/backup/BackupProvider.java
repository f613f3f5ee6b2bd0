/*
 * Reads, restores and writes launcher backups stored as zip archives, reached through a content
 * Uri or a File. A BackupProvider wraps one archive. getEntry reads and caches its info record,
 * restore streams the archive again and overwrites the database, preferences file or wallpaper for
 * each part both requested and recorded, and delete removes it. The static create gathers the same
 * three parts from the running app, clears the bits it cannot fill, and writes the info record
 * before the parts.
 */
package app.backup;

import android.app.WallpaperManager;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import app.io.FileHelper;

import org.json.JSONArray;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;
import java.util.zip.ZipOutputStream;

/**
 * One backup: a ".shed" zip at uri. It holds the entry ("info", BackupEntry's JSON array) and,
 * by the entry's flags, 1 = the launcher database, 2 = the preferences, 4 = the wallpaper.
 */
public class BackupProvider {

    public static final String MIME_TYPE = "application/vnd.launcherios.backup";
    public static final String[] MIME_TYPES = {MIME_TYPE, "application/zip", "application/octet-stream"};
    public static final String EXTENSION = "shed";

    static final String INFO_FILE = "info";
    static final String DB_FILE = "launcher.db";
    /**
     * The preferences part is stored in the archive under PREFS_FILE, but it is read from and
     * restored to PREFS_PATH under the app's data directory.
     */
    static final String PREFS_FILE = "com.android.launcher3.prefs.xml";
    static final String WALLPAPER_FILE = "wallpaper.png";
    static final String PREFS_PATH = "shared_prefs/com.ioslauncher.launcherios_preferences.xml";

    public final Context context;
    public final Uri uri;
    private BackupEntry entry;
    /**
     * entryRead is kept apart from entry so that a null result (an unreadable file) is cached too,
     * and createEntry runs at most once per provider.
     */
    private boolean entryRead;

    public BackupProvider(Context context, Uri uri) {
        this.context = context;
        this.uri = uri;
    }

    /**
     * Reads the entry from the file; null when the file is missing, empty or not a backup.
     */
    public BackupEntry createEntry() {
        // Archive entries are scanned in order until the one named INFO_FILE. An archive without
        // it, or any I/O or JSON error, falls through to null.
        try (InputStream in = context.getContentResolver().openInputStream(uri);
             ZipInputStream zip = new ZipInputStream(in)) {
            ZipEntry item;
            while ((item = zip.getNextEntry()) != null) {
                if (INFO_FILE.equals(item.getName())) {
                    ByteArrayOutputStream bytes = new ByteArrayOutputStream();
                    // Reads from a ZipInputStream stop at the end of the current entry, so only
                    // the info record's bytes are collected.
                    FileHelper.copy(zip, bytes);
                    JSONArray array = new JSONArray(bytes.toString("UTF-8"));
                    // The constructor's three arguments come from array positions 1 to 3; position
                    // 0 is not read here.
                    return new BackupEntry(array.getString(1), array.getInt(2), array.getString(3));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /** The entry, read once. */
    public final synchronized BackupEntry getEntry() {
        // Synchronized so that a worker thread calling readEntry and any other caller share one
        // read of the file.
        if (!entryRead) {
            entry = createEntry();
            entryRead = true;
        }
        return entry;
    }

    /** Reads the entry off the main thread (BackupRestoreTask mode 0). */
    public final BackupEntry readEntry() {
        return getEntry();
    }

    /** Deletes the backup's file (a long press's delete, BackupActionClickListener kind 0). */
    public void delete() {
        context.getContentResolver().delete(uri, null, null);
    }

    /**
     * Writes the parts named by flags over the launcher's database, preferences and wallpaper.
     */
    public boolean restore(int flags) {
        BackupEntry backupEntry = getEntry();
        if (backupEntry == null) {
            return false;
        }
        // Only parts both asked for and recorded in the backup are restored: flags 5 against a
        // backup holding 3 gives 1, the database alone.
        int parts = flags & backupEntry.flags;
        try (InputStream in = context.getContentResolver().openInputStream(uri);
             ZipInputStream zip = new ZipInputStream(in)) {
            ZipEntry item;
            // Parts are applied in the order their entries appear in the archive, all in a single
            // pass over the stream.
            while ((item = zip.getNextEntry()) != null) {
                String name = item.getName();
                if ((parts & 1) != 0 && DB_FILE.equals(name)) {
                    File db = context.getDatabasePath(DB_FILE);
                    // deleteDatabase removes the old file together with its journal and WAL side
                    // files before the new bytes are written, so stale log pages are not applied
                    // to the restored database.
                    context.deleteDatabase(DB_FILE);
                    writeTo(zip, db);
                } else if ((parts & 2) != 0 && PREFS_FILE.equals(name)) {
                    writeTo(zip, new File(context.getCacheDir().getParent(), PREFS_PATH));
                } else if ((parts & 4) != 0 && WALLPAPER_FILE.equals(name)) {
                    // The wallpaper is decoded straight from the current entry. An undecodable
                    // image makes restore return false.
                    Bitmap bitmap = BitmapFactory.decodeStream(zip);
                    if (bitmap == null) {
                        return false;
                    }
                    WallpaperManager.getInstance(context).setBitmap(bitmap);
                }
            }
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Copies the rest of the current entry into file, creating missing parent directories and
     * replacing any existing file.
     */
    private static void writeTo(InputStream in, File file) throws IOException {
        File parent = file.getParentFile();
        if (parent != null && !parent.exists()) {
            parent.mkdirs();
        }
        try (OutputStream out = new FileOutputStream(file)) {
            FileHelper.copy(in, out);
        }
    }

    /**
     * Writes a new backup named name holding the parts in flags to target. Returns the flags it
     * could include (a part with nothing to save is left out), or -1 when writing failed.
     */
    public static int create(Context context, String name, int flags, File target) {
        File parent = target.getParentFile();
        if (parent != null && !parent.exists()) {
            parent.mkdirs();
        }
        File db = context.getDatabasePath(DB_FILE);
        File prefs = new File(context.getCacheDir().getParent(), PREFS_PATH);
        Bitmap wallpaper = null;
        // Each part bit is cleared when there is nothing to save: flags 7 with no database file
        // and no wallpaper becomes 2. That reduced value is both recorded in the info record and
        // returned.
        if ((flags & 1) != 0 && !db.exists()) {
            flags &= ~1;
        } else if ((flags & 1) != 0) {
            // the launcher's open connection may still hold rows in the write-ahead log
            try (SQLiteDatabase database = SQLiteDatabase.openDatabase(db.getPath(), null, SQLiteDatabase.OPEN_READWRITE);
                 Cursor cursor = database.rawQuery("PRAGMA wal_checkpoint(FULL)", null)) {
                // rawQuery runs its statement only when the cursor is first moved, so moveToFirst
                // is what performs the checkpoint that folds logged rows into the file copied
                // below.
                cursor.moveToFirst();
            }
        }
        if ((flags & 2) != 0 && !prefs.exists()) {
            flags &= ~2;
        }
        if ((flags & 4) != 0) {
            wallpaper = wallpaperBitmap(context);
            if (wallpaper == null) {
                flags &= ~4;
            }
        }
        // Locale.US keeps the date's digits ASCII whatever the device locale.
        String date = new SimpleDateFormat("dd-MM-yyyy HH:mm:ss", Locale.US).format(new Date());
        try (ZipOutputStream zip = new ZipOutputStream(new FileOutputStream(target))) {
            // The info record is written first, so createEntry meets it early in its scan.
            zip.putNextEntry(new ZipEntry(INFO_FILE));
            zip.write(new BackupEntry(name, flags, date).toString().getBytes("UTF-8"));
            zip.closeEntry();
            if ((flags & 1) != 0) {
                putFile(zip, DB_FILE, db);
            }
            if ((flags & 2) != 0) {
                putFile(zip, PREFS_FILE, prefs);
            }
            if (wallpaper != null) {
                zip.putNextEntry(new ZipEntry(WALLPAPER_FILE));
                // PNG is lossless, so the quality argument has no effect here.
                wallpaper.compress(Bitmap.CompressFormat.PNG, 100, zip);
                zip.closeEntry();
            }
            return flags;
        } catch (IOException e) {
            e.printStackTrace();
            // A failed write removes the partial archive so no broken backup is left at target.
            target.delete();
            return -1;
        }
    }

    private static void putFile(ZipOutputStream zip, String name, File file) throws IOException {
        zip.putNextEntry(new ZipEntry(name));
        try (InputStream in = new java.io.FileInputStream(file)) {
            FileHelper.copy(in, zip);
        }
        zip.closeEntry();
    }

    /**
     * Returns the current wallpaper as a bitmap, or null when there is none or reading it throws.
     */
    private static Bitmap wallpaperBitmap(Context context) {
        try {
            Drawable drawable = WallpaperManager.getInstance(context).getDrawable();
            if (drawable == null) {
                return null;
            }
            if (drawable instanceof BitmapDrawable && ((BitmapDrawable) drawable).getBitmap() != null) {
                return ((BitmapDrawable) drawable).getBitmap();
            }
            // A drawable without a fixed size reports -1, which createBitmap would reject.
            // Clamping turns -1 into 1, giving a 1x1 bitmap.
            int w = Math.max(1, drawable.getIntrinsicWidth());
            int h = Math.max(1, drawable.getIntrinsicHeight());
            Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
            drawable.setBounds(0, 0, w, h);
            drawable.draw(new Canvas(bitmap));
            return bitmap;
        } catch (RuntimeException e) {
            return null;
        }
    }
}
