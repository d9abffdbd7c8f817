package chat.list

/**
 * List row that groups conversations under one groupKey and keeps its expanded state.
 */
data class GroupItem(val groupKey: String, val conversations: List<ConversationUiItem>, val isExpanded: Boolean) :
    ListItem()
