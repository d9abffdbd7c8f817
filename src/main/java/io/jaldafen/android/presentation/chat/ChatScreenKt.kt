/*
 * Renders the chat screen from the view model's state stream and routes user events. chatScreen
 * collects ChatState and shows a spinner, an error panel with retry, or the message list. Every
 * event from those passes through handleChatEvent, which handles image and file taps itself and
 * forwards all other events to the caller's latest onEvent. Retry is sent as ChatEvent.Retry
 * through that same path, so it reaches the caller rather than the view model directly.
 */
package io.jaldafen.android.presentation.chat

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import app.chat.ErrorState
import app.chat.LoadingSpinner
import io.jaldafen.android.R
import io.jaldafen.android.lib.full_image_view.view.FullImageFragment

@Composable
internal fun chatScreen(
    viewModel: ChatViewModel,
    accentColor: Long,
    isDark: Boolean,
    showHeader: Boolean = false,
    title: String = "",
    sendEnabled: Boolean = true,
    onEvent: (ChatEvent) -> Unit = {},
    modifier: Modifier = Modifier,
) {
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    // Reading the collected State's value here makes this composable recompose whenever the view
    // model emits a new ChatState.
    val state = getChatState(
        viewModel.state.collectAsState()
    )
    // Keeps the latest caller handler without recreating the event handler below.
    val currentOnEvent = rememberUpdatedState(onEvent)
    // The handler is keyed only on context and view model. Because the caller's handler is read
    // through currentOnEvent at call time, passing a new onEvent lambda does not rebuild this
    // handler or restart the children that receive it.
    val onEventHandler = remember(context, viewModel) {
        { event: ChatEvent -> handleChatEvent(context, viewModel, scope, currentOnEvent, event) }
    }

    val rootModifier = modifier.fillMaxSize()

    Box(modifier = rootModifier) {
        when (val current = state) {
            ChatState.Loading -> LoadingSpinner(Color(accentColor))
            is ChatState.Error -> {
                // Remembered per handler, so the error panel gets a stable retry callback across
                // recompositions.
                val retryHandler = remember(onEventHandler) {
                    { invokeRefresh(onEventHandler) }
                }
                errorContent(
                    kind = current.kind,
                    isDark = isDark,
                    onRetry = retryHandler,
                )
            }
            is ChatState.Content -> chatMessages(
                items = current.items,
                accentColor = accentColor,
                isDark = isDark,
                isLoadingOlderMessages = current.isLoadingOlderMessages,
                canLoadOlderMessages = current.canLoadOlderMessages,
                showHeader = showHeader,
                title = title,
                pendingScrollToMessageId = current.pendingScrollToMessageId,
                highlightedMessageId = current.highlightedMessageId,
                sendEnabled = sendEnabled,
                onEvent = onEventHandler,
            )
        }
    }
}

@Composable
internal fun errorContent(
    kind: NetworkErrorType,
    isDark: Boolean,
    onRetry: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // Each network error kind maps to its own title and description strings. The when is used as
    // an expression with no else, so adding a kind fails to compile until a branch is added here.
    val titleAndDescription = when (kind) {
        NetworkErrorType.NO_INTERNET -> Pair(
            stringResource(R.string.error_no_internet_title),
            stringResource(R.string.error_no_internet_description),
        )
        NetworkErrorType.AIRPLANE_MODE -> Pair(
            stringResource(R.string.error_airplane_mode_title),
            stringResource(R.string.error_airplane_mode_description),
        )
        NetworkErrorType.GENERIC -> Pair(
            stringResource(R.string.error_generic_title),
            stringResource(R.string.error_generic_description),
        )
    }
    ErrorState(
        title = titleAndDescription.first,
        message = titleAndDescription.second,
        retryText = stringResource(R.string.error_retry_button),
        isDark = isDark,
        onRetry = onRetry,
        modifier = modifier,
    )
}

private fun invokeRefresh(onEvent: (ChatEvent) -> Unit) { onEvent(ChatEvent.Retry) }
private fun getChatState(state: State<ChatState>): ChatState = state.value
/**
 * The handler is read when the event fires, so the newest onEvent passed to chatScreen is the one
 * used.
 */
private fun getOnEventHandler(state: State<(ChatEvent) -> Unit>): (ChatEvent) -> Unit = state.value

private fun handleChatEvent(
    context: android.content.Context,
    viewModel: ChatViewModel,
    scope: kotlinx.coroutines.CoroutineScope,
    onEventState: State<(ChatEvent) -> Unit>,
    event: ChatEvent,
) {
    // ImageTapped and FileTapped are consumed here and never reach the caller; every other event
    // is forwarded.
    when (event) {
        // Image taps open the full-screen viewer when hosted in a FragmentActivity.
        is ChatEvent.ImageTapped -> {
            // If the context is not a FragmentActivity, the tap is dropped and is not forwarded to
            // the caller.
            val activity = context as? androidx.fragment.app.FragmentActivity
            val fragmentManager = activity?.supportFragmentManager ?: return
            val urls = event.urls
            val initialIndex = event.initialIndex
            val fragment = FullImageFragment()
            fragment.setStyle(
                androidx.fragment.app.DialogFragment.STYLE_NO_FRAME,
                io.jaldafen.android.R.style.CqFullView,
            )

            val bundle = android.os.Bundle()
            // The viewer receives the image list and the starting index under these argument keys.
            // ArrayList(urls) is needed because putStringArrayList only accepts an ArrayList.
            bundle.putStringArrayList("urls_for_full_view", ArrayList(urls))
            bundle.putInt("initial_index_for_full_view", initialIndex)
            fragment.arguments = bundle
            fragment.show(fragmentManager, "fullViewImage")
        }

        // File taps are either downloaded, opened as a link or reported, depending on how the link resolves.
        is ChatEvent.FileTapped -> {
            val messageId = event.messageId
            val attachmentId = event.attachmentId
            // The lookup can return null. In that case the download branch does nothing, and the
            // URL branch opens the link with an empty title.
            val attachment = viewModel.findAttachment(
                originalMessageId = messageId,
                attachmentId = attachmentId,
            )
            // The attachment id is passed as the raw URL, so which branch runs depends on how that
            // id resolves.
            when (
                val link = ChatLinkRouter.resolve(
                    rawUrl = attachmentId,
                    attachment = attachment?.attachment ?: LinkResolution.Missing,
                )
            ) {
                is LinkResolution.Missing, LinkResolution.Downloadable -> {
                    if (attachment != null) {
                        ChatLinkRouter.download(
                            scope = scope,
                            originalMessageId = attachment.originalId,
                            title = attachment.title.orEmpty(),
                            snippet = attachment.snippet,
                        )
                    }
                }

                is LinkResolution.Url -> ChatLinkRouter.open(
                    context = context,
                    rawUrl = link.url,
                    title = attachment?.title.orEmpty(),
                )

                is LinkResolution.Unknown -> ChatLinkRouter.report(attachmentId)
            }
        }

        else -> getOnEventHandler(onEventState)(event)
    }
}
