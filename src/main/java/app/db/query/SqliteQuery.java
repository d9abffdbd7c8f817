/*
 * Pairs SQL text with a routine that binds its arguments into a SqliteProgram.
 */
package app.db.query;

public interface SqliteQuery {
    String getSql();

    void bindTo(SqliteProgram program);
}
