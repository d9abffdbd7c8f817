package io.jaldafen.android.data.db.messages

/** A chat push already shown to the user, by its id (table `ShowedPush`). */
class ShowedPush(var id: String?)
