package io.jaldafen.android.data.repositories

import com.google.gson.JsonObject
import io.jaldafen.android.data.db.messages.ExpirationMessage
import io.jaldafen.android.data.network.wss_responses.ConversationTypingResponse
import io.jaldafen.android.domain.use_cases.conversations.messages.MessageUseCases
import appstate.AppStateHolder
import io.jaldafen.android.lib.network.responses.messages.MessageData
import io.jaldafen.android.lib.network.responses.messages.MessagesResponse
import io.jaldafen.android.presentation.mvp.notifications.NotificationSender
import launcher.DeliveryCloudApplication
import ru.mibetec.R
import text.MessageTextBuilder

import java.sql.Timestamp
import java.util.Locale

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * Repository that keeps the loaded messages and emits their changes.
 */
class MessagesRepository {

    /**
     * Scope for background coroutines
     */
    private val scope = CoroutineScope(Dispatchers.IO)

    var loadJob: Job? = null

    /**
     * Token of the last set page
     */
    @Volatile
    var pageToken: String? = null

    var typingMessage: ConversationTypingResponse? = null

    internal val lock = Any()

    companion object {
        @Volatile
        private var instance: MessagesRepository? = null

        fun getInstance(): MessagesRepository =
            instance ?: synchronized(MessagesRepository::class.java) {
                instance ?: MessagesRepository().also { instance = it }
            }

        /**
         * Schedules expiration processing for a single message that has a limited TTL
         */
        fun scheduleExpiration(instance: MessagesRepository, newMessages: List<MessageData>) {
            // Only a batch of exactly one message is scheduled; empty or larger batches schedule
            // nothing.
            if (newMessages.size != 1) return
            val expirationMessage = newMessages.first()
            val expirationTimeSec = expirationMessage.expirationTime ?: return
            val msgId = expirationMessage.id

            // Persist expiration record in DB
            val daoExp = DeliveryCloudApplication.getInstance().popUpDataBase.expirationMessageDao()
            // The record is stored before the timer coroutine starts, so it exists even if the
            // coroutine never runs.
            daoExp.addOrUpdate(ExpirationMessage(msgId))

            val nowLocal = Timestamp(System.currentTimeMillis()).time
            // Milliseconds left until expiry, with a 30 s floor. Example: expiry 10 s away gives
            // 10_000, which becomes 30_000; an already expired time gives a negative value, which
            // also becomes 30_000.
            var remaining = expirationTimeSec * 1000 - nowLocal
            if (remaining < 30_000){
                remaining = 30_000
            }
            instance.scope.launch {
                HandleExpirationMessagesCoroutine(remaining, instance, expirationMessage).invoke(this)
            }
        }

        /**
         * Removes an expiration record by message id
         */
        fun removeExpirationMessage(messageId: String) {
            val dao = DeliveryCloudApplication.getInstance().popUpDataBase.expirationMessageDao()
            dao.remove(messageId)
        }
    }

    /**
     * Messages data object
     */
    internal var messagesResponse : MessagesResponse = MessagesResponse()

    /**
     * Currently handled message
     */
    var currentMessage : MessageData? = null

    /**
     * Pagination cursor, reset to empty when an empty message list is set
     */
    var lastCursor: String? = ""

    @Volatile
    var pendingLoad: HistoryGap? = null

    /**
     * Emits messages array
     */
    private val messagesStream =
        MutableSharedFlow<MessagesResponse>(replay = 1, extraBufferCapacity = 16, onBufferOverflow = BufferOverflow.DROP_OLDEST)

    /**
     * Replay 1 gives new collectors the latest list. DROP_OLDEST means tryEmit never fails, so a
     * slow collector can miss intermediate states.
     */
    val messagesFlow = messagesStream.asSharedFlow()


    /**
     * This emmiter doesn't store last value as messagesStream
     */
    private val newMessagesStream =
        MutableSharedFlow<ArrayList<MessageData>>(extraBufferCapacity = 16)

    /**
     * No replay: emissions made while nobody collects are lost. With the default overflow policy,
     * tryEmit drops the value when the 16-slot buffer is full.
     */
    val newMessagesFlow = newMessagesStream.asSharedFlow()


    /**
     * This emmiter propagates removed messages to UI
     */
    private val removedMessagesStream =
        MutableSharedFlow<MessageData>(extraBufferCapacity = 16)

    val removedMessagesFlow = removedMessagesStream.asSharedFlow()


