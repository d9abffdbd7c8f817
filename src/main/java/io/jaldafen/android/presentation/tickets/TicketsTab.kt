package io.jaldafen.android.presentation.tickets

/** The two tabs of the support screen: the chat messages and the user's tickets. */
enum class TicketsTab { MESSAGES, TICKETS }
