/*
 * Sends a recorded voice clip. A local message in loading state is created first, then the file is
 * uploaded, and the returned attachment is serialised to JSON and sent with that message. A reply
 * that is not loaded, a cancellation or an ordinary failure marks the message as failed and saves
 * the file path and any JSON with it. A closed conversation instead calls n on the message and
 * closes the dialog.
 */
package io.jaldafen.android.presentation.mvp.dialog.presenter

import appstate.AppStateHolder
import errors.ClosedConversationErrors
import io.jaldafen.android.domain.use_cases.conversations.messages.CreateMessageAttachmentCoroutine
import io.jaldafen.android.domain.use_cases.conversations.messages.MessageUseCases
import io.jaldafen.android.lib.network.responses.messages.Attachment
import io.jaldafen.android.lib.network.responses.messages.MessageData
import io.jaldafen.android.lib.network.responses.messages.RepliedTo
import java.io.File
import java.util.Locale
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import compose.ComposeNodeFactory
import status.MessageStatus
import io.jaldafen.android.data.repositories.MessagesRepository
import io.jaldafen.android.data.db.messages.FailSendingMessages
import retrofit2.HttpException

internal object VoiceSendCoroutine {

    // Marks the local message as failed and keeps the recorded file attached to it.
    private fun persistFailedVoice(
        data: MessageData,
        file: File,
        json: String? = null,
    ) {
        // The status is stored in lower case, giving "warning".
        data.status = "WARNING".lowercase(Locale.ROOT)
        MessagesRepository.getInstance().r(data)
        FailSendingMessages.save(data, file.absolutePath, json)
    }

    suspend fun run(
        conversationId: String,
        repliedTo: RepliedTo,
        presenter: DialogPresenter,
        file: File,
    ) {
        // This first attachment refers to the local file path rather than an uploaded URL. Its
        // created value is whole seconds, so 1700000000123 ms gives "1700000000".
        val initialVoiceAttachment = Attachment().apply {
            type = "voice"
            url = file.absolutePath
            filename = file.name
            size = file.length()
            mimeType = "audio/wav"
            created = (System.currentTimeMillis() / 1000).toString()
        }
        val data = withContext(Dispatchers.IO) {
            CreateMessageAttachmentCoroutine(
                conversationId = conversationId,
                attachment = initialVoiceAttachment,
                isReply = false,
                status = MessageStatus.LOADING,
                repliedTo = repliedTo,
            )
        }
        MessagesRepository.getInstance().b(data)

        // Declared outside the try so the failure paths can save the JSON when it was built, or
        // null when the upload failed first.
        var json: String? = null
        try {
            val attachment = withContext(Dispatchers.IO) {
                VoiceAttachmentLoader.load(file)
            }
            // The type is set again on the uploaded result so the sent JSON says voice whatever
            // the upload returned.
            attachment.type = "voice"
            val url = attachment.url
            if (url != null) {
                DialogPresenter.onVoiceUploaded(presenter, file.absolutePath, url)
            }
            json = MessageUseCases.attachmentsToJson(listOf(attachment))
            val reply = MessageUseCases.sendMessage(data, json)
            if (reply.status != "LOADED".lowercase(Locale.getDefault())) {
                persistFailedVoice(data, file, json)
            }
        } catch (e: CancellationException) {
            persistFailedVoice(data, file, json)
            throw e
        } catch (e: Throwable) {
            if (ClosedConversationErrors.isClosed(e)) {
                ComposeNodeFactory.warn(DialogPresenter.logTag(presenter), "voice send rejected: conversation closed")
                MessagesRepository.getInstance().n(data)
                DialogPresenter.closeConversation(presenter)
                // Returns without saving the message as failed.
                return
            }
            // The HTTP error body, if any, is read only for the log line.
            val body = (e as? HttpException)?.response()?.errorBody()?.string()
            ComposeNodeFactory.warn(DialogPresenter.logTag(presenter), "voice upload/send failed: $e; body=$body")
            persistFailedVoice(data, file, json)
        }
    }

    private object VoiceAttachmentLoader {
        suspend fun load(file: File): Attachment {
            return AppStateHolder
                .component()
                .apiClient
                .uploadAttachment(file)
        }
    }
}
