package io.jaldafen.android.presentation.tickets

/** What a closed ticket asks of the user: whether the question was resolved, a prompt text, or nothing. */
enum class TicketResolutionState { QUESTION, PROMPT, HIDDEN }
