package io.jaldafen.android.presentation.container

/**
 * UI state for the conversation routing layer.
 *
 * This sealed class governs *what* is visible in the content area:
 *  - [Determining] — the state is not yet known
 *  - [ConversationList] — the conversation list
 *  - [Dialog] — a single open conversation
 */
sealed class ConversationUiState {
  /** The conversation list is displayed. */
  data object ConversationList : ConversationUiState()

  /**
   * A single conversation dialog is displayed.
   *
   * @param conversationId conversation identifier
   * @param isNew          whether the conversation is new
   * @param ticketId       ticket identifier, if any
   * @param newDraftToken  token distinguishing new drafts
   */
  data class Dialog(
    val conversationId: String,
    val isNew: Boolean = false,
    val ticketId: String? = null,
    val newDraftToken: Int = 0,
  ) : ConversationUiState()

  /** The content to show has not been determined yet. */
  data object Determining : ConversationUiState()
}
