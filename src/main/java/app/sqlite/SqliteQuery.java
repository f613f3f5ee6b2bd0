/*
 * Pairs a SQL string with the logic that binds that query's arguments onto a SqliteProgram.
 */
package app.sqlite;

public interface SqliteQuery {

   String getSql();

   void bindTo(SqliteProgram program);
}
