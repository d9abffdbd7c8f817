/*
 * Models the three states chatScreen switches between: loading, a network error of a given kind,
 * and loaded content.
 */
package io.jaldafen.android.presentation.chat

internal sealed class ChatState {
    data object Loading : ChatState()

    data class Error(
        val kind: NetworkErrorType,
    ): ChatState()

    /**
     * By default this is an empty list that can still load older messages, with nothing to scroll
     * to or highlight.
     */
    data class Content(
        val items: List<RowState> = emptyList(),
        val isLoadingOlderMessages: Boolean = false,
        val canLoadOlderMessages: Boolean = true,
        val pendingScrollToMessageId: String? = null,
        val highlightedMessageId: String? = null,
    ) : ChatState()
}
