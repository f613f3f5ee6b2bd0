/*
 * Drives the backup screens end to end. It makes a backup through the list's create button and the
 * new-backup form, then uses a row's long-press dialog to share, restore and delete it. It also
 * restores a saved home layout and feeds in broken or empty backup files. Each test starts from a
 * cleared model and settings store, an AsyncTask executor that runs background work at once, and
 * an emptied temporary folder set as both external storage roots. The helpers build activities,
 * lay out the list so rows exist and idle the main looper, because results are delivered through
 * it.
 */
package com.android.launcher3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.android.launcher3.backup.BackupListActivity;
import com.android.launcher3.backup.NewBackupActivity;
import com.android.launcher3.backup.RestoreBackupActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.time.Duration;

import app.backup.BackupEntry;
import app.backup.BackupProvider;
import app.dispatch.LauncherApp;
import app.util.AppInstanceHolder;
import app.dispatch.LauncherDatabaseHelper;

@RunWith(RobolectricTestRunner.class)
public class BackupTest {

    /** One storage folder for the whole class: the FileProvider keeps the root it first saw. */
    private static File storage;

    private Context context;

    @Before
    public void setUp() throws Exception {
        // each test is a new process: no model and no settings store kept from the last one
        LauncherApp.instance = null;
        AppInstanceHolder.launcherPrefs = null;
        context = RuntimeEnvironment.getApplication();
        // BackupRestoreTask runs its background part at once; its result still goes through the main looper.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        // one shared storage, as on a device: the FileProvider's external-path holds Documents
        if (storage == null) {
            storage = Files.createTempDirectory("storage").toFile();
        }
        // Emptied on every run, so files written by one test never show up in the next test's
        // list.
        deleteContents(storage);
        ShadowEnvironment.setExternalStorageDirectory(storage.toPath());
        ShadowEnvironment.setExternalStoragePublicDirectory(storage.toPath());
    }

    /**
     * Depth first: a folder's contents go before the folder itself, since File.delete does not
     * remove a non-empty directory; listFiles gives null for a plain file, which ends the
     * recursion there.
     */
    private static void deleteContents(File folder) {
        File[] files = folder.listFiles();
        for (File file : files == null ? new File[0] : files) {
            deleteContents(file);
            file.delete();
        }
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Builds the list through its whole start-up, then idles the main looper so that anything it
     * posts while loading has run.
     */
    private BackupListActivity openList() {
        BackupListActivity list = Robolectric.buildActivity(BackupListActivity.class).setup().get();
        idle();
        return list;
    }

    private View row(BackupListActivity list, int position) {
        RecyclerView recycler = list.findViewById(R.id.list);
        // The recycler has no window here, so it is measured and laid out at a fixed 1080 by 1920;
        // the holder lookup below finds no rows until they are laid out.
        recycler.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        recycler.layout(0, 0, 1080, 1920);
        idle();
        return recycler.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Makes a backup the way the list does: its create button, then NewBackupActivity's form. */
    private BackupListActivity makeBackup(String name, boolean homescreen, boolean settings) {
        BackupListActivity list = openList();
        // Row 0 holds the create and restore buttons, so backups start at row 1: adapter item 0 is
        // shown in row 1, which is why the tests read row 1 for the first backup.
        row(list, 0).findViewById(R.id.button_create_backup).performClick();
        // The list starts the form for a result; the request is kept so that the form's answer can
        // be delivered back with the same intent.
        ShadowActivity.IntentForResult request = shadowOf(list).getNextStartedActivityForResult();
        assertEquals(NewBackupActivity.class.getName(), request.intent.getComponent().getClassName());
        // The form is built from the exact intent the list sent, as if the system had started it.
        NewBackupActivity form = Robolectric.buildActivity(NewBackupActivity.class, request.intent).setup().get();
        ((EditText) form.findViewById(R.id.backup_name)).setText(name);
        ((CheckBox) form.findViewById(R.id.backup_content_homescreen)).setChecked(homescreen);
        ((CheckBox) form.findViewById(R.id.backup_content_settings)).setChecked(settings);
        form.findViewById(R.id.backup_fab).performClick();
        // The file is written off the main thread; the progress shows until it is done.
        assertEquals(View.VISIBLE, ((View) form.progressView.getValue()).getVisibility());
        // The form only finishes once the write's result has come back through the main looper,
        // which the idle below runs.
        assertFalse(form.isFinishing());
        idle();
        assertTrue(form.isFinishing());
        // Hands the form's result code and data back to the list, as the system would when the
        // form finishes, then idles so that the list acts on it.
        shadowOf(list).receiveResult(request.intent, shadowOf(form).getResultCode(), shadowOf(form).getResultIntent());
        idle();
        return list;
    }

    private static File backupFolder() {
        // Backups live in a fixed subfolder of the public Documents directory, which setUp points
        // at the temporary storage.
        return new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS), "launcherios/backup");
    }

