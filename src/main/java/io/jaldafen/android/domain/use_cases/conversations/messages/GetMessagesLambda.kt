/*
 * Prepares a fetched message page for conversation id. File URLs are rewritten through
 * Message.replaceFilesLocalUrl, and messages without actions get them back from stored bot-action
 * JSON. The conversation's failed outgoing messages are then resent, and the page and id are
 * handed to the repository's q before the page is returned.
 */
package io.jaldafen.android.domain.use_cases.conversations.messages

import appstate.AppStateHolder
import botactions.BotActionsDao
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import database.ApiErrorFormatter
import io.jaldafen.android.domain.use_cases.conversation.error_messages.ErrorMessagesSender
import io.jaldafen.android.lib.network.responses.messages.MessagesResponse
import kotlinx.coroutines.CoroutineScope
import localfiles.Message
import io.jaldafen.android.data.repositories.MessagesRepository
import org.osmdroid.tileprovider.modules.f_2

internal class GetMessagesLambda(
    private val messageResponse: MessagesResponse,
    private val id: String
){
    suspend operator fun invoke(scope: CoroutineScope): MessagesResponse {
        // The !! makes a null result from replaceFilesLocalUrl throw here instead of continuing.
        val response = Message.replaceFilesLocalUrl(messageResponse)!!

        // Restore locally stored bot actions for messages that arrived without any.
        val response2 = response.data
        if (response2 != null) {
            // If getting the DAO throws, dao stays null and restoring actions is skipped for the
            // whole page rather than failing the load.
            val dao: BotActionsDao? = try {
                AppStateHolder.database().botActionsDao()
            } catch (e: Exception) {
                null
            }
            if (dao != null) {
                val type = object : TypeToken<MutableList<ConversationAction>>() {}.type
                response2.forEach { message ->
                    val actionsEmpty = (message.actions ?: emptyList()).isEmpty()
                    // A null list and an empty list both count as missing, so messages that
                    // already carry actions are left as they are.
                    if (actionsEmpty) {
                        val mid = message.id
                        if (mid != null) {
                            val entity = dao.getSync(mid)
                            if (entity != null) {
                                try {
                                    // If the stored JSON cannot be parsed, the error is swallowed
                                    // and the message keeps its empty or null actions.
                                    message.actions = Gson().fromJson<ArrayList<ConversationAction>>(entity.actionsJson, type)
                                } catch (e: Exception) {}
                            }
                        }
                    }
                }
            }
        }
        val failedSendMessages =
            ApiErrorFormatter.getInstance().database().failSendingMessageDao().getAllByConversationId(id)
                .map { m -> f_2.v(m) }
        val messagesToSend = failedSendMessages.toList()
        // The sender is called only when at least one failed message exists for this conversation.
        if (messagesToSend.isNotEmpty()) {
            ErrorMessagesSender.send(messagesToSend)
        }
        MessagesRepository.getInstance().q(response, id)
        return response
    }
}
