/*
 * Checks that groupConversations keeps recent conversations as singles, groups older ones by
 * admin, and returns EmptyListState for no conversations.
 */
package io.jaldafen.android.presentation.mvp.list_dialogs.viewmodel

import attachment.AttachmentType
import chat.list.ConversationUiItem
import chat.list.EmptyListState
import chat.list.GroupItem
import chat.list.ListContent
import chat.list.SingleItem
import org.junit.Assert.assertEquals
import org.junit.Test

class ConversationGrouperTest {

    /**
     * Only the id, the admin's id and name, and recency vary; the rest is fixed.
     */
    private fun item(id: String, adminId: String?, adminName: String?, recent: Boolean) = ConversationUiItem(
        id, "text", null, AttachmentType.NONE, "12:00", 0, adminName, null, adminId,
        isClosed = false, isRecent = recent, isLastMessageDeleted = false,
    )

    @Test
    fun olderConversationsGroupByAdminAndALoneOneStaysSingle() {
        val recent = item("1", "a", "Ann", recent = true)
        val fromAnn = item("2", "a", "Ann", recent = false)
        // With no admin id and the name "a", this one is still grouped with Ann's under "a".
        val alsoAnn = item("3", null, "a", recent = false)
        val fromBob = item("4", "b", "Bob", recent = false)

        // The set names the group keys to expand, so group "a" comes out expanded.
        val state = ConversationGrouper.groupConversations(listOf(recent, fromAnn, fromBob, alsoAnn), setOf("a"))

        // Older items keep their first-seen order: Ann's group comes before Bob's single, and
        // fromAnn comes before alsoAnn.
        assertEquals(
            ListContent(
                listOf(SingleItem(recent)),
                listOf(GroupItem("a", listOf(fromAnn, alsoAnn), isExpanded = true), SingleItem(fromBob)),
            ),
            state,
        )
        assertEquals(EmptyListState, ConversationGrouper.groupConversations(emptyList(), emptySet()))
    }
}
