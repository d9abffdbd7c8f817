/*
 * Binds positional SQL arguments by value type; bindDouble alone takes the value before the index.
 */
package app.db.query;

import java.io.Closeable;

public interface SqliteProgram extends Closeable {
    void bindString(int index, String value);

    void bindLong(int index, long value);

    void bindDouble(double value, int index);

    void bindNull(int index);

    void bindBlob(int index, byte[] value);
}
