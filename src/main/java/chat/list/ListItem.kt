package chat.list

/** A row of the conversation list: one conversation, or a group of them. */
sealed class ListItem

/** What the conversation list shows. */
sealed class ListState

/** No conversations at all. */
object EmptyListState : ListState()
