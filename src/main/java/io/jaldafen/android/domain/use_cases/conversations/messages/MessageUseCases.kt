package io.jaldafen.android.domain.use_cases.conversations.messages

import android.text.TextUtils
import android.webkit.URLUtil
import app.logging2.SdkLogEntry
import app.model.AppConfig
import com.google.gson.Gson
import com.google.gson.JsonParser
import appstate.AppStateHolder
import errors.ClosedConversationErrors
import io.jaldafen.android.core.logging.SdkLogCategory
import io.jaldafen.android.core.logging.SdkLogLevel
import io.jaldafen.android.data.repositories.ConversationRepository
import io.jaldafen.android.lib.models.Admin
import io.jaldafen.android.lib.network.responses.conversation.DataConversation
import io.jaldafen.android.lib.network.responses.messages.Attachment
import io.jaldafen.android.lib.network.responses.messages.MessageData
import io.jaldafen.android.lib.network.responses.messages.MessagesResponse
import io.jaldafen.android.lib.network.responses.messages.RepliedTo
import java.util.Locale
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONArray
import org.json.JSONObject
import io.jaldafen.android.data.repositories.MessagesRepository
import io.jaldafen.android.data.db.messages.FailSendingMessages
import sdklog.SdkLogger
import status.MessageStatus

/**
 * Message use cases: loading, paging, sending and local bookkeeping of conversation messages.
 */
object MessageUseCases {


    /**
     * Resets the loading flag of a stored message.
     */
    suspend fun setMessageLoading(messageId: String) {
        // An unknown id does nothing.
        val message = getMessageById(messageId)
        if (message != null) {
            message.messageMetaData?.setLoading(false)
            MessagesRepository.getInstance().updateMessage(message)
        }
    }

    /**
     * Pins `sortCreated`/`sortKey` for a message.
     *  - Takes the larger of the newest loaded message (its `sortCreated`, else `created`) and
     *    `messageRealId`; when positive, pins `(that value, lastSortKey + 1)`.
     *  - Otherwise a local message (`isServerDelivered == false`) gets the last-resort pin `(1, 1)`;
     *    a server-delivered one is left unpinned.
     */
    fun assignSortKey(data: MessageData, isServerDelivered: Boolean, messageRealId: String?) {
        val repo = MessagesRepository.getInstance()
        // The newest stored message is read under repo.lock. Messages with no sortCreated fall
        // back to `created` parsed as a number, and to 0 when that does not parse.
        val maxRealId = synchronized(repo.lock) {
            (repo.messagesResponse.data ?: emptyList()).maxOfOrNull {
                it.sortCreated ?: it.created?.toLongOrNull() ?: 0L
            } ?: 0L
        }
        val realId = messageRealId?.toLongOrNull() ?: 0L
        // Example: the newest stored sortCreated is 1700, messageRealId is "1650" and lastSortKey
        // is 41, so the pin is (1700, 42). A null or non-numeric messageRealId counts as 0.
        val created = maxOf(maxRealId, realId)
        val lastSortKey = repo.lastSortKey
        val assigned: Pair<Long, Long>? = when {
            created > 0L -> Pair(created, lastSortKey + 1L)
            // Both sources are 0 or below here, so a local message still gets (1, 1) while a
            // server-delivered one keeps its current sort fields.
            !isServerDelivered -> Pair(1L, 1L)
            else -> null
        }
        assigned?.let { (sortCreated, key) ->
            data.setSortCreated(sortCreated)
            data.setSortKey(key)
        }
    }

    /**
     * Updates the conversation with the new message (message, partLast, parts count).
     */
    fun applyMessageToConversation(
        conversationId: String?,
        data: MessageData,
        conversation: DataConversation
    ) {
        conversation.setMessage(data)
        conversation.setPartLast(data)
        // Each call adds one part, so applying the same message twice counts it twice.
        conversation.setPartsCount(conversation.getPartsCount() + 1)

        // The shared ConversationRepository is created lazily with a double check under the class
        // lock, so concurrent callers get the same instance.
        val repository = ConversationRepository.instance ?: synchronized(ConversationRepository::class.java) {
            ConversationRepository.instance ?: ConversationRepository().also { ConversationRepository.instance = it }
        }
        repository.updateConversation(conversationId, conversation)
    }

