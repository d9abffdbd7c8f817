/*
 * A SqliteProgram that can run as an insert, a plain execute, or an update/delete.
 */
package app.db.query;

public interface SqliteStatement extends SqliteProgram {

    long executeInsert();


    void execute();


    int executeUpdateDelete();
}
