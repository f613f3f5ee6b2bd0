package com.android.launcher3.applibrary.model;

import android.content.Context;

import androidx.room.Room;
import androidx.room.RoomDatabase;

import app.library.db.AppDao;

/**
 * The App Library's Room database: the tables `categories` (AppCategory) and `libraryApps`
 * (LibraryApp), version 1 (see AppLibraryDatabaseCallback). Room finds AppLibraryDatabase_Impl
 * beside it by name.
 */
public abstract class AppLibraryDatabase extends RoomDatabase {
    public static final String NAME = "app_library.db";

    /** The one database of the process; null until first asked for. */
    public static volatile AppLibraryDatabase instance;

    public abstract AppDao appDao();

    public static AppLibraryDatabase getInstance(Context context) {
        if (instance == null) {
            synchronized (AppLibraryDatabase.class) {
                if (instance == null) {
                    instance = Room.databaseBuilder(context.getApplicationContext(), AppLibraryDatabase.class, NAME).build();
                }
            }
        }
        return instance;
    }
}