    /**
     * Sets conversation replied/demand status.
     */
    suspend fun setConversationReplied(conversationId: String, replied: Boolean): Boolean {
        // Only status 200 returns true. Any other status returns false.
        val jsonObject = com.google.gson.JsonObject()
        jsonObject.addProperty("replied", replied)

        val apiClient = AppStateHolder.component().apiClient
        val response = apiClient.service.conversationParts(
            conversationId,
            jsonObject
        )

        return response.status == 200
    }

    /**
     * Finds a stored message by ID.
     */
    fun getMessageById(id: String): MessageData? {
        return MessagesRepository.getInstance().findMessage(id)
    }

    /**
     * Loads the latest page of messages of the conversation and caches it.
     * @return ids of the loaded messages, or null on error
     */
    suspend fun loadLatestMessages(conversation: io.jaldafen.android.lib.network.responses.conversation.DataConversation): java.util.ArrayList<Long>? {
        val conversationId = conversation.id ?: return null
        val apiClient = AppStateHolder.component().apiClient
        val messageResponse = apiClient.getConversationMessages(conversationId)

        if (messageResponse.meta == null) {
            SdkLogger.error(
                    "getMessagesUseCase",
                    "Error Get messages: messageResponse.meta is NULL",
                    null)
            return null
        }
        if (messageResponse.meta.error != null) {
            SdkLogger.error(
                    "getMessagesUseCase",
                    "Error Get messages: ${messageResponse.meta.error}",
                    null)
            return null
        }

        // The first page sets the 'after' cursor unless a gap is pending.
        if (MessagesRepository.getInstance().pendingLoad == null &&
            messageResponse.meta.nextAfter != null
        ) {
            MessagesRepository.getInstance().lastCursor = messageResponse.meta.nextAfter
        }

        val level = SdkLogLevel.DEBUG
        val category = SdkLogCategory.GENERAL
        if (SdkLogger.isDebugLoggable(level) || SdkLogger.isFileLoggable(level)) {
            val timestamp = System.currentTimeMillis()
            val message = "tail: loaded=${messageResponse.data?.size} nextAfter=${messageResponse.meta.nextAfter}" +
                " gap=${MessagesRepository.getInstance().pendingLoad}"
            SdkLogger.writeEntry(SdkLogEntry(timestamp, level, category, "Paging", message, emptyMap(), null))
        }

        // Messages are cached on the IO dispatcher. The initial window gets the ids in response
        // order, with non-numeric ids left out.
        return withContext(Dispatchers.IO) {
            val ids = if (messageResponse.data == null) ArrayList<Long>() else cacheMessagesAndGetIds(messageResponse)
            MessagesRepository.getInstance().setInitialWindow(ids)
            ids
        }
    }

