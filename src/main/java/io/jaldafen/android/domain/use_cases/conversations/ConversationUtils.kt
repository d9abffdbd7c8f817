/*
 * Provides conversation helpers built on a lazily created shared ConversationRepository. They
 * read, filter and pick stored conversations, sync them through loadConversationsLambda on the IO
 * dispatcher, mark them read on the server and then locally, and build pop-up messages. Several
 * readers go through filterDistinctConversations, which drops entries without an id, repeated ids
 * and conversations rejected by recipientTypeIsRight. Recency comes from lastUpdate parsed as a
 * Long, with null or unparsable values counted as 0. loadPopUpMessages and getConversationById
 * sync with the server before they read.
 */
package io.jaldafen.android.domain.use_cases.conversations

import app.model.UserEntity
import io.jaldafen.android.lib.utils.SdkPreferences
import com.google.gson.GsonBuilder
import appstate.AppStateHolder
import io.jaldafen.android.data.network.PopUpDeserializer
import io.jaldafen.android.data.network.wss_responses.PopUpMessage
import io.jaldafen.android.data.repositories.ConversationRepository
import io.jaldafen.android.data.repositories.TicketsRepository
import io.jaldafen.android.domain.use_cases.user.user
import io.jaldafen.android.lib.models.Admin
import io.jaldafen.android.lib.network.responses.conversation.DataConversation
import io.jaldafen.android.presentation.tickets.TicketAnswerCache
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.withContext
import popups.PopupTypes
import recipients.recipientTypeIsRight
import sdklog.SdkLogger
import types.ConversationType
import java.util.ArrayList

/** Returns the shared conversations repository, creating it on first use */
private fun conversationsRepository(): ConversationRepository =
    ConversationRepository.instance ?: synchronized(ConversationRepository::class.java) {
        // The second check inside the lock stops two threads that both saw null from each creating
        // and storing their own repository.
        ConversationRepository.instance ?: ConversationRepository().also { ConversationRepository.instance = it }
    }

/**
 * Empties the stored conversations and resets the tickets repository's flows, count and last
 * result, then clears TicketAnswerCache; each repository is changed only while holding its own
 * lock.
 */
internal fun clearHistory() {
    val repository = conversationsRepository()
    synchronized(repository.conversations) {
        repository.conversations.clear()
        // A new ArrayList built from the now-empty list is passed, so updateConversations never
        // receives the live list object.
        repository.updateConversations(ArrayList(repository.conversations))
    }
    val ticketsRepository = TicketsRepository.getInstance()
    synchronized(ticketsRepository) {
        // The generation counter is bumped inside the same lock as the resets, so code that locks
        // the tickets repository sees both changes together.
        ticketsRepository.generation++
        ticketsRepository.ticketsFlow.value = emptyList()
        ticketsRepository.countFlow.value = 0
        ticketsRepository.lastResult = null
    }
    TicketAnswerCache.clear()
    SdkLogger.debug("clearHistory", "clear History dialogs")
}

/**
 * The wrapper collects the repository flow only when it is itself collected, and routes each
 * emitted list through DistinctConversationsCollector before the caller sees it.
 */
internal fun conversationsDataStore(): Flow<ArrayList<DataConversation>> {
    val repository = conversationsRepository()
    val conversations = repository.dataStore()
    return object : Flow<ArrayList<DataConversation>> {
        override suspend fun collect(collector: FlowCollector<ArrayList<DataConversation>>) {
            conversations.collect(DistinctConversationsCollector(collector))
        }
    }
}

/** Returns stored conversations that have an id, without duplicates and with a valid recipient type */
internal fun getValidConversations(): ArrayList<DataConversation> {
    // The order of filtering matters: ids are deduplicated before the recipient check, so for [a
    // (rejected type), a (accepted type)] the first a wins the dedupe and then fails the check,
    // giving an empty result.
    val repository = conversationsRepository()
    return filterDistinctConversations(repository.allConversations())
}

/**
 * lastSender is returned only when its type is "message_sender"; otherwise lastAdmin is returned,
 * and it may be null.
 */
internal fun getLastSenderOrAdmin(conv: DataConversation): Admin? =
    if (conv.lastSender?.type == "message_sender") conv.lastSender else conv.lastAdmin

/** Syncs the stored conversations of the user on the IO dispatcher */
internal suspend fun syncWithServer(userId: String) {
    withContext(Dispatchers.IO) {
        loadConversationsLambda(userId)
    }
}