    @Test
    public void newBackupHoldsTheChosenPartsAndShowsInTheList() throws Exception {
        LauncherTest.installApp("org.example.mail", "Mail");
        LauncherTest.startHome();
        // Puts a value into the default preferences file, so the settings store is not empty when
        // it is backed up.
        context.getSharedPreferences("com.ioslauncher.launcherios_preferences", 0).edit().putString("probe", "1").commit();

        BackupListActivity list = makeBackup("Monday", true, true);

        assertTrue(new File(backupFolder(), "Monday.shed").exists());
        assertEquals(1, list.getAdapter().items.size());
        BackupEntry entry = list.getAdapter().getItem(0).getEntry();
        assertEquals("Monday", entry.name);
        // Both parts were chosen in the form, so both flag bits are set.
        assertEquals(1 | 2, entry.flags);
        TextView title = row(list, 1).findViewById(android.R.id.title);
        assertEquals("Monday", title.getText().toString());
        // The loading shimmer fades out and gives the name its colour back.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(1f, title.getAlpha(), 0f);
        assertTrue(Color.alpha(title.getCurrentTextColor()) > 0);
    }

    @Test
    public void newBackupWantsANameAndAPart() {
        // The first tap uses the form exactly as it opens, and it must not finish.
        NewBackupActivity form = Robolectric.buildActivity(NewBackupActivity.class).setup().get();
        form.findViewById(R.id.backup_fab).performClick();
        assertFalse(form.isFinishing());
        ((EditText) form.findViewById(R.id.backup_name)).setText("x");
        ((CheckBox) form.findViewById(R.id.backup_content_homescreen)).setChecked(false);
        ((CheckBox) form.findViewById(R.id.backup_content_settings)).setChecked(false);
        // A name alone is not enough: with both parts unchecked the tap is still refused.
        form.findViewById(R.id.backup_fab).performClick();
        assertFalse(form.isFinishing());
        // No backup was written: either the folder does not exist or it is empty.
        assertFalse(backupFolder().exists() && backupFolder().list().length > 0);
    }

    @Test
    public void longPressOpensSharesAndDeletesABackup() throws Exception {
        LauncherTest.startHome();
        BackupListActivity list = makeBackup("Saved", true, false);

        // A long press on a row's container opens the dialog that getDialogView returns, titled
        // with the backup's name.
        row(list, 1).findViewById(R.id.container).performLongClick();
        assertEquals("Saved", ((TextView) list.getDialogView().findViewById(android.R.id.title)).getText().toString());
        list.getDialogView().findViewById(R.id.button_share_backup).performClick();
        Intent chooser = shadowOf(list).getNextStartedActivity();
        // Sharing goes through a chooser, so the actual send intent is the chooser's EXTRA_INTENT;
        // it carries the backup's uri as its stream.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("application/vnd.launcherios.backup", send.getType());
        assertEquals(list.getAdapter().getItem(0).uri, send.getParcelableExtra(Intent.EXTRA_STREAM));

        row(list, 1).findViewById(R.id.container).performLongClick();
        list.getDialogView().findViewById(R.id.button_restore_backup).performClick();
        Intent open = shadowOf(list).getNextStartedActivity();
        assertEquals(RestoreBackupActivity.class.getName(), open.getComponent().getClassName());
        // Restore passes the backup's uri to RestoreBackupActivity as a string extra, not as the
        // intent's data.
        assertEquals(list.getAdapter().getItem(0).uri.toString(), open.getStringExtra("uri"));

        row(list, 1).findViewById(R.id.container).performLongClick();
        // Pressing the button with id button_rename_backup removes the backup: the adapter empties
        // and the file is gone.
        list.getDialogView().findViewById(R.id.button_rename_backup).performClick();
        assertEquals(0, list.getAdapter().items.size());
        assertFalse(new File(backupFolder(), "Saved.shed").exists());
        // A newly opened list also finds nothing, so the removal reached storage and not only the
        // adapter.
        assertEquals(0, openList().getAdapter().items.size());
    }