    /**
     * Loads one page of the pending gap (older when [isForward] is false, newer otherwise).
     * Throws on API errors; a response without data clears the pending gap and
     * re-emits the stored messages.
     */
    suspend fun loadGapPage(
        conversation: io.jaldafen.android.lib.network.responses.conversation.DataConversation,
        isForward: Boolean
    ) {
        val conversationId = conversation.id ?: return
        val repo = MessagesRepository.getInstance()
        // With no gap pending there is nothing to load and no request is made.
        val pending = repo.pendingLoad ?: return

        val apiClient = AppStateHolder.component().apiClient
        val response = if (!isForward) {
            apiClient.getMessagesBefore(conversationId, pending.lowerBoundId.toString())
        } else {
            apiClient.getMessagesAfter(conversationId, pending.upperBoundId.toString())
        }
        if (response.meta == null) {
            throw Exception("Error load gap page: null meta")
        }
        if (response.meta.error != null) {
            throw Exception("Error load gap page: ${response.meta.error}")
        }

        // A response without data means the gap has no more messages. The gap is cleared and the
        // stored list is re-emitted so collectors redraw without it.
        if (response.data == null) {
            repo.pendingLoad = null
            repo.messagesEmitter.emit(repo.messagesResponse)
            return
        }

        withContext(Dispatchers.IO) {
            val ids = cacheMessagesAndGetIds(response)
            // A backward page moves the gap's lower bound to the first id of the page, and an
            // empty page ends the gap. One forward page always closes the gap, whatever its size.
            if (!isForward) {
                repo.pendingLoad = if (ids.isEmpty()) {
                    null
                } else {
                    pending.copy(lowerBoundId = ids.first())
                }
            } else {
                repo.pendingLoad = null
            }
            repo.messagesEmitter.emit(repo.messagesResponse)
        }
    }

    /**
     * Loads messages around the given message id and caches them.
     * @return true if the window was loaded
     */
    suspend fun loadMessagesAround(
        conversation: io.jaldafen.android.lib.network.responses.conversation.DataConversation,
        messageId: String
    ): Boolean {
        val conversationId = conversation.id ?: return false
        val repo = MessagesRepository.getInstance()

        // first stored message id of this conversation that is not below 1_000_000_000_000
        val upperBoundId = repo.allMessages()
            .filter { it.conversation == conversationId }
            .mapNotNull { it.id?.toLongOrNull() }
            .filter { it >= 1_000_000_000_000L }
            .firstOrNull()

        val apiClient = AppStateHolder.component().apiClient
        val response = apiClient.getMessagesAround(conversationId, messageId)
        if (response.meta == null) {
            throw Exception("Error load messages around: null meta")
        }
        if (response.meta.error != null) {
            throw Exception("Error load messages around: ${response.meta.error}")
        }
        if (response.data == null) return false

        return withContext(Dispatchers.IO) {
            val ids = cacheMessagesAndGetIds(response)
            repo.setAroundWindow(ids, upperBoundId, target = messageId)
            true
        }
    }
    /**
     * Loads the next page of older messages using the stored 'after' cursor.
     */
    suspend fun loadOlderMessages(
        conversation: io.jaldafen.android.lib.network.responses.conversation.DataConversation
    ): java.util.ArrayList<Long> {
        val conversationId = conversation.id ?: return ArrayList()

        val cursor = MessagesRepository.getInstance().lastCursor
        // TextUtils.isEmpty is true for both null and "". An empty cursor means there are no older
        // pages, so no request is made.
        if (TextUtils.isEmpty(cursor)) {
            return ArrayList()
        }

        val apiClient = AppStateHolder.component().apiClient
        val messageResponse = apiClient.getMessagesAfter(conversationId, cursor)

        if (messageResponse.meta == null) {
            throw Exception("Error load conversation by pagination: null meta")
        }
        if (messageResponse.meta.error != null) {
            throw Exception("Error load conversation by pagination: ${messageResponse.meta.error}")
        }

        if (messageResponse.data == null) {
            // Clearing the cursor makes later calls return an empty list without a request.
            MessagesRepository.getInstance().lastCursor = ""
            return ArrayList()
        }

        // Сохраняем текущий cursor
        MessagesRepository.getInstance().lastCursor = messageResponse.meta.nextAfter ?: ""

        val level = SdkLogLevel.DEBUG
        val category = SdkLogCategory.GENERAL
        if (SdkLogger.isDebugLoggable(level) || SdkLogger.isFileLoggable(level)) {
            val timestamp = System.currentTimeMillis()
            val message = "older page: loaded=${messageResponse.data.size} nextAfter=${messageResponse.meta.nextAfter}"
            SdkLogger.writeEntry(SdkLogEntry(timestamp, level, category, "Paging", message, emptyMap(), null))
        }

        return withContext(Dispatchers.IO) {
            cacheMessagesAndGetIds(messageResponse)
        }
    }

