/*
 * Declares the database operations callers rely on: transaction control, raw SQL execution,
 * statement compilation and cursor queries.
 */
package app.sqlite;

import app.sqlite.framework.SqliteStatement;

import android.database.Cursor;

import java.io.Closeable;

public interface SqliteDatabase extends Closeable {
   boolean inTransaction();

   void execSqlWithArgs(Object[] bindArgs);

   void beginTransaction();

   void setTransactionSuccessful();

   void endTransaction();

   void beginTransactionNonExclusive();

   boolean isOpen();

   void execSql(String sql);

   /**
    * Takes a SqliteQuery, which supplies its own SQL and binds its own arguments.
    */
   Cursor query(SqliteQuery query);

   SqliteStatement compileStatement(String sql);

   void yieldIfContended();

   boolean isWriteAheadLoggingEnabled();
}
