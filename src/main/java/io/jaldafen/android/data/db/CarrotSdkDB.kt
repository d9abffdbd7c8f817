package io.jaldafen.android.data.db

import androidx.room.RoomDatabase

/** Room database of the chat SDK: messages, saved files, pop-ups, triggers and bot actions. */
abstract class CarrotSdkDB : RoomDatabase()
