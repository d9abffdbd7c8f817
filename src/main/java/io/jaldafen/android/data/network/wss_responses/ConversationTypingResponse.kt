package io.jaldafen.android.data.network.wss_responses

import io.jaldafen.android.lib.network.responses.messages.MessageData

/** The other side's typing indicator, shown in the message list as a message of its own. */
class ConversationTypingResponse : MessageData()
