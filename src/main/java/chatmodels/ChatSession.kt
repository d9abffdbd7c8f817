package chatmodels

/**
 * Help-desk chat session as the server sends it: the session id and its expiry time (ISO 8601).
 */
data class ChatSession(val session: Session) {

    data class Session(val id: String, val time: String)
}
