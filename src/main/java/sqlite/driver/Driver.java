/*
 * Entry point that opens a Connection to the database file the caller names.
 */
package sqlite.driver;

public interface Driver {
    Connection open(String filename);
}