    /** Emits the currently selected message */
    private val currentSelectedMessage = MutableStateFlow<MessageData?>(null)
    val selectedMessage: StateFlow<MessageData?> = currentSelectedMessage.asStateFlow()

    /**
     * Adds a new message to the repository and notifies observers about changes.
     *
     * @param newMessage New message to add
     */
    fun addMessage(newMessage: MessageData) {
        // Bot actions are scheduled before the duplicate check, so a repeated message still starts
        // a caching coroutine.
        scheduleActions(newMessage)
        synchronized(lock) {
            if (messagesResponse?.data == null) {
                messagesResponse?.data = arrayListOf()
            }
            // A duplicate id returns before anything is emitted. Messages with a null id are never
            // treated as duplicates here.
            if (newMessage.id != null && messagesResponse.data?.any { it.id == newMessage.id } == true) {
                return
            }
            adjustCreatedTimes(newMessage)
            messagesResponse.data?.add(newMessage)
        }
        // Emits happen outside the lock. Collectors of newMessagesFlow receive only the one added
        // message.
        newMessagesStream.tryEmit(arrayListOf(newMessage))
        messagesStream.tryEmit(messagesResponse)
    }

    /** Adds several messages and emit; when gapFill=true emit the whole list, otherwise only the added items */
    fun addMessages(newMessages: ArrayList<MessageData>, gapFill: Boolean = false) {
        if (messagesResponse?.data == null) {
            messagesResponse?.data = arrayListOf()
        }
        newMessages.forEach { scheduleActions(it) }
        synchronized(lock) {
            val addedList: ArrayList<MessageData> = arrayListOf()
            // Ids are collected from the stored list before appending, and a null id matches a
            // stored null id.
            val filtered = newMessages.filter { msg ->
                messagesResponse.data?.map { it.id }?.contains(msg.id) == false
            }
            addedList.addAll(filtered)

            // Always append to the repository
            messagesResponse.data?.addAll(addedList)

            // If this is a gap-filling load, emit the whole message list
            if (gapFill) {
                // A gap fill sends a copy of the whole list, not just the added items.
                newMessagesStream.tryEmit(ArrayList(messagesResponse.data))
            } else {
                newMessagesStream.tryEmit(addedList)
            }
            messagesStream.tryEmit(messagesResponse)
        }
    }

    /**
     * Handles an incoming message: updates its conversation, shows a notification
     * and adds the message to the list.
     *
     * @param message Incoming message to handle
     */
    fun handleIncomingMessage(message: MessageData) {
        // The coroutine runs concurrently with the notification and list updates below, so it has
        // no ordering guarantee relative to them.
        scope.launch {
            AddWssMessageCoroutine(message).invoke(this)
        }

        // Update parts count for the conversation
        val conversationRepository = ConversationRepository.getInstance()
        val conversation = conversationRepository.findById(message.conversation)
        if (conversation?.id != null) {
            val conversationJSON = conversation.sourceJsonData

            // Update the snapshot first (record ready to be saved)
            if (conversationJSON != null) {
                // Each property is removed and re-added. Counts are written as strings.
                conversationJSON.remove("parts_count")
                conversationJSON.addProperty("parts_count", conversation.partsCount.toString())
                conversationJSON.remove("unread_parts_count")
                conversationJSON.addProperty("unread_parts_count", conversation.unreadPartsCount.toString())
                conversationJSON.remove("last_update")
                conversationJSON.addProperty("last_update", conversation.lastUpdate)
                conversation.sourceJsonData = conversationJSON
            }

            conversation.id?.let { convId ->
                ConversationRepository.getInstance()
                    .updateConversation(convId, conversation)
            }
        }

        // Prepare text for notification
        var text = message.body
        if (message.type == "article"
            && message.bodyJson != null
            && message.bodyJson is JsonObject
            && message.bodyJson.asJsonObject.has("name")
        ) {
            text = message.bodyJson.asJsonObject.get("name").asString
        } else if (message.type == "vote") {
            text = (AppStateHolder.component
                ?: throw IllegalStateException("CarrotSDK is not initialized. Call CarrotSDK.setup(...) first."))
                .context.getString(R.string.carrot_rate_your_experience)
        }
        // Human-readable text representation
        text = MessageTextBuilder.generateRating(text ?: "")
        // Only the first attachment decides the icon: type "image" or a MIME type containing
        // "image".
        val hasMediaAttachments = message.attachments?.let { it.isNotEmpty() && ((it.first().type == "image" || (it.first().mimeType?.lowercase(Locale.getDefault())?.contains("image")) == true)) } ?: false
        if (message.attachments?.isNotEmpty() == true) {
            // The placeholder replaces only blank text. The icon is prefixed whenever there are
            // attachments.
            if (text.isBlank()) {
                text = if (hasMediaAttachments) {
                    (AppStateHolder.component
                        ?: throw IllegalStateException("CarrotSDK is not initialized. Call CarrotSDK.setup(...) first."))
                        .context.getString(R.string.carrot_mesage_attachment_photo)
                } else {
                    (AppStateHolder.component
                        ?: throw IllegalStateException("CarrotSDK is not initialized. Call CarrotSDK.setup(...) first."))
                        .context.getString(R.string.carrot_mesage_attachment)
                }
            }
            val icon = if (hasMediaAttachments) "🖼 " else "📎 "
            text = icon + text
        }

        // Prepare action for handling deep link from notification
        var clickAction: String? = null
        val actions = message.actions
        // Chat-bot messages that carry actions get no notification.
        if (message.type == "chat_bot_user" && actions != null && actions.isNotEmpty()) {
            // no notification for chat bot messages with actions
        } else {
            if (message.bodyJson != null) {
                if (message.bodyJson is JsonObject && message.bodyJson.asJsonObject.has("click_action")) {
                    clickAction = message.bodyJson.asJsonObject.get("click_action").asString
                }
            }
            val conversationType = conversation?.type
            val notificationSender = NotificationSender.getInstance()

            notificationSender.showMessageNotification(
                message.id.toString(),
                if (message.messageFrom == null) "" else message.messageFrom.name,
                text,
                message.conversation.toString(),
                message.sentVia,
                conversationType,
                clickAction,
                null
            )
        }

        // If there is a typing indicator – remove it
        if (messagesResponse?.data != null && typingMessage != null) {
            removeTypingMessage()
        }

        // Add the message and refresh it in the list
        addMessage(message)
        updateMessage(message)
    }

