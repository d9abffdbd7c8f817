package chat

import app.chat2.ChatSession

/** The support chat session that an activity hosts. */
interface ChatProvider : ChatSession
