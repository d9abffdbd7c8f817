package chatmodels

import com.google.gson.annotations.SerializedName

/**
 * Help-desk chat session as the server sends it: the session id and its expiry time (ISO 8601).
 * Its key is not "session", which every answer's envelope uses for the user's session string.
 */
data class ChatSession(@SerializedName("chat_session") val session: Session) {

    data class Session(val id: String, val time: String)
}
