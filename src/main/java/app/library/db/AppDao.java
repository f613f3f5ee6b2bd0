package app.library.db;

import androidx.room.RoomDatabase;
import androidx.room.util.DBUtil;
import androidx.room.util.SQLiteStatementUtil;
import androidx.sqlite.SQLiteStatement;

import java.util.ArrayList;
import java.util.List;

/**
 * The App Library DAO, in the form Room 2.7 generates: each call runs one of the statements of
 * this package on a connection of its database (owner). Calls block, so callers run them off the
 * main thread (the App Library's coroutines use Dispatchers.IO).
 */
public final class AppDao {
    public final RoomDatabase owner;
    private final CategoryInsertAdapter categoryInsert = new CategoryInsertAdapter(0);
    private final CategoryInsertAdapter appInsert = new CategoryInsertAdapter(1);

    public AppDao(RoomDatabase owner) {
        this.owner = owner;
    }

    /** Inserts the category, replacing the row with the same category_id. */
    public void insert(AppCategory category) {
        DBUtil.performBlocking(owner, false, true, connection -> {
            categoryInsert.insert(connection, category);
            return null;
        });
    }

    /** Inserts the app, replacing the row with the same package_name. */
    public void insert(LibraryApp app) {
        DBUtil.performBlocking(owner, false, true, connection -> {
            appInsert.insert(connection, app);
            return null;
        });
    }

    /** Stores the app's changed category: its row is replaced by package_name. */
    public void updateApp(LibraryApp app) {
        insert(app);
    }

    /** The first app whose package_name starts with the prefix, or null. */
    public LibraryApp getAppLibraryByPackage(String packagePrefix) {
        return (LibraryApp) DBUtil.performBlocking(owner, true, false, new LibraryAppByPackageQuery(packagePrefix, 0));
    }

    /** Deletes every app whose package_name starts with the prefix. */
    public void deleteByPackageName(String packagePrefix) {
        DBUtil.performBlocking(owner, false, true, new LibraryAppByPackageQuery(packagePrefix, 1));
    }

    @SuppressWarnings("unchecked")
    public ArrayList<LibraryApp> getLibraryAppsByCategory(int categoryId) {
        return (ArrayList<LibraryApp>) DBUtil.performBlocking(owner, true, false, new LibraryAppsByCategoryQuery(categoryId));
    }

    /** Every app row, newest install first. */
    public ArrayList<LibraryApp> getAllLibraryApps() {
        return DBUtil.performBlocking(owner, true, false, connection -> {
            SQLiteStatement statement = connection.prepare("SELECT * FROM libraryApps order by time_install DESC");
            try {
                int appId = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "app_id");
                int categoryId = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "category_id");
                int packageName = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "package_name");
                int timeInstall = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "time_install");
                ArrayList<LibraryApp> list = new ArrayList<>();
                while (statement.step()) {
                    list.add(new LibraryApp(statement.getLong(appId), (int) statement.getLong(categoryId),
                            statement.getText(packageName),
                            statement.isNull(timeInstall) ? null : statement.getLong(timeInstall)));
                }
                return list;
            } finally {
                statement.close();
            }
        });
    }

    public List<AppCategory> getAllCategories() {
        return DBUtil.performBlocking(owner, true, false, connection -> {
            SQLiteStatement statement = connection.prepare("SELECT * FROM categories");
            try {
                int id = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "id");
                int categoryId = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "category_id");
                int name = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "category_name");
                ArrayList<AppCategory> list = new ArrayList<>();
                while (statement.step()) {
                    list.add(new AppCategory((int) statement.getLong(categoryId), statement.getLong(id), statement.getText(name)));
                }
                return list;
            } finally {
                statement.close();
            }
        });
    }
}
