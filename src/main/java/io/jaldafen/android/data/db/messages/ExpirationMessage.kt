package io.jaldafen.android.data.db.messages

/** A chat message whose display has expired, by its id (table `ExpirationMessage`). */
class ExpirationMessage(var id: String?)
