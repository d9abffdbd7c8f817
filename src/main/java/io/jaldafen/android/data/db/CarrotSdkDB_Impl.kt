/*
 * Implements the hooks Room calls on the SDK database: clearing and change tracking both use the
 * one TABLES list, opening goes to DatabaseOpenDelegate, and each DAO is built once on first use.
 */
package io.jaldafen.android.data.db

import androidx.room.InvalidationTracker
import androidx.room.RoomOpenDelegate
import botactions.BotActionsDao
import botactions.BotActionsDao_Impl
import io.jaldafen.android.data.db.messages.ExpirationMessageDao
import io.jaldafen.android.data.db.messages.ExpirationMessageDao_Impl
import io.jaldafen.android.data.db.messages.FailSendingMessageDao
import io.jaldafen.android.data.db.messages.FailSendingMessageDao_Impl
import database.DatabaseOpenDelegate
import io.jaldafen.android.data.db.popup.PopUpDao
import io.jaldafen.android.data.db.popup.PopUpDao_Impl

/**
 * Room database implementation of the chat SDK; its schema is index 3 of [DatabaseOpenDelegate].
 */
class CarrotSdkDB_Impl : CarrotSdkDB() {

    /**
     * The false tells Room there are no foreign keys to switch off while every table in TABLES is
     * emptied.
     */
    override fun clearAllTables() {
        super.performClear(false, *TABLES)
    }

    /**
     * The two empty maps declare no shadow tables and no views, so observers hear only of writes
     * to the listed tables.
     */
    override fun createInvalidationTracker(): InvalidationTracker =
        InvalidationTracker(this, mutableMapOf(), mutableMapOf(), *TABLES)

    override fun createOpenDelegate(): RoomOpenDelegate = DatabaseOpenDelegate(this)

    /**
     * Kotlin's default lazy is synchronized, so concurrent first calls still share one DAO.
     */
    private val expirationMessageDao by lazy { ExpirationMessageDao_Impl(this) }
    private val botActionsDao by lazy { BotActionsDao_Impl(this) }
    private val failSendingMessageDao by lazy { FailSendingMessageDao_Impl(this) }
    private val popUpDao by lazy { PopUpDao_Impl(this) }

    override fun expirationMessageDao(): ExpirationMessageDao = expirationMessageDao

    override fun botActionsDao(): BotActionsDao = botActionsDao

    override fun failSendingMessageDao(): FailSendingMessageDao = failSendingMessageDao

    override fun popUpDao(): PopUpDao = popUpDao

    private companion object {
        /**
         * A table left out of this list is neither cleared nor reported to observers.
         */
        val TABLES = arrayOf(
            "ReadMessage", "SendingMessageToBroadcastReceiver", "SavedFile", "ClosedMessage", "ExpirationMessage",
            "FailSendingMessage", "ShowedPush", "PopUpDbEntity", "TriggerDbEntity", "bot_actions",
        )
    }
}
