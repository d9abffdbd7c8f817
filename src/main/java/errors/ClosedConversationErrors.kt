package errors

import retrofit2.HttpException

/**
 * Tells a send that the chat server refused because the conversation is closed: an HTTP error
 * whose answer names the closed conversation ("conversation_closed").
 */
object ClosedConversationErrors {

    fun isClosed(e: Throwable): Boolean {
        // Peeks a copy of the body, so a caller can still read the error body afterwards.
        val source = (e as? HttpException)?.response()?.errorBody()?.source() ?: return false
        source.request(Long.MAX_VALUE)
        return source.buffer.clone().readUtf8().contains("conversation_closed")
    }

    fun isClosedConversation(e: Throwable): Boolean? = isClosed(e)

    fun matches(e: Throwable): Boolean = isClosed(e)
}
