package io.jaldafen.android.data.db

import androidx.room.InvalidationTracker
import androidx.room.RoomOpenDelegate
import database.DatabaseOpenDelegate

/**
 * Room database implementation of the chat SDK; its schema is index 3 of [DatabaseOpenDelegate].
 */
class CarrotSdkDB_Impl : CarrotSdkDB() {

    override fun clearAllTables() {
        super.performClear(false, *TABLES)
    }

    override fun createInvalidationTracker(): InvalidationTracker =
        InvalidationTracker(this, mutableMapOf(), mutableMapOf(), *TABLES)

    override fun createOpenDelegate(): RoomOpenDelegate = DatabaseOpenDelegate(this)

    private companion object {
        val TABLES = arrayOf(
            "ReadMessage", "SendingMessageToBroadcastReceiver", "SavedFile", "ClosedMessage", "ExpirationMessage",
            "FailSendingMessage", "ShowedPush", "PopUpDbEntity", "TriggerDbEntity", "bot_actions",
        )
    }
}
