package io.jaldafen.android.presentation.chat

/** Which way a chat message went: from the support team to the user, or from the user. */
internal enum class MessageDirection { INCOMING, OUTGOING }
