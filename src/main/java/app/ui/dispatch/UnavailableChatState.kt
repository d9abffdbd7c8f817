/*
 * Holds the two texts the screen shows: the toolbar title and the centered message.
 */
package app.ui.dispatch

data class UnavailableChatState(
    val title: String,
    val message: String,
)
