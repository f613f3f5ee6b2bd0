package app.dispatch;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * The launcher's database, databases/launcher.db (the file the backup copies). Table favorites
 * holds every item on the home screen, in the hotseat and in folders, in Launcher3's columns;
 * table workspaceScreens holds the ids of the home screen pages in page order.
 */
public class LauncherDatabaseHelper extends SQLiteOpenHelper {
    public static final String DATABASE_NAME = "launcher.db";
    private static final int DATABASE_VERSION = 1;

    public static final String TABLE_FAVORITES = "favorites";
    public static final String TABLE_WORKSPACE_SCREENS = "workspaceScreens";

    private static LauncherDatabaseHelper instance;

    private final Context context;
    private boolean maxIdsRead;
    private long maxItemId;
    private long maxScreenId;

    private LauncherDatabaseHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
        this.context = context;
    }

    /** One helper per application (a new one when the process hosts a new application). */
    public static synchronized LauncherDatabaseHelper getInstance(Context context) {
        Context appContext = context.getApplicationContext();
        if (instance == null || instance.context != appContext) {
            if (instance != null) {
                instance.close();
            }
            instance = new LauncherDatabaseHelper(appContext);
        }
        return instance;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE " + TABLE_FAVORITES + " ("
                + "_id INTEGER PRIMARY KEY,"
                + "title TEXT,"
                + "intent TEXT,"
                + "container INTEGER,"
                + "screen INTEGER,"
                + "cellX INTEGER,"
                + "cellY INTEGER,"
                + "spanX INTEGER,"
                + "spanY INTEGER,"
                + "itemType INTEGER,"
                + "appWidgetId INTEGER NOT NULL DEFAULT -1,"
                + "profileId INTEGER,"
                + "rank INTEGER NOT NULL DEFAULT 0"
                + ");");
        db.execSQL("CREATE TABLE " + TABLE_WORKSPACE_SCREENS + " ("
                + "_id INTEGER PRIMARY KEY,"
                + "screenRank INTEGER"
                + ");");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    /** A new id for a favorites row, one above the largest id in the table. */
    public synchronized long generateNewItemId() {
        readMaxIds();
        return ++maxItemId;
    }

    /** A new id for a home screen page, one above the largest id in the table (0 when empty). */
    public synchronized long generateNewScreenId() {
        readMaxIds();
        return ++maxScreenId;
    }

    private void readMaxIds() {
        if (!maxIdsRead) {
            maxItemId = getMaxId(TABLE_FAVORITES, 0);
            maxScreenId = getMaxId(TABLE_WORKSPACE_SCREENS, -1);
            maxIdsRead = true;
        }
    }

    private long getMaxId(String table, long emptyValue) {
        Cursor c = getReadableDatabase().rawQuery("SELECT MAX(_id) FROM " + table, null);
        long id = emptyValue;
        try {
            if (c.moveToNext() && !c.isNull(0)) {
                id = c.getLong(0);
            }
        } finally {
            c.close();
        }
        return id;
    }

    public long insert(ContentValues values) {
        return getWritableDatabase().insert(TABLE_FAVORITES, null, values);
    }

    public void update(long id, ContentValues values) {
        getWritableDatabase().update(TABLE_FAVORITES, values, "_id=?", new String[]{String.valueOf(id)});
    }

    public void delete(long id) {
        getWritableDatabase().delete(TABLE_FAVORITES, "_id=?", new String[]{String.valueOf(id)});
    }
}
