package io.jaldafen.android.data.network.wss_responses

/**
 * An in-app pop-up: the conversation it came in ([messageId]), its body as the server sent it,
 * the colour behind it and when it stops being shown (0 for never).
 */
data class PopUpMessage(
    val expirationTime: Long,
    val messageId: String,
    val sourceBodyJson: String,
    val backgroundColor: String,
)
