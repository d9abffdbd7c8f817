package io.jaldafen.android.presentation.mvp.dialog.presenter

import android.app.Activity
import android.net.Uri
import app.model.AppConfig
import filepicker.FilePickerHelper
import io.jaldafen.android.R
import io.jaldafen.android.data.repositories.MessagesRepository
import io.jaldafen.android.data.repositories.SettingsRepository
import io.jaldafen.android.domain.use_cases.agreements.AgreementStatus
import io.jaldafen.android.domain.use_cases.conversations.messages.MessageUseCases
import io.jaldafen.android.lib.network.responses.conversation.DataConversation
import io.jaldafen.android.lib.network.responses.messages.Attachment
import io.jaldafen.android.lib.network.responses.messages.MessageData
import io.jaldafen.android.lib.network.responses.messages.RepliedTo
import io.jaldafen.android.presentation.chat.input.AttachmentItem
import io.jaldafen.android.presentation.chat.input.UploadState
import io.jaldafen.android.presentation.mvp.dialog.view.DialogView
import io.jaldafen.android.presentation.mvp.dialog.view.InputMode
import java.io.File
import java.util.UUID
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import moxy.MvpPresenter
import sdklog.SdkLogger
import moxy.presenterScope as moxyPresenterScope

/**
 * The conversation screen's presenter: opens a conversation (a new one starts with the welcome
 * message and is created by the first message, or by the routing bot once the user answers it),
 * sends messages with picked files, voice messages, answers, votes and contact details, and reports
 * to the attached [DialogView]. Its steps run in the *Coroutine.kt files beside it.
 */
class DialogPresenter(conversationId: String? = null) : MvpPresenter<DialogView>() {

    /** The open conversation; its id stays null until the first message has created one. */
    class DialogState(var conversationId: String?) {
        var conversation: DataConversation? = null

        fun setId(id: String) {
            conversationId = id
        }
    }

    /** The routing bot that picks the team for a new conversation, and the conversation it opened. */
    class RoutingState {
        var conversationId: String = ""
        var botId: String = ""
        var needStartRoutingBot: Boolean = false

        fun setFound(found: Boolean) {
            needStartRoutingBot = found
        }
    }

    val tag = "DialogPresenter"
    val dialogState = DialogState(conversationId)
    val routingState = RoutingState()
    val config: SettingsRepository = SettingsRepository.getInstance()
    val segment = DialogPresenterSendMessageSegment(this)

    /** True while a message's answer is being sent. */
    @Volatile
    var sending = false

    /** The files picked for the next message, and the server's attachments for those uploaded, by path. */
    val pickedFiles = ArrayList<File>()
    private val uploadedFiles = LinkedHashMap<String, Attachment>()

    /** The agreements the user has given in this conversation. */
    var agreementStatus = AgreementStatus.NONE
        private set

    /** Sends the first message again after creating its conversation failed. */
    var pendingRetry: (() -> Unit)? = null

    val presenterScope: CoroutineScope
        get() = moxyPresenterScope

    /** The attached view, or null when the screen is gone. */
    fun getView(): DialogView? = attachedViews.firstOrNull()

    @get:JvmName("currentView")
    val view: DialogView?
        get() = getView()

    fun view(): DialogView? = getView()

    /** A new conversation starts with the welcome message and asks for the routing bot; an open one is loaded. */
    override fun onFirstViewAttach() {
        val conversationId = dialogState.conversationId
        if (conversationId != null) return openConversation(conversationId)
        applySettings(config.settings)
        presenterScope.launch { requestRoutingBot() }
    }

    /** Builds the welcome message from the chat app's settings. */
    fun applySettings(settings: AppConfig?) {
        settings ?: return
        presenterScope.launch { ConversationSettingsCoroutine(settings).run() }
    }

    /** Opens the conversation: fetches it, then loads its messages. */
    fun openConversation(conversationId: String) {
        presenterScope.launch {
            LoadConversationCoroutine(conversationId, this@DialogPresenter).run()
            InitDoneConversationSubscribesCoroutine(conversationId, this@DialogPresenter).run(this)
        }
    }

    /** Sends a message with the picked files' uploads; the first one creates the conversation. */
    fun sendMessage(text: String, repliedTo: RepliedTo?) {
        val conversationId = dialogState.conversationId
        val attachments = ArrayList(uploadedFiles.values)
        pickedFiles.clear()
        uploadedFiles.clear()
        val attachmentsJson = MessageUseCases.attachmentsToJson(attachments)
        presenterScope.launch {
            if (conversationId == null) {
                CreateConversationCoroutine(text, attachments, this@DialogPresenter, attachmentsJson).run()
            } else {
                segment.sendNormalMessageCoroutine(text, conversationId, repliedTo, attachments, attachmentsJson ?: "", "")
            }
        }
    }

    /** Checks the picked files and attaches those the chat takes. */
    fun onFilesPicked(uris: List<Uri>, helper: FilePickerHelper, activity: Activity) {
        presenterScope.launch { PickedFilesCoroutine(uris, this@DialogPresenter, helper, activity).run() }
    }