    @Test
    public void restoreBringsBackTheSavedLayout() throws Exception {
        for (int i = 0; i < 3; i++) {
            LauncherTest.installApp("org.example.app" + i, "App " + i);
        }
        ActivityController<? extends Activity> home = LauncherTest.startHome();
        // These places before the backup are the expected result after the restore.
        String place0 = LauncherTest.place(LauncherTest.findIcon((Launcher) home.get(), "org.example.app0"));
        String place1 = LauncherTest.place(LauncherTest.findIcon((Launcher) home.get(), "org.example.app1"));
        home.pause().stop().destroy();
        BackupListActivity list = makeBackup("Layout", true, false);

        // the layout changes after the backup: the two apps swap places
        swapPlaces("org.example.app0", "org.example.app1");

        // A plain tap on a backup row starts the restore screen.
        row(list, 1).findViewById(R.id.container).performClick();
        Intent open = shadowOf(list).getNextStartedActivity();
        RestoreBackupActivity restore = Robolectric.buildActivity(RestoreBackupActivity.class, open).setup().get();
        idle();
        assertEquals("Layout", ((EditText) restore.findViewById(R.id.backup_name)).getText().toString());
        // The form shows the backup's name, and the settings box is disabled for a backup made
        // without the settings part.
        assertFalse(((CheckBox) restore.findViewById(R.id.backup_content_settings)).isEnabled());
        restore.findViewById(R.id.backup_fab).performClick();
        idle();

        // After the restore, the status reads the restarting message and a success flag is stored
        // in the default preferences.
        assertEquals(restore.getString(R.string.restore_restarting), restore.getStatusText().getText().toString());
        assertTrue(context.getSharedPreferences("com.ioslauncher.launcherios_preferences", 0).getBoolean("pref_restoreSuccess", false));
        // the restore ends the process; here the next start gets a new model and database connection
        java.lang.reflect.Field helper = LauncherDatabaseHelper.class.getDeclaredField("instance");
        helper.setAccessible(true);
        ((LauncherDatabaseHelper) helper.get(null)).close();
        helper.set(null, null);
        LauncherApp.instance = null;
        Launcher again = (Launcher) LauncherTest.startHome().get();
        assertEquals(place0, LauncherTest.place(LauncherTest.findIcon(again, "org.example.app0")));
        assertEquals(place1, LauncherTest.place(LauncherTest.findIcon(again, "org.example.app1")));
    }

    /**
     * Swaps two apps' rows in launcher.db's favorites table directly, so the live layout differs
     * from the backup. Rows are matched with a LIKE pattern, which takes any row whose intent
     * contains the package text.
     */
    private void swapPlaces(String pkgA, String pkgB) {
        SQLiteDatabase db = SQLiteDatabase.openDatabase(context.getDatabasePath("launcher.db").getPath(), null, 0);
        String[] columns = {"container", "screen", "cellX", "cellY"};
        ContentValues a = place(db, pkgA, columns);
        // Both places are read before either update; a read after the first update would see the
        // value already swapped.
        ContentValues b = place(db, pkgB, columns);
        db.update("favorites", b, "intent LIKE ?", new String[] {"%" + pkgA + "%"});
        db.update("favorites", a, "intent LIKE ?", new String[] {"%" + pkgB + "%"});
        db.close();
    }

    /**
     * Copies the given integer columns of the first favorites row whose intent contains pkg into
     * ContentValues, ready to be written onto another row; the test fails if no row matches.
     */
    private static ContentValues place(SQLiteDatabase db, String pkg, String[] columns) {
        ContentValues values = new ContentValues();
        try (Cursor c = db.query("favorites", columns, "intent LIKE ?", new String[] {"%" + pkg + "%"}, null, null, null)) {
            assertTrue(c.moveToFirst());
            for (String column : columns) {
                values.put(column, c.getInt(c.getColumnIndexOrThrow(column)));
            }
        }
        return values;
    }

    @Test
    public void brokenOrEmptyBackupFilesGiveTheErrorPath() throws Exception {
        // Two files are placed in the backup folder: one holding text that is not a backup and one
        // of zero bytes.
        backupFolder().mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(backupFolder(), "broken.shed"))) {
            out.write("not a backup".getBytes());
        }
        File empty = new File(backupFolder(), "empty.shed");
        empty.createNewFile();

        BackupListActivity list = openList();
        // Both files are listed even though neither can be read.
        assertEquals(2, list.getAdapter().items.size());
        View row = row(list, 1);
        // An unreadable backup shows the unknown-name label, and its dialog hides the restore
        // button.
        assertEquals(list.getString(R.string.backup_unknown_app_name),
                ((TextView) row.findViewById(android.R.id.title)).getText().toString());
        row.findViewById(R.id.container).performLongClick();
        assertEquals(View.GONE, list.getDialogView().findViewById(R.id.button_restore_backup).getVisibility());

        // the document picker's answer opens the restore screen, which reports the error
        row(list, 0).findViewById(R.id.button_restore_backup).performClick();
        ShadowActivity.IntentForResult pick = shadowOf(list).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_OPEN_DOCUMENT, pick.intent.getAction());
        assertEquals("application/vnd.launcherios.backup", pick.intent.getType());
        shadowOf(list).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(empty)));
        Intent open = shadowOf(list).getNextStartedActivity();
        RestoreBackupActivity restore = Robolectric.buildActivity(RestoreBackupActivity.class, open).setup().get();
        idle();
        assertEquals(restore.getString(R.string.restore_failed), restore.getStatusText().getText().toString());
        // BackupProvider.restore, called directly on the empty file, also returns false.
        assertFalse(new BackupProvider(context, Uri.fromFile(empty)).restore(1));
    }
}
