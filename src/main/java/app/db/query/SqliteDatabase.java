/*
 * Handle to an open SQLite database covering transactions, raw and bound queries, compiled
 * statements, schema version, size limits and write-ahead logging, released through Closeable.
 */
package app.db.query;

import android.content.ContentValues;
import android.database.Cursor;
import android.os.CancellationSignal;

import java.io.Closeable;
import java.util.List;

public interface SqliteDatabase extends Closeable {
    boolean inTransaction();

    void setMaximumSize(long maximumSize);

    boolean isDbLocked();

    void endTransaction();

    int update(ContentValues values, Object[] bindArgs);

    /**
     * Works like query, but the Android CancellationSignal lets a caller abort the query while it
     * runs.
     */
    Cursor queryWithCancel(SqliteQuery query, CancellationSignal cancellationSignal);

    void setVersion(int version);

    SqliteStatement compileStatement(String sql);

    void beginTransaction();

    boolean yieldIfContended();

    Cursor query(SqliteQuery query);

    void execSqlWithArgs(Object[] bindArgs);

    long getMaximumSize();

    String getPath();

    int getVersion();

    boolean isOpen();

    void setTransactionSuccessful();

    List getAttachedDbs();

    boolean needsUpgrade();

    void execSql(String sql);

    Cursor rawQuery(String sql);

    boolean isReadOnly();

    boolean isWriteAheadLoggingEnabled();

    long getPageSize();

    void disableWriteAheadLogging();

    void beginTransactionNonExclusive();
}
