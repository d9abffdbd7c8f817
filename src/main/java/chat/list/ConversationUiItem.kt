package chat.list

import attachment.AttachmentType

/**
 * Immutable display model for one conversation row; the prefix and the admin fields may be null,
 * and generated equality compares every property, counters and flags included.
 */
data class ConversationUiItem(
    val id: String,
    val lastMessageText: String,
    val lastMessagePrefix: String?,
    val lastMessageIcon: AttachmentType,
    val lastMessageTime: String,
    val unreadCount: Int,
    val adminName: String?,
    val adminAvatarUrl: String?,
    val lastAdminId: String?,
    val isClosed: Boolean,
    val isRecent: Boolean,
    val isLastMessageDeleted: Boolean
)
