package app.library.db;

import validation.SchemaCheckResult;

import delegates.Parser;

import app.helpers.CommonHelpers;

import app.math.CompatUtils;

import app.compat.PermissionHelper;

import schema.TableColumn;
import schema.TableIndex;
import schema.TableSchema;

import sqlite.driver.Connection;

import com.android.launcher3.applibrary.model.AppLibraryDatabase_Impl;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

public final class AppLibraryDatabaseCallback
        extends Parser {
    public final AppLibraryDatabase_Impl database;
    public AppLibraryDatabaseCallback(AppLibraryDatabase_Impl database) {
        // The first hash must stay equal to the identity_hash written in createTables, so change
        // both together.
        super(1, "1f502c60d0dbe09ff4302e0814446291", "b5f5d0739eebc9d6dda762431e5aea3d");
        this.database = database;
    }

    @Override
    public final void createTables(Connection connection) {
        // IF NOT EXISTS makes rerunning these statements harmless on an existing database.
        CommonHelpers.executeSql(connection, "CREATE TABLE IF NOT EXISTS `categories` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `category_id` INTEGER NOT NULL, `category_name` TEXT NOT NULL)");
        CommonHelpers.executeSql(connection, "CREATE UNIQUE INDEX IF NOT EXISTS `index_categories_category_id` ON `categories` (`category_id`)");
        CommonHelpers.executeSql(connection, "CREATE TABLE IF NOT EXISTS `libraryApps` (`app_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `category_id` INTEGER NOT NULL, `package_name` TEXT NOT NULL, `time_install` INTEGER)");
        CommonHelpers.executeSql(connection, "CREATE UNIQUE INDEX IF NOT EXISTS `index_libraryApps_package_name` ON `libraryApps` (`package_name`)");
        CommonHelpers.executeSql(connection, "CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // OR REPLACE with a fixed id keeps exactly one row in this table.
        CommonHelpers.executeSql(connection, "INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '1f502c60d0dbe09ff4302e0814446291')");
    }

    @Override
    public final void dropTables(Connection connection) {
        // SQLite drops each table's indexes along with it, and room_master_table is left in place.
        CommonHelpers.executeSql(connection, "DROP TABLE IF EXISTS `categories`");
        CommonHelpers.executeSql(connection, "DROP TABLE IF EXISTS `libraryApps`");
    }

    @Override
    public final void onCreate(Connection connection) {

    }

    @Override
    public final void onOpen(Connection connection) {
        database.onOpened(connection);
    }

    @Override
    public final void onPreMigrate(Connection connection) {

    }

    @Override
    public final void onPostMigrate(Connection connection) {
        PermissionHelper.postMigrate(connection);
    }

    @Override
    public final SchemaCheckResult validateSchema(Connection connection) {
        // These columns must mirror the CREATE TABLE statements in createTables. time_install is
        // the only column built with false, as it is the only one without NOT NULL.
        HashMap<String, TableColumn> hashMap = new HashMap<String, TableColumn>(3);
        hashMap.put("id", new TableColumn("id", "INTEGER", true, 1, null, 1));
        hashMap.put("category_id", new TableColumn("category_id", "INTEGER", true, 0, null, 1));
        hashMap.put("category_name", new TableColumn("category_name", "TEXT", true, 0, null, 1));
        Set set = new HashSet(0);
        Set set2 = new HashSet(1);
        set2.add(new TableIndex("index_categories_category_id", true, Arrays.asList("category_id"), Arrays.asList("ASC")));
        TableSchema expected = new TableSchema("categories", hashMap, set, set2);
        TableSchema found = CompatUtils.readTableInfo(connection, "categories");
        // Returns on the first mismatch, so libraryApps is checked only when categories matches.
        if (!expected.equals(found)) {
            return new SchemaCheckResult(false, "categories(com.android.launcher3.applibrary.model.AppCategory).\n Expected:\n" + expected + "\n Found:\n" + found);
        }
        hashMap = new HashMap<String, TableColumn>(4);
        hashMap.put("app_id", new TableColumn("app_id", "INTEGER", true, 1, null, 1));
        hashMap.put("category_id", new TableColumn("category_id", "INTEGER", true, 0, null, 1));
        hashMap.put("package_name", new TableColumn("package_name", "TEXT", true, 0, null, 1));
        hashMap.put("time_install", new TableColumn("time_install", "INTEGER", false, 0, null, 1));
        set = new HashSet(0);
        set2 = new HashSet(1);
        set2.add(new TableIndex("index_libraryApps_package_name", true, Arrays.asList("package_name"), Arrays.asList("ASC")));
        expected = new TableSchema("libraryApps", hashMap, set, set2);
        found = CompatUtils.readTableInfo(connection, "libraryApps");
        if (!expected.equals(found)) {
            return new SchemaCheckResult(false, "libraryApps(com.android.launcher3.applibrary.model.LibraryApp).\n Expected:\n" + expected + "\n Found:\n" + found);
        }
        return new SchemaCheckResult(true, null);
    }
}
