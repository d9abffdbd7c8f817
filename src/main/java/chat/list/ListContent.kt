package chat.list

/**
 * Holds mutable ArrayLists, so in-place changes also change this state's equals and hashCode.
 */
data class ListContent(
    val recentItems: ArrayList<ConversationUiItem>,
    val historyItems: ArrayList<ConversationUiItem>
) :
    ListState()
