package io.jaldafen.android.data.db.messages

/** The bot actions (as JSON) offered with one chat message (table `bot_actions`). */
class BotActionsEntity(
    var messageId: String?,
    var conversationId: String?,
    var actionsJson: String?,
    var created: Long,
)