    /**
     * Checks if message is removed (not visible).
     */
    fun isRemoved(data: MessageData): Boolean {
        // `removed` is a string. Null, "" and "false" in any case mean visible, and any other
        // value, such as "true" or "1", means removed.
        return !data.removed.isNullOrEmpty() && !data.removed.equals("false", ignoreCase = true)
    }

    /**
     * Text for UI rendering. For `article` messages the `name` of the raw JSON
     * `body` object is used when it is not blank. Falls back to MessageData.body otherwise.
     */
    fun getDisplayText(data: MessageData): String? {
        if (data.type != "article") return data.body
        // A body that is not valid JSON, is not an object, or has a non-string `name` throws
        // inside the try, and the plain body is used instead.
        return try {
            val name = (data.getBodyJson() as? com.google.gson.JsonObject)
                ?.get("name")
                ?.takeIf { !it.isJsonNull }
                ?.asString
            if (name != null && name.isNotBlank()) name else data.body
        } catch (_: Throwable) {
            data.body
        }
    }

    /**
     * Converts MessageData to RepliedTo (simplified model for repliedTo field).
     */
    fun toRepliedTo(data: MessageData): RepliedTo? {
        // A message without an id cannot be referenced, so there is no reply model. Attachments
        // are never null in the result.
        val msgId = data.id ?: return null
        return RepliedTo(
            msgId,
            data.type,
            data.created,
            getDisplayText(data),
            data.messageFrom,
            data.attachments ?: ArrayList(),
            isRemoved(data),
            false,
            null
        )
    }

    /**
     * Sends an answer to a message.
     */
    suspend fun sendAnswerToMessage(
        messageId: String,
        answerActionId: String,
        answerBody: String
    ): Boolean {
        val params = JSONObject()
        params.put("answer_action_id", answerActionId)
        params.put("answer_body", answerBody)

        return try {
            val apiClient = AppStateHolder.component().apiClient
            val response = apiClient.service.setMetaData(
                messageId,
                params.toString()
            )
            // Only status 200 counts as success. Other statuses return false, while transport
            // errors are logged and rethrown.
            response.status == 200
        } catch (e: Throwable) {
            SdkLogger.error("", e.toString(), e)
            throw e
        }
    }

    /**
     * Attaches the raw JSON of each message, stores the messages and returns their numeric ids.
     */
    fun cacheMessagesAndGetIds(response: MessagesResponse): java.util.ArrayList<Long> {
        val messages = ArrayList<MessageData>()
        for (data in response.data) {
            // Each message searches the whole source array for its id, so the cost grows with the
            // square of the page size. Every source element must be an object with an `id`, or the
            // lookup throws. A message with no matching source is still stored, just without raw
            // JSON.
            val sourceArray = response.sourceData.asJsonArray
            val source = sourceArray.firstOrNull { it.asJsonObject.get("id").asString == data.id }
            if (source != null) {
                data.setSourceJsonData(JSONObject(Gson().toJson(source)))
            }
            messages.add(data)
        }
        MessagesRepository.getInstance().saveMessages(messages, false)
        // Messages whose id is not numeric are stored but left out of the returned ids.
        return messages.mapNotNullTo(ArrayList()) { it.id?.toLongOrNull() }
    }

    /**
     * Serializes attachments to a JSON array string, or null when there are none.
     */
    fun attachmentsToJson(refs: List<Attachment>): String? {
        // An empty list gives null, not "[]".
        if (refs.isEmpty()) return null
        val array = JSONArray()
        for (attachment in refs) {
            // With org.json, putting a null value removes the key, so null attachment fields are
            // left out of the item.
            val item = JSONObject()
            item.put("type", attachment.type)
            item.put("id", attachment.id)
            item.put("filename", attachment.filename)
            item.put("mime_type", attachment.mimeType)
            item.put("size", attachment.size)
            item.put("url", attachment.url)
            array.put(item)
        }
        return array.toString()
    }