/**
 * returns list of pop-up messages to show
 * @return null if there are no pop-up messages to show
 */
internal suspend fun loadPopUpMessages(user: UserEntity): ArrayList<PopUpMessage>? {
    // Syncing first means the unread and popup filters below run on the freshly loaded stored
    // list.
    syncWithServer(user.id)

    // Keeps unread, non-ticket conversations of type BLOCK_POPUP_SMALL that pass
    // recipientTypeIsRight.
    val conversations = getValidConversations().let { allConversations ->
        val unreadConversations = filterUnreadConversations(allConversations)
        ArrayList(unreadConversations.filter {
            it.id != null &&
                    it.type == ConversationType.BLOCK_POPUP_SMALL.stringValue &&
                    recipientTypeIsRight(it.recipientType)
        })
    }
    // skip popups that were already shown
    val alreadyShownConversationsIds = SdkPreferences.getStringSet(AppStateHolder.preferences(), "SHOWED_POPUP_IDS_KEY")

    // Only reads the stored set of shown ids; nothing in this function adds to it.
    conversations.removeAll { conversation ->
        val conversationId = conversation.id
        var found = false
        for (aiid in alreadyShownConversationsIds) {
            if (aiid == conversationId) {
                found = true
                break
            }
        }
        found
    }

    // Returns null rather than an empty list when nothing is left to show.
    if (conversations.isEmpty()) {
        return null
    }

    val popupsMessages = ArrayList<PopUpMessage>()

    // Newest first. For lastUpdate values "170", null and "x", the "170" entry goes first and the
    // other two both count as 0.
    if (conversations.size > 1) {
        conversations.sortByDescending {
            it.lastUpdate?.toLongOrNull() ?: 0
        }
    }

    // Conversations that toPopUpMessage cannot convert are skipped, so the result can be an empty
    // list even though the null check above passed.
    for (conversation in conversations) {
        toPopUpMessage(conversation)?.let { popUpMessage ->
            popupsMessages.add(popUpMessage)
        }
    }

    return popupsMessages
}

/**
 * Returns the entry with the largest numeric lastUpdate. Because the comparison is strict, ties
 * keep the earlier entry: for "5", "9", "9" the first "9" wins, and if every value counts as 0 the
 * first element is returned.
 */
internal fun getLatestConversation(conversations: ArrayList<DataConversation>): DataConversation? =
    if (conversations.isEmpty()) {
        null
    } else {
        var latestConv = conversations.first()
        if (conversations.size > 1) {
            var maxLastUpdate = if (latestConv.lastUpdate != null) latestConv.lastUpdate?.toLongOrNull() ?: 0 else 0
            // The loop also revisits the first element, which cannot replace itself under the
            // strict comparison.
            for (conversation in conversations) {
                val lastUpdate = if (conversation.lastUpdate != null) conversation.lastUpdate?.toLongOrNull() ?: 0 else 0
                if (maxLastUpdate < lastUpdate) {
                    maxLastUpdate = lastUpdate
                    latestConv = conversation
                }
            }
        }
        latestConv
    }

/**
 * Looks the conversation up locally; if it is missing, syncs the user's
 * conversations and looks again, then fetches the conversation itself
 */
internal suspend fun getConversationById(conversationId: String): DataConversation? {
    val repository = conversationsRepository()
    var conversation: DataConversation? = repository.findById(conversationId)

    if (conversation == null) {
        val currentUser = user()
        if (currentUser != null) {
            syncWithServer(currentUser.id)

            // The stored list is read again because the sync may have added the missing
            // conversation.
            conversation =
                conversationsRepository().findById(conversationId)

            if (conversation != null) {
                return conversation
            }
        }

        // Reached when there is no current user or the sync did not bring the conversation; the
        // fetch itself may still return null.
        conversation = fetchConversation(conversationId)
    }

    return conversation
}

/**
 * Picks the newest valid conversation whose type is CHAT, ROUTING_BOT or LEAD_BOT.
 */
internal fun getLastChatConversation(): DataConversation? =
    getValidConversations().let { allConversations ->
        val chatWithAgentConversations = ArrayList(allConversations.filter {
            it.id != null &&
            it.type != null &&
                    (it.type == ConversationType.CHAT.stringValue ||
                            it.type == ConversationType.ROUTING_BOT.stringValue ||
                            it.type == ConversationType.LEAD_BOT.stringValue) &&
                            recipientTypeIsRight(it.recipientType)
        })

        getLatestConversation(chatWithAgentConversations)
    }

