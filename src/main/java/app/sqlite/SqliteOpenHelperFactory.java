package app.sqlite;

import app.config.OpenHelperConfiguration;

/**
 * A factory interface for creating {@link SqliteOpenHelper} instances.
 */
public interface SqliteOpenHelperFactory {
    /**
     * Creates a new {@link SqliteOpenHelper} instance.
     *
     * @param configuration The configuration needed to open
     *                      a new connection.
     * @return An instance of {@link SqliteOpenHelper}.
     */
    SqliteOpenHelper create(OpenHelperConfiguration configuration);
}
