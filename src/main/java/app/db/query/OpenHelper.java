/*
 * Names and opens a database, handing out writable SqliteDatabase handles and a
 * write-ahead-logging switch.
 */
package app.db.query;

import java.io.Closeable;

public interface OpenHelper extends Closeable {

    String getDatabaseName();


    SqliteDatabase getWritableDatabase();

    void setWriteAheadLoggingEnabled(boolean enabled);
}
