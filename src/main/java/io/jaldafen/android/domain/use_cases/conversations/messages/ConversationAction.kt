package io.jaldafen.android.domain.use_cases.conversations.messages

import io.jaldafen.android.lib.network.responses.messages.ActionMessage

/** A bot action offered with a message, under the name the message loading restores it by. */
typealias ConversationAction = ActionMessage
