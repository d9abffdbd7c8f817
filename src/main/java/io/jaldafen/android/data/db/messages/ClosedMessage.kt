package io.jaldafen.android.data.db.messages

/** A chat message the user closed, by its id (table `ClosedMessage`). */
class ClosedMessage(var id: String?)
