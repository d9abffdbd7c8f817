package io.jaldafen.android.presentation.mvp.dialog.view

import android.content.Context
import android.graphics.Color as AndroidColor
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.ui.platform.ComposeView
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import app.consent.ConsentUiState
import filepicker.FilePickerHelper
import io.jaldafen.android.R
import io.jaldafen.android.data.repositories.MessagesRepository
import io.jaldafen.android.data.repositories.SettingsRepository
import io.jaldafen.android.lib.network.responses.bot.ChooseRoutingBotData
import io.jaldafen.android.presentation.chat.ChatEvent
import io.jaldafen.android.presentation.chat.ChatViewModel
import io.jaldafen.android.presentation.chat.chatScreen
import io.jaldafen.android.presentation.chat.input.AttachmentItem
import io.jaldafen.android.presentation.chat.input.UploadState
import io.jaldafen.android.presentation.mvp.dialog.presenter.DialogPresenter
import moxy.MvpAppCompatFragment
import moxy.ktx.moxyPresenter

/**
 * The chat SDK's conversation screen: a conversation's messages, kept by [MessagesRepository], shown by the
 * chat's Compose screen ([chatScreen] on [ChatViewModel]) above the reply input. [DialogPresenter] opens the
 * conversation (or starts a new one) on the chat server and sends the replies.
 */
class DialogFragment : MvpAppCompatFragment(), DialogView {

    private val presenter by moxyPresenter { DialogPresenter(arguments?.getString(ARG_CONVERSATION_ID)) }
    private lateinit var title: TextView
    private lateinit var input: EditText
    private lateinit var attachments: TextView
    private val attached = LinkedHashMap<String, AttachmentItem>()
    private val chatViewModel: ChatViewModel by viewModels()
    @Suppress("UNCHECKED_CAST") // the result handler is a raw Java callback; kind 0 takes the picked files' list
    private val pickFiles = registerForActivityResult(
        ActivityResultContracts.GetMultipleContents(),
        DialogListResultCallback(this, 0) as ActivityResultCallback<List<Uri>>,
    )

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = inflater.context
        title = TextView(context)
        val accent = SettingsRepository.getInstance().settings?.appColor
            ?.let { runCatching { AndroidColor.parseColor(it) }.getOrNull() }
            ?: ContextCompat.getColor(context, R.color.colorAccent)
        val messages = ComposeView(context).apply {
            setContent { chatScreen(chatViewModel, accent.toLong(), isDark = false, onEvent = ::onChatEvent) }
        }
        input = EditText(context)
        val send = Button(context).apply {
            setText(R.string.action_send)
            setOnClickListener { presenter.sendMessage(input.text.toString(), null) }
        }
        attachments = TextView(context)
        val attach = Button(context).apply {
            setText(R.string.carrot_mesage_attachment)
            setOnClickListener { pickFiles.launch("*/*") }
        }
        return LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            addView(title)
            addView(messages, LinearLayout.LayoutParams(-1, 0, 1f))
            addView(attachments)
            addView(input)
            addView(attach)
            addView(send)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        if (arguments?.getBoolean(ARG_REQUEST_FOCUS_ON_INPUT) == true) input.requestFocus()
    }

    /** The message list asks for the conversation's older messages as it reaches its oldest. */
    private fun onChatEvent(event: ChatEvent) {
        if (event == ChatEvent.LoadOlderMessages) chatViewModel.loadOlderMessages()
    }

    override fun getViewContext(): Context? = context

    override fun clearInput() {
        input.setText("")
        attached.clear()
        showAttachments()
    }

    /** The files picked for the next message, each with where its upload stands. */
    private fun showAttachments() {
        attachments.text = attached.values.joinToString("\n") { "${it.fileName}: ${it.uploadState}" }
    }

    override fun showMessageList(attachmentItem: AttachmentItem) {
        attached[attachmentItem.clientId] = attachmentItem
        showAttachments()
    }

    override fun showMessage(message: String, uploadState: UploadState) {
        attached[message]?.let { attached[message] = it.withUploadState(uploadState) }
        showAttachments()
    }

    override fun showTitle(title: String) {
        this.title.text = title
    }

    override fun showSubtitle(subtitle: String) = showTitle(subtitle)

    override fun showRetry() = showTitle(getString(R.string.retry))

    override fun showOffline() = showRetry()

    override fun dismissDialog() {
        activity?.finish()
    }

    /** The message list follows its newest message by itself. */
    override fun scrollToEnd() {}

    override fun hideLoading() {}

    override fun resetState() {}

    override fun showItem(inputMode: InputMode) {}

    override fun showBack() {}

    override fun showCart() {}

    override fun showRoutingBot(chooseRoutingBotData: ChooseRoutingBotData?) {}

    override fun clearFocus() {}

    override fun hideButtons() {}

    override fun hideContent() {}

    override fun hideKeyboard() {}

    override fun setCounter(count: Int?) {}

    override fun setEnabledState(enabled: Boolean) {}

    override fun setPosition(position: Int) {}

    override fun setVisibility(visibility: Int) {}

    @Suppress("EXPOSED_PARAMETER_TYPE") // the consent state is the SDK's internal type; the view contract is Java
    override fun showDialog(consentUiState: ConsentUiState?) {}

    override fun showEmpty() {}

    override fun showEmptyList() {}

    override fun showHint(hint: String) {}

    override fun showNext() {}

    override fun showNotice() {}

    override fun showPair(first: String, second: String) {}

    override fun showPicker() {}

    override fun showRefresh() {}

    override fun showSplash() {}

    override fun showSuccess() {}

    override fun showTag(tag: String) {}

    override fun showUrl(url: String?) {}

    companion object {
        const val ARG_CONVERSATION_ID = "conversation_id"
        private const val ARG_REQUEST_FOCUS_ON_INPUT = "request_focus_on_input"

        /** The picked files go to the presenter, which attaches those the chat takes. */
        @JvmStatic
        fun onFilesPicked(fragment: DialogFragment, uris: List<Uri>) {
            val activity = fragment.requireActivity()
            fragment.presenter.onFilesPicked(uris, FilePickerHelper(activity), activity)
        }

        /** A picker started for a result hands back the picked file in its data. */
        @JvmStatic
        fun onActivityResultReceived(fragment: DialogFragment, result: ActivityResult) {
            result.data?.data?.let { onFilesPicked(fragment, listOf(it)) }
        }

        fun newInstance(conversationId: String?, requestFocusOnInput: Boolean = false) = DialogFragment().apply {
            arguments = bundleOf(ARG_CONVERSATION_ID to conversationId, ARG_REQUEST_FOCUS_ON_INPUT to requestFocusOnInput)
        }
    }
}