    /** Adds a file to the next message and uploads it; the view follows the upload by the file's path. */
    fun attachFile(file: File, path: String, helper: FilePickerHelper, activity: Activity) {
        pickedFiles += file
        view?.showMessageList(AttachmentItem(path, file.name, UploadState.UPLOADING))
        presenterScope.launch {
            val attachment = try {
                segment.uploadVoiceAttachmentCoroutine(file)
            } catch (e: CancellationException) {
                throw e
            } catch (t: Throwable) {
                SdkLogger.error(tag, t.toString(), t)
                null
            }
            if (attachment == null) {
                pickedFiles -= file
                helper.showAlert(activity.getString(R.string.error_title), file.name)
            } else {
                uploadedFiles[path] = attachment
            }
            view?.showMessage(path, if (attachment == null) UploadState.FAILED else UploadState.UPLOADED)
        }
    }

    /** Sends a recorded voice message in answer to [repliedTo]; the view follows its upload by the file's path. */
    fun sendVoice(file: File, repliedTo: RepliedTo) {
        val conversationId = dialogState.conversationId ?: return
        presenterScope.launch { VoiceSendCoroutine.run(conversationId, repliedTo, this@DialogPresenter, file) }
    }

    fun retry() {
        pendingRetry?.invoke()
    }

    /** Answers a message's action (a bot branch); [sending] stays true until the answer is sent. */
    fun answerMessage(messageId: String, branchId: String, answerBody: String) {
        sending = true
        presenterScope.launch { BranchMessageHandlerCoroutine.run(messageId, this@DialogPresenter, branchId, answerBody) }
    }

    /** Answers the routing bot with the branch the user picked; [sending] stays true until the answer is sent. */
    fun sendBotBranch(branchId: String, answerBody: String) {
        sending = true
        val randomId = UUID.randomUUID().toString()
        // Until the bot has opened its conversation, the answer opens it, marked with the answer's random id, which
        // isRoutingConversation then finds in routingState.
        val conversationId = if (routingState.needStartRoutingBot) "" else routingState.conversationId
        if (routingState.needStartRoutingBot) routingState.conversationId = randomId
        presenterScope.launch {
            BotBranchSendCoroutine.run(routingState.botId, branchId, answerBody, randomId, conversationId, this@DialogPresenter)
        }
    }

    /** The routing bot has opened its conversation: it becomes this screen's conversation. */
    fun onRoutingConversationReady() {
        dialogState.setId(routingState.conversationId)
        openConversation(routingState.conversationId)
    }

    /** Sends the user's vote on a vote message; it is kept once the server has taken it. */
    fun sendVote(messageId: String, vote: Int) {
        presenterScope.launch { segment.sendVoteCoroutine(messageId, vote) }
    }

    /** Stores what the user entered in a contact form message as the user's property of that type. */
    fun setContactDetails(messageId: String, type: String, value: String) {
        presenterScope.launch { segment.setContactDetailsCoroutine(messageId, type, value) }
    }

    /** Reloads the latest messages of the open conversation. */
    fun updateMessages(needHardUpdate: Boolean) {
        val conversationId = dialogState.conversationId ?: return
        presenterScope.launch { runUpdateMessages(conversationId, needHardUpdate, true) }
    }

    fun storeConversation(conversation: DataConversation) {
        dialogState.conversation = conversation
        conversation.id?.let { dialogState.setId(it) }
    }

    /** The input the open conversation takes: the routing bot's while it is picking a team. */
    fun currentItem(): InputMode =
        if (routingState.needStartRoutingBot) InputMode.BOT_INPUT else InputMode.NORMAL

    fun onMessageCached() {
        view?.scrollToEnd()
    }

    fun onConversationLoaded() {
        view?.hideLoading()
        view?.scrollToEnd()
    }

    fun onConversationError(error: Throwable?) {
        SdkLogger.error(tag, error.toString(), error)
        showError(error)
    }

    fun onConversationRequestFailed() {
        view?.hideLoading()
        view?.showOffline()
    }

    fun showError(error: Throwable?) {
        view?.hideLoading()
        view?.showRetry()
    }

    /** The first message stays as failed, and [retry] creates its conversation again. */
    fun onCreateConversationFailed(
        message: MessageData,
        text: String,
        attachments: List<Attachment>,
        attachmentsCached: String?,
        error: Throwable?,
    ) {
        MessageUseCases.markMessageAsFailed(message)
        pendingRetry = {
            presenterScope.launch {
                MessagesRepository.getInstance().removeMessage(message)
                CreateConversationCoroutine(text, attachments, this@DialogPresenter, attachmentsCached).run()
            }
        }
        showError(error)
    }

    /** The conversation was closed on the server: the screen closes. */
    fun closeConversation() {
        view?.dismissDialog()
    }

    /** Starts over with a new conversation, which the next message creates. */
    fun resetDialog() {
        dialogState.conversationId = null
        dialogState.conversation = null
        presenterScope.launch { NewConversationDelayCoroutine(this@DialogPresenter).run() }
    }

    fun setAgreementStatus(status: AgreementStatus) {
        agreementStatus = status
    }

    /** The view's loading indicator; the view shows it while it waits and the presenter hides it. */
    inner class Loader {
        fun setVisible(visible: Boolean) {
            if (!visible) view?.hideLoading()
        }
    }

    companion object {
        @JvmStatic
        fun loader(presenter: DialogPresenter): Loader = presenter.Loader()

        @JvmStatic
        fun logTag(presenter: DialogPresenter): String = presenter.tag

        @JvmStatic
        fun closeConversation(presenter: DialogPresenter) = presenter.closeConversation()

        @JvmStatic
        fun onVoiceUploaded(presenter: DialogPresenter, path: String, url: String) {
            presenter.view?.showMessage(path, UploadState.UPLOADED)
        }
    }
}
