package io.jaldafen.android.data.db.popup

/** A row of the `PopUpDbEntity` table: a pop-up the SDK stored (columns id, state, bodyJson, backgroundColor, expirationTime). */
data class PopUpDbEntity(
    val messageId: String,
    val state: String,
    val sourceBodyJson: String,
    val backgroundColor: String,
    val expirationTime: Long,
) {
    companion object {
        const val STATE_NEW = "new"
        const val STATE_SHOWED = "showed"
    }
}
