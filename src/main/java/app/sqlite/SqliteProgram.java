/*
 * Declares argument binding for a compiled SQL program; every binder takes the index first, except
 * bindBlob, which takes the value first.
 */
package app.sqlite;

import java.io.Closeable;

public interface SqliteProgram extends Closeable {

   void bindBlob(byte[] value, int index);

   void bindNull(int index);

   void bindLong(int index, long value);

   void bindString(int index, String value);

   void bindDouble(int index, double value);
}
