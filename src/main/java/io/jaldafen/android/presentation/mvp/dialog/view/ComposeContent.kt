/*
 * Draws the dialog's Compose body from a DialogFragment. It collects three flows as Compose State:
 * the repository's ticket list, the chat view state and the input state. In ticket mode it matches
 * the ticket by conversation id, and that ticket's stage decides whether input is enabled, whether
 * the action button shows and whether the vote panel shows. The resolution answer lives in a
 * remembered MutableState seeded from TicketAnswerCache. The resolve helpers write both that
 * holder and the cache. Top-level wrappers give non-private entry points to the private helpers.
 */
package io.jaldafen.android.presentation.mvp.dialog.view

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.lifecycle.ViewModelProvider

import com.bumptech.glide.c_2
import com.google.gson.JsonObject
import com.google.gson.JsonPrimitive

import io.jaldafen.android.data.repositories.TicketsRepository
import io.jaldafen.android.presentation.chat.ChatActionButton
import io.jaldafen.android.presentation.chat.ChatEvent
import io.jaldafen.android.presentation.chat.ChatScreen
import io.jaldafen.android.presentation.chat.ChatState
import io.jaldafen.android.presentation.chat.input.ChatInputEvent
import io.jaldafen.android.presentation.chat.input.ChatInputState
import io.jaldafen.android.presentation.chat.input.MessageInput
import io.jaldafen.android.presentation.container.SdkContainerActivity
import io.jaldafen.android.presentation.container.SdkContainerViewModel
import io.jaldafen.android.presentation.tickets.TicketActionButton
import io.jaldafen.android.presentation.tickets.TicketAnswerCache
import io.jaldafen.android.presentation.tickets.TicketUtils
import io.jaldafen.android.presentation.tickets.TicketVotePanel
import io.jaldafen.android.presentation.tickets.TicketVoteStateMapper

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

import json.JsonUtils

import model.TicketItem

import scope.SdkScope

import ticket.TicketStage

import app.chat.ChatColors

/**
 * A composable function object. The constructor values stay fixed, while each run of invoke asks
 * the fragment again for its mode, conversation id and closed flag.
 */
