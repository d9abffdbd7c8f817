package io.jaldafen.android.data.db.messages

/** A chat message the user has read, by its id (table `ReadMessage`). */
class ReadMessage(var id: String?)
