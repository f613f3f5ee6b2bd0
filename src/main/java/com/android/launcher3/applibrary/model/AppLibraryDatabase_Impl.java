/*
 * Supplies what Room needs to run AppLibraryDatabase: an open delegate made by
 * AppLibraryDatabaseCallback, an invalidation tracker over the tables categories and libraryApps,
 * table clearing, and a single lazily made AppDao that all callers of appDao share.
 */
package com.android.launcher3.applibrary.model;

import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenDelegateMarker;
import androidx.sqlite.SQLiteConnection;

import java.util.HashMap;

import app.library.db.AppDao;
import app.library.db.AppLibraryDatabaseCallback;

/** The implementation Room builds for AppLibraryDatabase, in the form Room 2.7 generates. */
public final class AppLibraryDatabase_Impl extends AppLibraryDatabase {
    /**
     * Volatile so that the double-checked creation in appDao hands other threads a fully built
     * DAO.
     */
    private volatile AppDao appDao;

    @Override
    protected RoomOpenDelegateMarker createOpenDelegate() {
        return new AppLibraryDatabaseCallback(this);
    }

    /** Called by the open delegate once the database is open. */
    public void onOpened(SQLiteConnection connection) {
        internalInitInvalidationTracker(connection);
    }

    @Override
    protected InvalidationTracker createInvalidationTracker() {
        // Both maps are empty, so there are no shadow or view tables; only these two table names
        // are watched.
        return new InvalidationTracker(this, new HashMap<String, String>(0), new HashMap<>(0), "categories", "libraryApps");
    }

    @Override
    public void clearAllTables() {
        performClear(false, "categories", "libraryApps");
    }

    @Override
    public AppDao appDao() {
        // Checked again inside the lock so two threads racing here still build only one AppDao.
        if (appDao == null) {
            synchronized (this) {
                if (appDao == null) {
                    appDao = new AppDao(this);
                }
            }
        }
        return appDao;
    }
}
