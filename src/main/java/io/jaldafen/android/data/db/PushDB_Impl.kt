package io.jaldafen.android.data.db

import androidx.room.InvalidationTracker
import androidx.room.RoomOpenDelegate
import database.DatabaseOpenDelegate

/** Room database implementation of [PushDB]; its schema is index 4 of [DatabaseOpenDelegate]. */
class PushDB_Impl : PushDB() {

    override fun clearAllTables() {
        super.performClear(false, "ShowedPush")
    }

    override fun createInvalidationTracker(): InvalidationTracker =
        InvalidationTracker(this, mutableMapOf(), mutableMapOf(), "ShowedPush")

    override fun createOpenDelegate(): RoomOpenDelegate = DatabaseOpenDelegate(this)
}
