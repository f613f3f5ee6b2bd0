/*
 * Creates, drops and checks the schema of a Room database with two tables, categories and
 * libraryApps. Room calls createAllTables when the file is first created and onValidateSchema to
 * compare the tables on disk with the expected shape. It calls onOpen to hand the open connection
 * to the owning database object.
 */
package app.library.db;

import androidx.room.RoomOpenDelegate.ValidationResult;

import androidx.room.RoomOpenDelegate;

import androidx.sqlite.SQLite;

import androidx.room.util.TableInfo;

import androidx.room.util.DBUtil;

import androidx.room.util.TableInfo.Column;
import androidx.room.util.TableInfo.Index;

import androidx.sqlite.SQLiteConnection;

import com.android.launcher3.applibrary.model.AppLibraryDatabase_Impl;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

public final class AppLibraryDatabaseCallback
        extends RoomOpenDelegate {
    public final AppLibraryDatabase_Impl database;
    public AppLibraryDatabaseCallback(AppLibraryDatabase_Impl database) {
        // Schema version 1, then two identity hashes. The first must equal the hash that
        // createAllTables writes into room_master_table, so a schema change has to update both
        // places together.
        super(1, "1f502c60d0dbe09ff4302e0814446291", "b59ec3f159f1be25c23522b859d85b05");
        this.database = database;
    }

    @Override
    public final void createAllTables(SQLiteConnection connection) {
        // AUTOINCREMENT keeps SQLite from reusing the ids of deleted rows. Inserting NULL into id
        // makes SQLite pick the next id.
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `categories` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `category_id` INTEGER NOT NULL, `category_name` TEXT NOT NULL)");
        // The unique index makes category_id a second key: an INSERT OR REPLACE with an existing
        // category_id removes the old row.
        SQLite.execSQL(connection, "CREATE UNIQUE INDEX IF NOT EXISTS `index_categories_category_id` ON `categories` (`category_id`)");
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `libraryApps` (`app_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `category_id` INTEGER NOT NULL, `package_name` TEXT NOT NULL, `time_install` INTEGER)");
        // The same rule applies to libraryApps keyed by package_name, so each package appears at
        // most once.
        SQLite.execSQL(connection, "CREATE UNIQUE INDEX IF NOT EXISTS `index_libraryApps_package_name` ON `libraryApps` (`package_name`)");
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // Records the identity hash that Room reads on open to detect a schema mismatch. OR
        // REPLACE keeps a rerun from failing on the fixed id.
        SQLite.execSQL(connection, "INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '1f502c60d0dbe09ff4302e0814446291')");
    }

    @Override
    public final void dropAllTables(SQLiteConnection connection) {
        // Drops only the two entity tables and leaves room_master_table in place.
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `categories`");
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `libraryApps`");
    }

    @Override
    public final void onCreate(SQLiteConnection connection) {

    }

    @Override
    public final void onOpen(SQLiteConnection connection) {
        database.onOpened(connection);
    }

    @Override
    public final void onPreMigrate(SQLiteConnection connection) {

    }

    @Override
    public final void onPostMigrate(SQLiteConnection connection) {
        // After a migration, removes the triggers Room uses to keep full-text tables in sync.
        DBUtil.dropFtsSyncTriggers(connection);
    }

    @Override
    public final ValidationResult onValidateSchema(SQLiteConnection connection) {
        // Each Column gives a name, SQL type, not-null flag and primary-key position, so id is
        // position 1 and the other columns are 0.
        HashMap<String, Column> hashMap = new HashMap<String, Column>(3);
        hashMap.put("id", new Column("id", "INTEGER", true, 1, null, 1));
        hashMap.put("category_id", new Column("category_id", "INTEGER", true, 0, null, 1));
        hashMap.put("category_name", new Column("category_name", "TEXT", true, 0, null, 1));
        Set set = new HashSet(0);
        Set set2 = new HashSet(1);
        set2.add(new Index("index_categories_category_id", true, Arrays.asList("category_id"), Arrays.asList("ASC")));
        TableInfo expected = new TableInfo("categories", hashMap, set, set2);
        // Reads the live table definition. Any difference in columns, foreign keys or indices
        // fails validation, and the message shows both definitions.
        TableInfo found = TableInfo.Companion.read(connection, "categories");
        if (!expected.equals(found)) {
            return new ValidationResult(false, "categories(com.android.launcher3.applibrary.model.AppCategory).\n Expected:\n" + expected + "\n Found:\n" + found);
        }
        hashMap = new HashMap<String, Column>(4);
        hashMap.put("app_id", new Column("app_id", "INTEGER", true, 1, null, 1));
        hashMap.put("category_id", new Column("category_id", "INTEGER", true, 0, null, 1));
        hashMap.put("package_name", new Column("package_name", "TEXT", true, 0, null, 1));
        // time_install is the only nullable column, matching the nullable Long field in
        // LibraryApp.
        hashMap.put("time_install", new Column("time_install", "INTEGER", false, 0, null, 1));
        set = new HashSet(0);
        set2 = new HashSet(1);
        set2.add(new Index("index_libraryApps_package_name", true, Arrays.asList("package_name"), Arrays.asList("ASC")));
        expected = new TableInfo("libraryApps", hashMap, set, set2);
        found = TableInfo.Companion.read(connection, "libraryApps");
        if (!expected.equals(found)) {
            return new ValidationResult(false, "libraryApps(com.android.launcher3.applibrary.model.LibraryApp).\n Expected:\n" + expected + "\n Found:\n" + found);
        }
        return new ValidationResult(true, null);
    }
}
