/*
 * Declares a closeable helper that yields the writable SqliteDatabase and reports the database's
 * name.
 */
package app.sqlite;

import java.io.Closeable;

public interface SqliteOpenHelper extends Closeable {
   SqliteDatabase getWritableDatabase();

    String getDatabaseName();

   void setWriteAheadLoggingEnabled(boolean enabled);
}
