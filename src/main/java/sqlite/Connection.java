/*
 * A closeable database connection that compiles SQL text into Statement objects.
 */
package sqlite;

public interface Connection extends AutoCloseable {
    Statement prepare(String sql);
}