    /**
     * Builds a message in the loading state off the main thread and stores it.
     */
    suspend fun createSendingMessage(
        conversationId: String,
        body: String,
        repliedTo: RepliedTo?
    ): MessageData {
        val status = MessageStatus.LOADING
        // Only construction runs on IO. The message is added to the store on the caller's
        // dispatcher.
        val data = withContext(Dispatchers.IO) {
            CreateMessageCoroutine(conversationId, body, false, status, repliedTo).run()
        }
        MessagesRepository.getInstance().addMessage(data)
        return data
    }

    /**
     * Builds the local admin welcome message from the config and keeps it as the stored welcome message.
     */
    fun createWelcomeMessage(config: AppConfig): MessageData {
        // The time in seconds is used as both the id and the creation time, so two welcome
        // messages built in the same second share an id.
        val now = (System.currentTimeMillis() / 1000).toString()
        val configAvatar = config.messengerAvatar
        // A null avatar is not a valid URL and fails at the `!!`, so config.messengerAvatar must be set.
        val avatar = if (URLUtil.isValidUrl(configAvatar)) {
            configAvatar!!
        } else {
            "https://files.example/avatars/" + configAvatar!!
        }
        val data = MessageData()
        data.setId(now)
        data.setBody(config.welcomeMessage)
        data.setConversation("")
        data.setCreated(now)
        data.setSentVia("sdk_android")
        data.setDirection("a2u")
        data.setFirst(true)
        data.setMessageFrom(Admin())
        data.messageFrom.setId("")
        data.messageFrom.setAvatar(avatar)
        data.messageFrom.setType("default_admin")
        data.messageFrom.setName(config.appName)
        data.setType("reply_admin")
        data.setStatus("NORMAL".lowercase(Locale.getDefault()))
        data.setHasKBLink(config.showKbLinkInWelcomeMessage)
        // The raw JSON is a Gson snapshot of the fields set above. Later changes to `data` are not
        // reflected in it.
        data.setSourceJsonData(JSONObject(Gson().toJson(data)))
        // Stored messages are reset to an empty response. The welcome message is kept only the
        // first time, and later calls return a new object without replacing it.
        MessagesRepository.getInstance().setMessagesResponse(MessagesResponse(), null)
        if (MessagesRepository.getInstance().welcomeMessage == null) {
            MessagesRepository.getInstance().welcomeMessage = data
        }
        return data
    }

    /**
     * Marks a message as failed to send and stores it.
     */
    fun markMessageAsFailed(data: MessageData) {
        data.setStatus("WARNING".lowercase(Locale.ROOT))
        MessagesRepository.getInstance().updateMessage(data)
        FailSendingMessages.save(data, null, null)
    }