    /**
     * Schedules caching of the message's bot actions, if it has any.
     */
    private fun scheduleActions(message: MessageData) {
        val actions = message.actions
        if (actions != null && actions.isNotEmpty()) {
            // Caching needs both an id and a conversation. An unparsable created value becomes 0.
            val msgId = message.id ?: return
            val convId = message.conversation ?: return
            val created = message.created?.toLongOrNull() ?: 0L
            scope.launch {
                CacheBotActionsCoroutine(actions, msgId, convId, created).invoke(this)
            }
        }
    }

    /**
     * Lowers the `created` times of stored messages that have a sortCreated value
     * so that they do not exceed the timestamp of the new message.
     */
    private fun adjustCreatedTimes(newMessage: MessageData) {
        // Only a new message without sortCreated is handled.
        if (newMessage.sortCreated != null) return

        val newCreated = newMessage.created?.toLongOrNull() ?: return
        messagesResponse.data?.forEach { item ->
            if (item.sortCreated == null) return@forEach
            val itemCreated = item.created?.toLongOrNull() ?: return@forEach
            if (itemCreated > newCreated) {
                item.created = newCreated.toString()
                // The created field is already lowered above; a failure while rewriting the JSON
                // is ignored and leaves only the JSON unchanged.
                try {
                    val createdObj = item.sourceJsonData ?: return@forEach
                    if (createdObj.has("created")) {
                        createdObj.remove("created")
                    }
                    // Keep the source JSON in sync with the new value.
                    createdObj.put("created", newCreated.toString())
                    item.sourceJsonData = createdObj
                } catch (_: Throwable) {
                }
            }
        }
    }

    /**
     * Clears all repository data and resets its state.
     */
    fun reset() {
        loadJob = null
        // The scope is cancelled and never recreated, so this instance cannot launch coroutines
        // again. Clearing instance lets getInstance build a fresh one.
        scope.cancel(null)
        typingMessage = null
        currentSelectedMessage.value = null

        messagesResponse = MessagesResponse()
        currentMessage = null
        lastCursor = ""
        pendingLoad = null
        // Same monitor as getInstance, so a concurrent lookup sees either the old instance or
        // null.
        synchronized(MessagesRepository::class.java) {
            instance = null
        }
    }

    /**
     * Finds a message by its unique identifier.
     *
     * @param messageId Message ID to search for
     * @return MessageData or null
     */
    fun findMessage(messageId: String) : MessageData? {
        synchronized(lock) {
            return messagesResponse.data?.firstOrNull { it.id == messageId }
        }
    }

