package androidx.room;

import androidx.sqlite.SQLiteConnection;

/**
 * Lets the shared open delegate start a database's invalidation tracker, as the delegates that sit
 * inside each generated database class do. RoomDatabase keeps that call protected, so it is reached
 * from this package.
 */
public final class OpenDelegateAccess {
    private OpenDelegateAccess() {
    }

    public static void internalInitInvalidationTracker(RoomDatabase database, SQLiteConnection connection) {
        database.internalInitInvalidationTracker(connection);
    }
}
