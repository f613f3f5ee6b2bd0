/*
 * Produces a database object chosen by kind from its payload: a compiled statement for a query
 * (6), an in-memory database (11) or a configured SQLite open helper (14). Any other kind returns
 * Unit. Each case casts the payload to its own type, so the payload must match the kind.
 */
package app.ads;

import app.invalidation.AppDatabase;
import app.invalidation.ResultHolder;
import app.library.db.ContextHolder;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;
import app.sqlite.DatabaseConfig;
import app.sqlite.DatabaseHelper;
import app.database.DatabaseCallback;
import app.support.DbRefHolder;
import android.content.Context;
import java.io.File;

/**
 * Library cases of ActionRunner, moved out unchanged with the same kind numbers: Room's statement
 * compile (6), the in-memory database open (11) and the SQLite open helper's creation (14).
 */
public final class ActionRunnerLibrary implements Function0 {
    public final int kind;
    public final Object payload;

    public ActionRunnerLibrary(int i, Object obj) {
        this.kind = i;
        this.payload = obj;
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        Object obj = this.payload;
        switch (this.kind) {
            case 6:
                ResultHolder resultHolder = (ResultHolder) obj;
                String query = resultHolder.createQuery();
                AppDatabase appDatabase = (AppDatabase) resultHolder.database;
                appDatabase.getClass();
                // Both assertions run before getWritableDatabase, so the database is opened and
                // the statement compiled only after they return.
                appDatabase.assertNotMainThread();
                appDatabase.assertNotSuspendingTransaction();
                return appDatabase.getOpenHelper().getWritableDatabase().compileStatement(query);
            case 11:
                return ((ContextHolder) obj).openDatabase(":memory:");
            case 14:
                DatabaseConfig databaseConfig = (DatabaseConfig) obj;
                String str2 = databaseConfig.name;
                DatabaseCallback databaseCallback = databaseConfig.callback;
                String str3 = databaseConfig.name;
                Context context = databaseConfig.context;
                // The helper gets a path under the no-backup directory only when a name is set and
                // useNoBackupDirectory is true. A null name or a false flag passes the name
                // unchanged. str2 and str3 read the same field.
                DatabaseHelper databaseHelper = (str2 == null || !databaseConfig.useNoBackupDirectory) ? new DatabaseHelper(context, str3, new DbRefHolder(28), databaseCallback) : new DatabaseHelper(context, new File(context.getNoBackupFilesDir(), str3).getAbsolutePath(), new DbRefHolder(28), databaseCallback);
                // Write-ahead logging is set before the helper is returned, so callers receive it
                // already configured.
                databaseHelper.setWriteAheadLoggingEnabled(databaseConfig.writeAheadLoggingEnabled);
                return databaseHelper;
        }
        return unit;
    }
}
