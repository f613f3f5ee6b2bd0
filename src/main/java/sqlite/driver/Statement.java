/*
 * Prepared statement: bind parameters, advance through rows with step, and read the current row's
 * columns by index.
 */
package sqlite.driver;

public interface Statement extends AutoCloseable {
    long getLong(int index);

    void bindText(int index, String value);

    boolean isNull(int index);

    String getColumnText(int index);

    boolean step();

    void bindNull(int index);

    void bindLong(int index, long value);

    String getString(int index);

    int getColumnCount();

    void reset();
}
