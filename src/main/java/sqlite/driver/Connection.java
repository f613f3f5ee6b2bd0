/*
 * Prepares statements from SQL text, and is closed through AutoCloseable when done.
 */
package sqlite.driver;

public interface Connection extends AutoCloseable {
    Statement prepare(String sql);
}