class ComposeContent(
    private val fragment: DialogFragment,
    private val isDark: Boolean,
    private val accentColor: Long,
    private val showHeader: Boolean,
    private val title: String
) : @Composable () -> Unit {
    @Suppress("UNCHECKED_CAST")
    @Composable
    override fun invoke() {
        // collectAsState subscribes this composable to the repository's tickets flow, so any list
        // change recomposes it.
        val ticketsState = TicketsRepository.getInstance().tickets.collectAsState()
        // A ticket is looked up only in ticket mode. The first one with a matching conversation id
        // wins, and no match gives null, which also makes stage null.
        val currentTicket: TicketItem? = if (fragment.isTicketMode()) {
            readList(ticketsState).firstOrNull { it.conversationId == fragment.getConversationId() }
        } else null
        val stage: TicketStage? = currentTicket?.status?.stage
        // The enabled flag is handed to ChatScreen. The stage passed here may be null outside
        // ticket mode or when no ticket matches.
        val sendable: Boolean = TicketUtils.isInputEnabled(fragment.isTicketMode(), stage, fragment.isConversationClosed())
        Column(
            modifier = Modifier
                .fillMaxSize()
                // The screen's ground is the other theme's primary text colour: dark grey in dark
                // mode, white in light.
                .background(ChatColors.getTextPrimary(!isDark), RectangleShape)
        ) {
            val chatViewModel = fragment.getChatViewModel()
            // Keyed on fragment, so the same callback instance survives recompositions.
            val onChatEvent = remember(fragment) { FragmentEventCallback(fragment, 0) }
            // weight(1f) gives the chat screen the height the column has left after the unweighted
            // rows below it.
            ChatScreen(chatViewModel, accentColor, isDark, showHeader, title, sendable, onChatEvent, Modifier.weight(1f))
            val viewState = fragment.getChatViewModel().getViewState().collectAsState()
            // Ticket controls, the start button and the message input appear only once the chat
            // state is Loaded. In any other state only ChatScreen is drawn.
            if (readViewState(viewState) is ChatState.Loaded) {
                if (fragment.isTicketMode()) {
                    val needsResolution: Boolean = currentTicket != null && currentTicket.isResolutionRequested
                    val updatedAt: Long? = currentTicket?.updatedAt
                    val ticketId: String? = currentTicket?.ticketId
                    // Keyed on ticket id and updatedAt. A different ticket or a newer update
                    // builds a fresh holder seeded from the cache entry for that pair. Example: an
                    // answer stored for updatedAt 100 is not reused once updatedAt becomes 200.
                    // The holder is then seeded from the lookup for 200.
                    val resolutionState = remember(ticketId, updatedAt) {
                        mutableStateOf(
                            if (currentTicket != null) TicketAnswerCache.getAnswer(currentTicket.ticketId, updatedAt) else null
                        )
                    }
                    // Reading the holder here makes this composable recompose whenever the answer
                    // changes.
                    val resolution = getResolution(resolutionState)
                    // The effect body is a compiled suspend lambda class
                    val stageEffect = remember(stage, fragment, needsResolution, resolutionState) {
                        // Remembered on the same inputs, so the effect object is rebuilt only when
                        // one of them changes.
                        TicketStageEffect(stage, fragment, needsResolution, resolutionState, null) as suspend CoroutineScope.() -> Unit
                    }
                    // This is the three-key overload. The keys are stage, needsResolution and the
                    // answer, and stageEffect is the body. A change to any key cancels the running
                    // body and starts it again.
                    LaunchedEffect(stage, needsResolution, resolution, stageEffect)
                    // The action button needs a non-null stage plus TicketUtils approval against
                    // the fragment's ticket settings.
                    if (stage != null && TicketUtils.isActionVisible(stage, fragment.getTicketSettings())) {
                        val onTicketAction = remember(fragment) { FragmentActionCallback(fragment, 0) }
                        TicketActionButton(accentColor, isDark, onTicketAction)
                    }
                    // The ticketId check also lets the callbacks below receive a non-null id.
                    if (stage == TicketStage.FINAL && needsResolution && ticketId != null) {
                        val voteState = TicketVoteStateMapper.toVoteState(getResolution(resolutionState))
                        // Without keys, the settings JSON is parsed once while this panel stays in
                        // composition. A later settings change is seen only after the panel leaves
                        // composition and enters it again.
                        val voteEnabled = remember { parseMessengerVote(c_2.z()?.settingsJson) }
                        // Both callbacks are rebuilt when the holder, ticket id or update time
                        // changes. This way a click records the answer against the ticket version
                        // currently shown.
                        val onResolved = remember(resolutionState, ticketId, updatedAt) {
                            TicketResolutionCallback(ticketId, updatedAt, resolutionState, 0)
                        }
                        val onNotResolved = remember(resolutionState, ticketId, updatedAt) {
                            TicketResolutionCallback(ticketId, updatedAt, resolutionState, 1)
                        }
                        TicketVotePanel(voteState, voteEnabled, accentColor, isDark, onResolved, onNotResolved)
                    }
                }
                // Outside ticket mode, a closed conversation that may be restarted gets a start
                // button instead of ticket controls.
                if (!fragment.isTicketMode() && fragment.isConversationClosed() && fragment.canStartNewConversation()) {
                    val onStartConversation = remember(fragment) { FragmentActionCallback(fragment, 1) }
                    ChatActionButton(accentColor, isDark, onStartConversation)
                }
                val inputState = readInputState(fragment.getInputViewModel().getInputState().collectAsState())
                val onInputEvent = remember(fragment) { FragmentEventCallback(fragment, 1) }
                MessageInput(inputState, accentColor, isDark, onInputEvent)
            }
        }
    }
}

/**
 * Each of these wrappers only forwards its arguments to the matching private helper.
 */
fun handleInputEventLambda(
    self: DialogFragment,
    event: ChatInputEvent
): Unit = handleInputEvent(self, event)

/**
 * The arguments map, in order, onto markResolved's ticket id and update timestamp.
 */
fun onResolvedClick(
    text: String,
    id: Long?,
    resolution: MutableState<TicketAnswerCache.Resolution?>
): Unit = markResolved(text, id, resolution)

fun onNotResolvedClick(
    text: String,
    id: Long?,
    resolution: MutableState<TicketAnswerCache.Resolution?>
): Unit = markNotResolved(text, id, resolution)

/**
 * Forwards to initActivityViewModel, which calls onBackPressed on the container activity's view
 * model.
 */
