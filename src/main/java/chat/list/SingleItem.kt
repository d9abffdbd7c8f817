/*
 * List row wrapping exactly one conversation, unlike GroupItem's list.
 */
package chat.list

data class SingleItem(val conversation: ConversationUiItem) : ListItem()
