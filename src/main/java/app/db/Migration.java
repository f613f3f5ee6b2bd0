/*
 * Base for a schema migration from startVersion to endVersion; subclasses apply the change to a
 * SqliteDatabase in migrate.
 */
package app.db;

import app.sqlite.SqliteDatabase;

public abstract class Migration {
    public final int endVersion;
    public final int startVersion;

    public Migration(int startVersion, int endVersion) {
        this.startVersion = startVersion;
        this.endVersion = endVersion;
    }

    public abstract void migrate(SqliteDatabase database);
}
