/*
 * Builds the conversation list state. Empty input gives the empty state. Otherwise, recent
 * conversations each become a single item, and the rest are grouped by an admin key. A group with
 * one member is shown as a single item, and a larger group is expanded when its key is in the
 * expanded set.
 */
package io.jaldafen.android.presentation.mvp.list_dialogs.viewmodel

import chat.list.ConversationUiItem
import chat.list.EmptyListState
import chat.list.GroupItem
import chat.list.ListContent
import chat.list.ListItem
import chat.list.ListState
import chat.list.SingleItem

object ConversationGrouper {

    fun groupConversations(
        conversations: List<ConversationUiItem>,
        expandedGroupIds: Set<String>
    ): ListState {
        if (conversations.isEmpty()) return EmptyListState

        val recent = conversations.filter { it.isRecent }
        val floating = conversations.filter { !it.isRecent }

        // Recent section
        val recentItems = recent.map { SingleItem(it) }

        // Floating section
        val outItems = mutableListOf<ListItem>()
        // The key falls back from lastAdminId to adminName to an empty string, so conversations
        // with neither end up in one shared group. groupBy keeps the order in which each key is
        // first seen.
        val groups = floating.groupBy { it.lastAdminId ?: it.adminName ?: "" }
        groups.forEach { (groupId, group) ->
            when {
                group.size == 1 -> outItems.add(SingleItem(group.first()))
                else -> outItems.add(
                    GroupItem(groupId, group, isExpanded = groupId in expandedGroupIds)
                )
            }
        }

        return ListContent(recentItems, outItems)
    }
}
