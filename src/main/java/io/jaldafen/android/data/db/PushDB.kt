package io.jaldafen.android.data.db

import androidx.room.RoomDatabase

/** Room database of the chat SDK's shown pushes, kept in its own file. */
abstract class PushDB : RoomDatabase()
