/*
 * Fetches conversations through the API client and writes them into the shared
 * ConversationRepository instance. The first page replaces the stored list and saves the next-page
 * cursor. Later pages are appended using that cursor. A single conversation can be refetched and
 * either updated or added. Each loaded conversation gets its own Gson serialization attached as
 * sourceJsonData. All three functions rethrow cancellation and log any other exception instead of
 * propagating it.
 */
package io.jaldafen.android.domain.use_cases.conversations

import com.google.gson.Gson
import io.jaldafen.android.data.repositories.ConversationRepository
import io.jaldafen.android.lib.network.responses.conversation.DataConversation
import sdklog.SdkLogger
import appstate.AppStateHolder
import com.google.gson.JsonParser

import java.util.concurrent.CancellationException

import org.json.JSONObject

internal suspend fun loadConversations(userId: String) {
    try {
        val conversationsResult = AppStateHolder.component().apiClient.getConversations(userId)
        // The repository is created lazily, with a second null check inside the lock so that two
        // concurrent callers do not both create one.
        val stateManager = ConversationRepository.instance ?: synchronized(ConversationRepository::class.java) {
            ConversationRepository.instance ?: ConversationRepository().also { ConversationRepository.instance = it }
        }

        val conversations = ArrayList<DataConversation>()
        // A null or empty response list leaves this empty, so setConversations clears the stored
        // list.
        conversationsResult.conversations?.takeIf { it.isNotEmpty() }?.let { conversations.addAll(it) }

        // A missing next cursor is stored as "", so loading more returns early.
        stateManager.afterCursor = conversationsResult.meta?.nextAfter ?: ""

        for (conv in conversations) {
            // A serialization failure only leaves that conversation's sourceJsonData unset. It
            // does not skip the conversation or stop the store.
            runCatching {
                val json = Gson().toJson(conv)
                conv.sourceJsonData = JsonParser.parseString(json).asJsonObject
            }
        }

        stateManager.setConversations(conversations)
    } catch (exception: CancellationException) {
        throw exception
    } catch (exception: Exception) {
        SdkLogger.error("LoadConversationsSuspend", exception.toString(), exception)
    }
}

internal suspend fun loadMoreConversations(after: String, userId: String) {
    try {
        // A blank cursor, including the "" saved when there is no next page, means no request is
        // made.
        if (after.isBlank()) return

        val result = AppStateHolder.component().apiClient.getMoreConversations(userId, after)
        val stateManager = ConversationRepository.instance ?: synchronized(ConversationRepository::class.java) {
            ConversationRepository.instance ?: ConversationRepository().also { ConversationRepository.instance = it }
        }
        // The cursor advances before the page is added, even when the page is empty.
        stateManager.afterCursor = result.meta?.nextAfter ?: ""

        val conversations = ArrayList<DataConversation>()
        result.conversations?.takeIf { it.isNotEmpty() }?.let { conversations.addAll(it) }

        for (conv in conversations) {
            runCatching {
                val json = Gson().toJson(conv)
                conv.sourceJsonData = JsonParser.parseString(json).asJsonObject
            }
            // The add happens outside runCatching, so the conversation is stored even if its
            // serialization failed.
            stateManager.addConversation(conv)
        }
    } catch (exception: CancellationException) {
        throw exception
    } catch (exception: Exception) {
        SdkLogger.error("LoadConversationsSuspend", exception.toString(), exception)
    }
}

internal suspend fun reloadConversation(conversationId: String): DataConversation? {
    return try {
        val response = AppStateHolder.component().apiClient.getConversation(conversationId)

        // An error in meta or a missing body returns null without touching the repository.
        if (response.meta == null || response.data == null || response.meta?.error != null) {
            return null
        }

        val conversation = response.data ?: return null
        val json: String? = Gson().toJson(conversation)
        if (json != null) {
            conversation.sourceJsonData = JsonParser.parseString(json).asJsonObject
            // The last part gets an org.json JSONObject, while the conversation itself gets a Gson
            // JsonObject.
            conversation.partLast?.sourceJsonData = JSONObject(Gson().toJson(conversation.partLast))
            conversation.partLast?.actions?.let { actions ->
                for (action in actions) {
                    // Each action is tagged with the last part's id, and the list is then set back
                    // on that part.
                    action.setMessageId(conversation.partLast.id)
                }
                conversation.partLast.setActions(actions)
            }
        }

        val stateManager = ConversationRepository.instance ?: synchronized(ConversationRepository::class.java) {
            ConversationRepository.instance ?: ConversationRepository().also { ConversationRepository.instance = it }
        }
        // Upsert: an existing entry is replaced by id, otherwise the conversation is added.
        if (stateManager.findById(conversationId) != null) {
            stateManager.updateConversation(conversationId, conversation)
        } else {
            stateManager.addConversation(conversation)
        }
        conversation
    } catch (exception: CancellationException) {
        throw exception
    } catch (exception: Exception) {
        SdkLogger.error("LoadConversationsSuspend", exception.toString(), exception)
        // Failure returns null, just like an error response, so callers cannot tell the two apart.
        null
    }
}

/** [loadConversations] under the name the conversation sync calls it by. */
internal suspend fun loadConversationsLambda(userId: String) = loadConversations(userId)

/** [reloadConversation] under the name the single-conversation fetch calls it by. */
internal suspend fun loadConversationLambda(conversationId: String) = reloadConversation(conversationId)
