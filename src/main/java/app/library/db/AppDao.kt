package app.library.db

import androidx.room.RoomDatabase
import androidx.room.util.performSuspending
import androidx.room.util.getColumnIndexOrThrow
import java.util.ArrayList

/**
 * The App Library DAO, in the form Room 2.7 generates for suspending queries: each call runs one
 * of the statements of this package on a connection of its database (owner), off the caller's
 * thread.
 */
class AppDao(@JvmField val owner: RoomDatabase) {
    private val categoryInsert = CategoryInsertAdapter(0)
    private val appInsert = CategoryInsertAdapter(1)

    /** Inserts the category, replacing the row with the same category_id. */
    suspend fun insert(category: AppCategory) {
        performSuspending(owner, false, true) { categoryInsert.insert(it, category) }
    }

    /** Inserts the app, replacing the row with the same package_name. */
    suspend fun insert(app: LibraryApp) {
        performSuspending(owner, false, true) { appInsert.insert(it, app) }
    }

    /** Stores the app's changed category: its row is replaced by package_name. */
    suspend fun updateApp(app: LibraryApp) = insert(app)

    /** The first app whose package_name starts with the prefix, or null. */
    suspend fun getAppLibraryByPackage(packagePrefix: String): LibraryApp? =
        performSuspending(owner, true, false, LibraryAppByPackageQuery(packagePrefix, 0)) as LibraryApp?

    /** Deletes every app whose package_name starts with the prefix. */
    suspend fun deleteByPackageName(packagePrefix: String) {
        performSuspending(owner, false, true, LibraryAppByPackageQuery(packagePrefix, 1))
    }

    @Suppress("UNCHECKED_CAST")
    suspend fun getLibraryAppsByCategory(categoryId: Int): ArrayList<LibraryApp> =
        performSuspending(owner, true, false, LibraryAppsByCategoryQuery(categoryId)) as ArrayList<LibraryApp>

    /** Every app row, newest install first. */
    suspend fun getAllLibraryApps(): ArrayList<LibraryApp> = performSuspending(owner, true, false) { connection ->
        val statement = connection.prepare("SELECT * FROM libraryApps order by time_install DESC")
        try {
            val appId = getColumnIndexOrThrow(statement, "app_id")
            val categoryId = getColumnIndexOrThrow(statement, "category_id")
            val packageName = getColumnIndexOrThrow(statement, "package_name")
            val timeInstall = getColumnIndexOrThrow(statement, "time_install")
            val list = ArrayList<LibraryApp>()
            while (statement.step()) {
                list.add(LibraryApp(statement.getLong(appId), statement.getLong(categoryId).toInt(), statement.getText(packageName),
                    if (statement.isNull(timeInstall)) null else statement.getLong(timeInstall)))
            }
            list
        } finally {
            statement.close()
        }
    }

    suspend fun getAllCategories(): ArrayList<AppCategory> = performSuspending(owner, true, false) { connection ->
        val statement = connection.prepare("SELECT * FROM categories")
        try {
            val id = getColumnIndexOrThrow(statement, "id")
            val categoryId = getColumnIndexOrThrow(statement, "category_id")
            val name = getColumnIndexOrThrow(statement, "category_name")
            val list = ArrayList<AppCategory>()
            while (statement.step()) {
                list.add(AppCategory(statement.getLong(categoryId).toInt(), statement.getLong(id), statement.getText(name)))
            }
            list
        } finally {
            statement.close()
        }
    }
}
