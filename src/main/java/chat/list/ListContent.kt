package chat.list

/**
 * Holds the rows of the recent and the history sections; equals compares both lists.
 */
data class ListContent(
    val recentItems: List<ListItem>,
    val historyItems: List<ListItem>
) :
    ListState()