    /**
     * Sends a message. On success updates the conversation's last part and marks the
     * message as loaded; on failure marks it as failed (or removes it) and rethrows.
     */
    suspend fun sendMessage(
        data: MessageData,
        attachments: String? = null,
        payload: String? = null
    ): MessageData {
        val response = try {
            val apiClient = AppStateHolder.component().apiClient
            apiClient.sendMessage(
                data.conversation,
                data.body,
                true,
                "",
                attachments,
                data.repliedTo?.id,
                payload
            )
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            // When the conversation is closed, the pending message is removed instead of being
            // shown as failed.
            if (ClosedConversationErrors.matches(e)) {
                MessagesRepository.getInstance().removeMessage(data)
                throw e
            }
            markMessageAsFailed(data)
            throw e
        }

        val meta = response.meta
        if (meta == null) {
            markMessageAsFailed(data)
            throw Exception("sendMessage: malformed response (2xx, null meta)")
        }
        // Unlike a null meta, an API error marks the message failed and returns it without
        // throwing.
        if (meta.error != null) {
            markMessageAsFailed(data)
            return data
        }

        val repository = ConversationRepository.instance ?: synchronized(ConversationRepository::class.java) {
            ConversationRepository.instance ?: ConversationRepository().also { ConversationRepository.instance = it }
        }
        val conversation = repository.findById(data.conversation)
        if (conversation != null) {
            conversation.setPartLast(data)
            conversation.setLastUpdate(data.created)
            val sourceJsonData = conversation.sourceJsonData
            if (sourceJsonData != null) {
                sourceJsonData.remove("part_last")
                if (data.sourceJsonData != null) {
                    val partLast = data.sourceJsonData.toString()
                    // part_last is copied from the message's raw JSON as it is at this point,
                    // before the server id and loaded status are written below.
                    sourceJsonData.add("part_last", JsonParser.parseString(partLast).asJsonObject)
                    conversation.setSourceJsonData(sourceJsonData)
                }
                // parts_count is written as a string, and only when the count is known and not
                // negative.
                if (conversation.partsCount != null && conversation.partsCount >= 0) {
                    if (sourceJsonData.has("parts_count")) {
                        sourceJsonData.remove("parts_count")
                    }
                    sourceJsonData.addProperty("parts_count", conversation.partsCount.toString())
                }
                if (sourceJsonData.has("last_update")) {
                    sourceJsonData.remove("last_update")
                }
                sourceJsonData.addProperty("last_update", conversation.lastUpdate)
            }
            val savingRepository = ConversationRepository.instance ?: synchronized(ConversationRepository::class.java) {
                ConversationRepository.instance ?: ConversationRepository().also { ConversationRepository.instance = it }
            }
            savingRepository.saveConversation(data.conversation, conversation)
        }

        // The server id replaces the local id in both the model and the raw JSON before the
        // message is updated in the store.
        data.setId(response.data.id)
        data.setStatus("LOADED".lowercase(Locale.getDefault()))
        val sourceJsonData = data.sourceJsonData
        if (sourceJsonData.has("status")) {
            sourceJsonData.remove("status")
        }
        sourceJsonData.put("status", "LOADED".lowercase(Locale.ROOT))
        if (sourceJsonData.has("id")) {
            sourceJsonData.remove("id")
        }
        sourceJsonData.put("id", response.data.id)
        data.setSourceJsonData(sourceJsonData)
        MessagesRepository.getInstance().updateMessage(data)
        return data
    }

    /**
     * Moves a message to the given conversation, marks it as loaded and stores it.
     */
    fun markMessageLoaded(conversationId: String, data: MessageData?) {
        if (data != null) {
            data.setConversation(conversationId)
            val sourceJsonData = data.sourceJsonData
            // When there is no raw JSON, only the conversation id changes before the update.
            if (sourceJsonData != null) {
                if (sourceJsonData.has("status")) {
                    sourceJsonData.remove("status")
                }
                sourceJsonData.put("status", "LOADED".lowercase(Locale.getDefault()))
            }
            data.setSourceJsonData(sourceJsonData)
            MessagesRepository.getInstance().updateMessage(data)
        }
    }

    /** Loads the latest page of the conversation's messages into the store and returns the stored messages, or null on error. */
    suspend fun loadMessages(conversation: DataConversation): MessagesResponse? {
        loadLatestMessages(conversation) ?: return null
        return MessagesRepository.getInstance().messagesResponse
    }

    /** The conversation screen's name for [createWelcomeMessage]. */
    fun buildReplyMessage(config: AppConfig): MessageData = createWelcomeMessage(config)

    /** The conversation screen's name for [markMessageLoaded]. */
    fun updateMessage(conversationId: String, data: MessageData?) = markMessageLoaded(conversationId, data)

    /** The user's message from [createSendingMessage] with the raw JSON that [sendMessage] updates with the server id. */
    suspend fun loadMessageForReply(body: String, conversationId: String, repliedTo: RepliedTo?): MessageData =
        createSendingMessage(conversationId, body, repliedTo).apply { setSourceJsonData(JSONObject(Gson().toJson(this))) }
}