fun initViewModel(self: DialogFragment): Unit = initActivityViewModel(self)

/**
 * Forwards to markViewed, which sets loading and then reopens the fragment's current conversation.
 */
fun reloadChat(self: DialogFragment): Unit = markViewed(self)

fun handleChatEventLambda(self: DialogFragment, event: ChatEvent): Unit = handleChatEvent(self, event)

fun readResolution(
    holder: MutableState<TicketAnswerCache.Resolution?>
): TicketAnswerCache.Resolution? = getResolution(holder)

/**
 * These readers return State.value. Called during composition, they subscribe the caller to that
 * state.
 */
private fun readList(
    state: State<List<TicketItem>>,
): List<TicketItem> = state.value

private fun readInputState(
    state: State<ChatInputState>,
): ChatInputState {
    return state.value
}

private fun handleInputEvent(
    self: DialogFragment,
    event: ChatInputEvent
): Unit {
    self.handleInputEvent(event)
}

private fun handleChatEvent(
    self: DialogFragment,
    event: ChatEvent
): Unit {
    self.handleChatEvent(event)
}

private fun readViewState(
    state: State<ChatState>
): ChatState {
    return state.value
}

private fun getResolution(
    holder: MutableState<TicketAnswerCache.Resolution?>
): TicketAnswerCache.Resolution? {
    return holder.value
}

private fun setResolution(
    holder: MutableState<TicketAnswerCache.Resolution?>,
    value: TicketAnswerCache.Resolution?
): Unit {
    // Writing the value recomposes every composable that read this holder.
    holder.value = value
}

private fun markViewed(self: DialogFragment): Unit {
    // Loading is set before openChat runs with the fragment's own conversation id.
    self.setLoading(true)
    self.openChat(self.getConversationId())
}

@Suppress("UNCHECKED_CAST")
private fun markResolved(
    id: String,
    timestamp: Long?,
    holder: MutableState<TicketAnswerCache.Resolution?>
): Unit {
    // The holder changes first, so the panel shows the answer at once. The cache entry, keyed by
    // id and timestamp, seeds any new holder created for the same pair.
    setResolution(holder, TicketAnswerCache.Resolution.RESOLVED)
    TicketAnswerCache.putAnswer(id, timestamp, TicketAnswerCache.Resolution.RESOLVED)
    // The job runs in SdkScope's scope, not the composition's, so it is not cancelled when the
    // panel leaves composition.
    SdkScope.coroutineScope.value.launch(block = ResolvedTicketJob(id, null) as suspend CoroutineScope.() -> Unit)
}

private fun markNotResolved(
    id: String,
    timestamp: Long?,
    holder: MutableState<TicketAnswerCache.Resolution?>
): Unit {
    // Unlike markResolved, no job is launched here: only the holder and the cache change.
    setResolution(holder, TicketAnswerCache.Resolution.NOT_RESOLVED)
    TicketAnswerCache.putAnswer(id, timestamp, TicketAnswerCache.Resolution.NOT_RESOLVED)
}

// Reads app.settings.messenger_vote from the settings JSON; false when missing, not a boolean or unparsable.
private fun parseMessengerVote(value: String?): Boolean {
    if (value == null || value.isBlank()) return false
    val result = runCatching {
        val root = (JsonUtils.parse(value) as? JsonObject) ?: return@runCatching false
        // A non-object "app" or "settings" throws inside runCatching and ends as false. Example:
        // {"app":{"settings":{"messenger_vote":true}}} gives true, while "messenger_vote":"true"
        // is a string primitive and gives false.
        val vote = root.asJsonObject.getAsJsonObject("app")?.getAsJsonObject("settings")?.get("messenger_vote")
        if (vote !is JsonPrimitive || !vote.asJsonPrimitive.isBoolean) return@runCatching false
        vote.asBoolean
    }
    return result.getOrDefault(false)
}

private fun initActivityViewModel(self: DialogFragment): Unit {
    // Only an SdkContainerActivity host is acted on. A detached fragment or any other host leads
    // to no call.
    val activity = self.getActivity() as? SdkContainerActivity
    if (activity != null) {
        // ViewModelProvider(activity) returns the activity-scoped instance, shared with every
        // other user of that class in the same activity.
        val viewModel = ViewModelProvider(activity)
            .get(SdkContainerViewModel::class.java)
        viewModel.onBackPressed()
    }
}
