package chatmodels

/**
 * Help-desk chat state as the server sends it; online is null when the server leaves it out.
 */
data class ChatState(val online: Boolean?)