/** Id of the latest stored conversation that is neither a popup nor a ticket */
internal fun getLastDisplayableConversationId(): String? {
    // Reads the raw stored list, so duplicates and conversations rejected by recipientTypeIsRight
    // stay candidates; the log records that check's result for the chosen one.
    val allConversations = conversationsRepository().allConversations()
    val filtered = allConversations.filter {
        it.id != null &&
            it.type != null &&
            !PopupTypes.isPopupType(it.type) &&
            !it.isTicketConversation
    }

    val latest = getLatestConversation(ArrayList(filtered))

    SdkLogger.debug(
        "Conversations",
        "lastDisplayableConversationId: total=${allConversations.size} " +
            "chosen=${latest?.id} type=${latest?.type} " +
            "recipientType=${latest?.recipientType} " +
            "recipientTypeIsRight=${latest?.recipientType?.let { recipientTypeIsRight(it) }}"
    )

    return latest?.id
}

/** Marks the conversation as read on the server and, on success, in the repository */
internal suspend fun markConversationAsRead(conversation: DataConversation?): DataConversation? {
    // In every path, including success, the same object passed in is returned; it is not replaced
    // with an updated copy.
    if (conversation == null) {
        return conversation
    }
    val id = conversation.id ?: return conversation
    try {
        val response = AppStateHolder.component().apiClient.service.markRead(id)
        // A non-200 status leaves the local repository untouched.
        if (response.status != 200) {
            return conversation
        }
        conversationsRepository().markAsRead(id)
    } catch (e: CancellationException) {
        throw e
    } catch (e: Throwable) {
        SdkLogger.error("markConversationAsRead()", e.toString(), e)
    }
    return conversation
}

/** Marks the conversation as read on the server and, on success, in the repository */
internal suspend fun markConversationIdAsRead(conversationId: String): String {
    // The given id is returned whether or not the server call succeeds.
    try {
        val response = AppStateHolder.component().apiClient.service.markRead(conversationId)
        if (response.status == 200) {
            conversationsRepository().markAsRead(conversationId)
        }
    } catch (e: CancellationException) {
        throw e
    } catch (e: Throwable) {
        SdkLogger.error("markConversationAsRead()", e.toString(), e)
    }
    return conversationId
}

/**
 * Unlike filterDistinctConversations, this keeps duplicates and applies no recipient check.
 */
internal fun filterConversationsWithType(conversations: List<DataConversation>): ArrayList<DataConversation> =
    conversations.filterTo(ArrayList()) { it.id != null && it.type != null }

/** Builds a pop-up message from the body of the conversation's last part */
internal fun toPopUpMessage(conversation: DataConversation): PopUpMessage? {
    if (conversation.id != null) {
        // Gson's asJsonObject throws if the body is not a JSON object; a missing part or body
        // gives null.
        val json = conversation.partLast?.bodyJson?.asJsonObject
        if (json != null) {
            // id and expiration_time are written into the body object so PopUpDeserializer can
            // read them with the other fields.
            json.addProperty("id", conversation.id)
            json.addProperty("expiration_time", conversation.expirationTime)
            val gson = GsonBuilder()
                .registerTypeAdapter(PopUpMessage::class.java, PopUpDeserializer())
                .create()
            return gson.fromJson(json, PopUpMessage::class.java)
        }
    }
    return null
}

/**
 * Runs the single-conversation load on the IO dispatcher and passes its result through unchanged.
 */
internal suspend fun fetchConversation(conversationId: String): DataConversation? =
    withContext(Dispatchers.IO) {
        loadConversationLambda(conversationId)
    }

internal fun filterUnreadConversations(conversations: List<DataConversation>): ArrayList<DataConversation> =
    conversations.filterTo(ArrayList()) {
        // Keeps conversations that have an id, at least one unread part, an accepted recipient
        // type and are not tickets.
        it.id != null &&
            it.unreadPartsCount > 0 &&
            recipientTypeIsRight(it.recipientType) &&
            !it.isTicketConversation
    }

internal fun updateConversation(conversationId: String) {
    conversationsRepository().update(conversationId)
}

/** Keeps conversations with an id, drops duplicate ids and wrong recipient types */
internal fun filterDistinctConversations(conversations: ArrayList<DataConversation>): ArrayList<DataConversation> =
    conversations
        .filter { it.id != null }
        .distinctBy { it.id }
        .filterTo(ArrayList()) { recipientTypeIsRight(it.recipientType) }

internal fun removeConversation(conversationId: String) {
    conversationsRepository().remove(conversationId)
}
