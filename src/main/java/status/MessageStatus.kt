package status

/**
 * The send state of a chat message; a message holds it as its lowercased name. A message is
 * LOADING while it is on its way, LOADED once the server took it and WARNING when sending failed.
 */
enum class MessageStatus { NORMAL, LOADING, LOADED, WARNING }