    /**
     * Gets the largest `created` timestamp of the loaded messages
     * (a missing or invalid value counts as 0). Returns 0 if no messages exist.
     *
     * @return Unix timestamp
     */
    fun getLastCreatedTime(): Long {
        synchronized(lock) {
            var maxCreated: Long? = null

            // Example: created values "5", "x" and "3" give 5. An empty list gives 0.
            messagesResponse.data.orEmpty().forEach { m ->
                val v = m.created?.toLongOrNull() ?: 0L
                val max = maxCreated
                if (max == null || v > max) maxCreated = v
            }
            return maxCreated ?: 0L
        }
    }

    /**
     * Returns the maximum `sortKey` (or normalized `id` when missing) for the loaded window.
     */
    fun getLastSortKey(): Long {
        synchronized(lock) {
            val data = messagesResponse.data ?: return 0L
            var maxSortKey: Long? = null
            data.forEach { m ->
                val key = m.sortKey ?: m.id?.toLongOrNull() ?: 0L
                val max = maxSortKey
                if (max == null || key > max) maxSortKey = key
            }
            return maxSortKey ?: 0L
        }
    }

    /**
     * Returns a copy of all messages in the conversation.
     *
     * @return List of messages
     */
    fun getMessages() : ArrayList<MessageData> {
        synchronized(lock) {
            val snapshot = messagesResponse.data ?: arrayListOf()
            // New list, but the MessageData objects are shared with the repository.
            return arrayListOf<MessageData>().apply { addAll(snapshot) }
        }
    }

    /**
     * Replaces message data and triggers UI update.
     *
     * @param messagesData New messages data
     */
    fun setMessages(messagesData: MessagesResponse, pageToken: String?) {
        synchronized(lock) {
            val current = messagesResponse.data ?: arrayListOf()
            val newData = messagesData.data ?: arrayListOf<MessageData>()
            // Pages count as the same unless both tokens are known and differ. Example: stored "a"
            // with incoming null, or stored null with incoming "b", both count as the same page.
            val isSamePage = if (pageToken != null && this.pageToken != null) {
                pageToken == this.pageToken
            } else {
                true
            }
            // A null token never clears the stored one.
            pageToken?.let { this.pageToken = it }

            // A smaller payload for the same page is merged instead of replacing the current list.
            if (isSamePage && current.isNotEmpty() && newData.isNotEmpty() && newData.size < current.size) {
                addMessages(ArrayList(newData), gapFill = false)
                return
            }

            // The incoming response object is kept as is, so later changes through the repository
            // affect it.
            messagesResponse = messagesData
            currentMessage = null
            // Clear any pending gap marker after repository update
            pendingLoad = null
            if (newData.isEmpty()) {
                lastCursor = ""
            }
        }
        messagesStream.tryEmit(messagesResponse)
    }

    /**
     * Updates an existing message in the repository.
     *
     * @param message Message to update
     */
    fun updateMessage(message: MessageData) {
        scheduleActions(message)

        // Only handled when messages data is available
        messagesResponse.data?.also {
            var found = false
            synchronized(lock) {
                val data = messagesResponse.data!!
                // A stored entry matches by id or by randomId in either direction. A stored
                // randomId of "0" never matches through randomId.
                val idx = data.indexOfFirst {
                    it.id == message.id
                            || it.randomId?.let { rid -> rid != "0" && rid == message.randomId } == true
                            || it.randomId?.let { rid -> rid != "0" && it.id == message.randomId } == true
                            || it.randomId?.let { rid -> rid != "0" && rid == message.id } == true
                }

                if (idx >= 0) {
                    messagesResponse.data!![idx] = message
                    found = true
                }
                // Refresh reply previews of messages that reply to this one.
                if (updateRepliedTo(message)) {
                    found = true
                }
            }
            // Emits only when a stored message or a reply preview changed.
            if (found) {
                messagesStream.tryEmit(messagesResponse)
            }
        }
    }

    /**
     * Refreshes the reply-preview embedded in every message that replies to the
     * given (edited) message. Returns true when anything actually changed.
     */
    private fun updateRepliedTo(updated: MessageData): Boolean {
        val updatedId = updated.id ?: return false
        val items = messagesResponse.data ?: return false
        val newText = MessageUseCases
            .getDisplayText(updated)
        val newRemoved = MessageUseCases
            .isRemoved(updated)
        var changed = false
        for (item in items) {
            val rt = item.repliedTo ?: continue
            if (rt.id != updatedId) continue
            // Unchanged previews are skipped so no emit is triggered.
            if (rt.body == newText && rt.removed == newRemoved) continue
            item.repliedTo = rt.copy(
                body = newText,
                removed = newRemoved,
                edited = rt.edited || rt.body != newText,
            )
            changed = true
        }
        return changed
    }

