package app.session

/**
 * The server session the client sends with each request; SessionStore keeps it.
 */
interface SessionProvider {
    fun getSession(): String?

    fun setSession(session: String?)
}
