/*
 * Binds AppCategory or LibraryApp objects to INSERT OR REPLACE statements. The kind field chooses
 * both the SQL text from createQuery and the binding in bind, so the placeholders bound in bind
 * must follow the column order in that SQL.
 */
package app.library.db;

import androidx.room.EntityInsertAdapter;

import androidx.sqlite.SQLiteStatement;

public final class CategoryInsertAdapter extends EntityInsertAdapter<Object> {
    // 0 binds AppCategory rows, any other value binds LibraryApp rows
    public final int kind;

    public CategoryInsertAdapter(int kind) {
        this.kind = kind;
    }

    @Override
    public final void bind(SQLiteStatement statement, Object entity) {
        switch (kind) {
            case 0:
                {
                    AppCategory category = (AppCategory) entity;
                    // A rowId of 0 goes through nullif(?, 0), which yields NULL and lets the
                    // database assign a new id. A nonzero rowId overwrites that row.
                    statement.bindLong(1, category.rowId);
                    statement.bindLong(2, category.categoryId);
                    String categoryName = category.categoryName;
                    if (categoryName == null) {
                        statement.bindNull(3);
                    } else {
                        statement.bindText(3, categoryName);
                    }
                    return;
                }
            default:
                {
                    // Any kind other than 0 casts to LibraryApp, so the kind must match the
                    // objects passed in or the cast throws ClassCastException.
                    LibraryApp app = (LibraryApp) entity;
                    statement.bindLong(1, app.rowId);
                    statement.bindLong(2, app.categoryId);
                    String packageName = app.packageName;
                    if (packageName == null) {
                        statement.bindNull(3);
                    } else {
                        statement.bindText(3, packageName);
                    }
                    Long timeInstall = app.timeInstall;
                    if (timeInstall == null) {
                        statement.bindNull(4);
                    } else {
                        // Unboxes the Long. A null time goes to bindNull above instead, leaving
                        // the nullable column empty.
                        statement.bindLong(4, timeInstall);
                    }
                    return;
                }
        }
    }

    @Override
    public final String createQuery() {
        switch (kind) {
            case 0:
                return "INSERT OR REPLACE INTO `categories` (`id`,`category_id`,`category_name`) VALUES (nullif(?, 0),?,?)";
            default:
                return "INSERT OR REPLACE INTO `libraryApps` (`app_id`,`category_id`,`package_name`,`time_install`) VALUES (nullif(?, 0),?,?,?)";
        }
    }
}
