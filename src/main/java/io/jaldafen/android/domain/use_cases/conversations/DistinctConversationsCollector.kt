/*
 * Wraps a downstream collector so every emitted list first passes through
 * filterDistinctConversations, dropping entries without an id, duplicate ids and wrong recipient
 * types.
 */
package io.jaldafen.android.domain.use_cases.conversations

import io.jaldafen.android.lib.network.responses.conversation.DataConversation
import kotlinx.coroutines.flow.FlowCollector
import java.util.ArrayList

internal class DistinctConversationsCollector(
    private val collector: FlowCollector<ArrayList<DataConversation>>
) : FlowCollector<ArrayList<DataConversation>> {
    override suspend fun emit(value: ArrayList<DataConversation>) {
        collector.emit(filterDistinctConversations(value))
    }
}