    /**
     * Removes a message and emits the change.
     *
     * @param messageToRemove Message to remove
     */
    fun removeMessage(messageToRemove: MessageData) {
        synchronized(lock) {
            // Removal uses equals. The change is emitted even when nothing was removed.
            if (messagesResponse.data != null) {
                messagesResponse.data!!.remove(messageToRemove)
            } else {
                messagesResponse.data = arrayListOf()
            }
        }
        messagesStream.tryEmit(messagesResponse)
        removedMessagesStream.tryEmit(messageToRemove)
    }

    /**
     * Removes a message by its unique identifier.
     *
     * @param handledMessageId Message ID to remove
     */
    fun removeMessageById(handledMessageId: String) {
        var toRemove: MessageData? = null
        synchronized(lock) {
            toRemove = messagesResponse.data!!.firstOrNull { it.id == handledMessageId }
            toRemove?.let { messagesResponse.data!!.remove(it) }
        }
        // The removal event is emitted only when a matching message existed. The list is emitted
        // either way.
        toRemove?.let { removedMessagesStream.tryEmit(it) }
        messagesStream.tryEmit(messagesResponse)
    }

    /**
     * Removes the current typing message from the UI.
     * Removes the typing message from messagesResponse and
     * propagates removal via removedMessagesStream to update the UI.
     */
    fun removeTypingMessage() {
        messagesResponse.data?.also {
            it.remove(typingMessage)

            // Removing the typing indicator also clears the selected message.
            if (typingMessage != null) {
                currentSelectedMessage.value = null
                removedMessagesStream.tryEmit(typingMessage!!)
                typingMessage = null
            }
            messagesStream.tryEmit(messagesResponse)
        }
    }

    /** The welcome message made for an empty chat, kept from the first time it is made. */
    var welcomeMessage: MessageData? = null

    /** Emitter of the whole message list, for callers that re-emit the stored messages. */
    val messagesEmitter: MutableSharedFlow<MessagesResponse>
        get() = messagesStream

    val lastSortKey: Long
        @JvmName("lastSortKeyValue") get() = getLastSortKey()

    /** Emitter of the added messages alone, for the handlers that collect them. */
    val newMessagesEmitter: MutableSharedFlow<ArrayList<MessageData>>
        get() = newMessagesStream

    fun allMessages(): ArrayList<MessageData> = getMessages()

    fun saveMessages(newMessages: ArrayList<MessageData>, gapFill: Boolean) = addMessages(newMessages, gapFill)

    fun setMessagesResponse(messagesData: MessagesResponse, pageToken: String?) = setMessages(messagesData, pageToken)

    /** After the latest page: no gap is pending and the cursor stands at the page's oldest id. */
    fun setInitialWindow(ids: List<Long>) {
        pendingLoad = null
        ids.filter { it >= 1000000000000L }.minOrNull()?.let { lastCursor = it.toString() }
    }

    /**
     * After a page around [target]: the gap between the page and [upperBoundId], the oldest stored
     * id, is pending when the page lies wholly below it; the cursor moves to a smaller page id.
     */
    fun setAroundWindow(ids: List<Long>, upperBoundId: Long?, target: String) {
        val pageMax = ids.maxOrNull()
        pendingLoad = if (upperBoundId != null && pageMax != null && pageMax < upperBoundId) HistoryGap(pageMax, upperBoundId) else null
        messagesStream.tryEmit(messagesResponse)
        val floor = ids.filter { it >= 1000000000000L }.minOrNull()
        if (floor != null && (upperBoundId == null || floor < upperBoundId)) lastCursor = floor.toString()
    }

    fun removeExpirationMessage(messageId: String) = Companion.removeExpirationMessage(messageId)

    /** The names the conversation screen's steps call these by. */
    var c: MessageData?
        get() = currentMessage
        set(value) {
            currentMessage = value
        }

    fun b(newMessage: MessageData) = addMessage(newMessage)

    fun r(message: MessageData) = updateMessage(message)

    fun n(message: MessageData) = removeMessage(message)

    fun c(newMessages: ArrayList<MessageData>, gapFill: Boolean) = addMessages(newMessages, gapFill)

    fun h(messageId: String) = findMessage(messageId)
}
