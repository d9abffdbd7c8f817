/*
 * Immutable record of a user with a token and conversation and ban state.
 */
package app.model

data class UserEntity(
    val id: String,
    val token: String,
    val hasConversations: Boolean,
    val isBanned: Boolean,
    val conversationsUnread: List<Any?>,
)
