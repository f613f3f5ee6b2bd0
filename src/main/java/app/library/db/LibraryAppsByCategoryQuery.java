/*
 * Reads every libraryApps row in one category from the connection it is given and returns them as
 * an ArrayList of LibraryApp, newest install time first. The statement is closed before returning,
 * and an empty category yields an empty list.
 */
package app.library.db;

import androidx.room.util.SQLiteStatementUtil;

import kotlin.jvm.functions.Function1;

import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

import java.util.ArrayList;

public final class LibraryAppsByCategoryQuery implements Function1 {
    public final int categoryId;

    public LibraryAppsByCategoryQuery(int categoryId) {
        this.categoryId = categoryId;
    }

    @Override
    public final Object invoke(Object input) {
        try {
            SQLiteConnection _internalArg = (SQLiteConnection)input;
            int _latestVal = categoryId;
            // SQLite sorts NULL below every number, so DESC puts rows without an install time
            // last: times 300, NULL, 100 come out as 300, 100, NULL.
            final String _sql = "SELECT * FROM libraryApps WHERE category_id = ? order by time_install DESC";
            SQLiteStatement _stmt = _internalArg.prepare(_sql);
            try {
                int _argIndex = 1;
                // The int category id is widened and bound as a 64-bit value.
                _stmt.bindLong(_argIndex, _latestVal);
                final int _cursorIndexOfAppId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "app_id");
                final int _cursorIndexOfCategoryId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "category_id");
                final int _cursorIndexOfPackageName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "package_name");
                final int _cursorIndexOfTimeInstall = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "time_install");
                final ArrayList<LibraryApp> _collectionItem = new ArrayList<LibraryApp>();
                // Each step moves to the next row until it returns false, adding one LibraryApp
                // per row.
                while (_stmt.step()) {
                    final LibraryApp _item;
                    final long _tmpRowId;
                    _tmpRowId = _stmt.getLong(_cursorIndexOfAppId);
                    final int _tmpCategoryId;
                    // Narrowed to int to fit the LibraryApp field. Values written from an int come
                    // back unchanged.
                    _tmpCategoryId = (int) _stmt.getLong(_cursorIndexOfCategoryId);
                    final String _tmpPackageName;
                    if (_stmt.isNull(_cursorIndexOfPackageName)) {
                        _tmpPackageName = null;
                    } else {
                        _tmpPackageName = _stmt.getText(_cursorIndexOfPackageName);
                    }
                    final Long _tmpTimeInstall;
                    if (_stmt.isNull(_cursorIndexOfTimeInstall)) {
                        _tmpTimeInstall = null;
                    } else {
                        // Read as a boxed Long so that a missing install time stays null instead
                        // of becoming 0.
                        _tmpTimeInstall = _stmt.getLong(_cursorIndexOfTimeInstall);
                    }
                    _item = new LibraryApp(_tmpRowId, _tmpCategoryId, _tmpPackageName, _tmpTimeInstall);
                    _collectionItem.add(_item);
                }
                return _collectionItem;
            } finally {
                _stmt.close();
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // Rethrows checked exceptions (e.g. from close()) without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The erased cast lets the caught throwable propagate without wrapping.
        throw (T) thrown;
    }
}
