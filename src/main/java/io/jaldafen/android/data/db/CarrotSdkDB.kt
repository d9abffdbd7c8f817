package io.jaldafen.android.data.db

import androidx.room.RoomDatabase
import botactions.BotActionsDao
import io.jaldafen.android.data.db.messages.ExpirationMessageDao
import io.jaldafen.android.data.db.messages.FailSendingMessageDao
import io.jaldafen.android.data.db.popup.PopUpDao

/** Room database of the chat SDK: messages, saved files, pop-ups, triggers and bot actions. */
abstract class CarrotSdkDB : RoomDatabase() {
    abstract fun expirationMessageDao(): ExpirationMessageDao

    abstract fun botActionsDao(): BotActionsDao

    abstract fun failSendingMessageDao(): FailSendingMessageDao

    abstract fun popUpDao(): PopUpDao
}
