/*
 * Runs one of two package-prefix statements on the connection it is given. Kind 0 reads one
 * matching libraryApps row and kind 1 deletes every matching row, while any other kind returns the
 * input unchanged. Each statement is prepared, bound, stepped and closed within one call, and any
 * exception reaches the caller unwrapped.
 */
package app.library.db;

import kotlin.Unit;


import androidx.room.util.SQLiteStatementUtil;

import kotlin.jvm.functions.Function1;



import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

public final class LibraryAppByPackageQuery implements Function1 {
    // 0 finds an app by package prefix, 1 deletes apps by package prefix, otherwise combines strings
    public final int kind;
    public final String packagePrefix;

    public LibraryAppByPackageQuery(String packagePrefix, int kind) {
        this.kind = kind;
        this.packagePrefix = packagePrefix;
    }

    @Override
    public final Object invoke(Object input) {
        try {
            Object result = null;
            switch (kind) {
                case 0: {
                    SQLiteConnection _internalArg = (SQLiteConnection)input;
                    // Appends % to the bound prefix, so com.example matches both com.example and
                    // com.example.lite. In SQLite, LIKE is case-insensitive for ASCII, and any %
                    // or _ inside the prefix acts as a wildcard.
                    final String _sql = "SELECT * FROM libraryApps WHERE package_name LIKE ? || '%' LIMIT 1";
                    // There is no ORDER BY, so when several packages match, the query does not fix
                    // which one LIMIT 1 returns.
                    final SQLiteStatement _stmt = _internalArg.prepare(_sql);
                    try {
                        String _argIndex = packagePrefix;
                        if (_argIndex == null) {
                            _stmt.bindNull(1);
                        } else {
                            _stmt.bindText(1, _argIndex);
                        }
                        // Column positions are looked up by name, so they stay correct with SELECT
                        // * whatever order the table stores its columns in.
                        final int _cursorIndexOfAppId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "app_id");
                        final int _cursorIndexOfCategoryId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "category_id");
                        final int _cursorIndexOfPackageName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "package_name");
                        final int _cursorIndexOfTimeInstall = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "time_install");
                        final LibraryApp _result;
                        // step returns false when nothing matched, which gives a null result.
                        if (_stmt.step()) {
                            final long _tmpRowId;
                            _tmpRowId = _stmt.getLong(_cursorIndexOfAppId);
                            final int _tmpCategoryId;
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
                                _tmpTimeInstall = _stmt.getLong(_cursorIndexOfTimeInstall);
                            }
                            _result = new LibraryApp(_tmpRowId, _tmpCategoryId, _tmpPackageName, _tmpTimeInstall);
                        } else {
                            _result = null;
                        }
                        return (LibraryApp)_result;
                    } finally {
                        // Closing in finally releases the statement even when binding or reading
                        // throws.
                        _stmt.close();
                    }
                }
                case 1: {
                    SQLiteConnection _internalArg = (SQLiteConnection)input;
                    final String _sql = "DELETE FROM libraryApps WHERE package_name LIKE ? || '%'";
                    final SQLiteStatement _stmt = _internalArg.prepare(_sql);
                    final int _argIndex = 1;
                    final String _argIndex_2 = packagePrefix;
                    try {
                        if (_argIndex_2 == null) {
                            _stmt.bindNull(_argIndex);
                        } else {
                            _stmt.bindText(_argIndex, _argIndex_2);
                        }
                        // A single step runs the DELETE. The result is Unit because the row count
                        // is never read.
                        _stmt.step();
                        result = Unit.INSTANCE;
                        return result;
                    } finally {
                        _stmt.close();
                    }
                }
            }
            // Reached only for kinds other than 0 and 1.
            return input;
        } catch (Throwable thrown) {
            // Catches every Throwable, unchecked ones included, and rethrows it as is.
            throw rethrow(thrown);
        }
    }

    // Rethrows checked exceptions (e.g. from close()) without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the original throwable propagates unchanged. The
        // RuntimeException return type lets callers write throw rethrow(...) so the compiler sees
        // the path end.
        throw (T) thrown;
    }
}
