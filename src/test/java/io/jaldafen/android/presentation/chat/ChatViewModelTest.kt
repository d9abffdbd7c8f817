/*
 * Tests the conversation screen's view layer in three ways. ChatViewModel turns repository
 * messages into rows. trackScrollToBottom sets a flag from a LazyListState. VoteCardItem is
 * rendered in a ComposeView and driven by taps and typed keys. The row test uses the shared
 * MessagesRepository singleton and resets it before and after. The vote test owns an AppStart
 * helper, which is stopped in finally.
 */
package io.jaldafen.android.presentation.chat

import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.getOrNull
import io.jaldafen.android.data.repositories.MessagesRepository
import io.jaldafen.android.lib.network.responses.messages.MessageData
import java.util.Calendar
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testing.AppStart
import testing.composeNodes
import testing.tap
import testing.texts
import testing.typeKeys

/** The conversation screen's rows: newest first, a date divider over each day, the direction and removed messages; the vote card. */
@RunWith(RobolectricTestRunner::class)
class ChatViewModelTest {

    @Test
    fun messagesBecomeRowsNewestFirstUnderTheirDaysDividers() {
        val repository = MessagesRepository.getInstance()
        repository.reset()
        try {
            // A fixed local noon, converted to seconds; the next messages come one day (86 400 s)
            // and one day plus a minute later.
            val day = Calendar.getInstance().apply { set(2026, Calendar.MARCH, 2, 12, 0, 0) }.timeInMillis / 1000
            repository.addMessage(message("1", day, "a2u", "Hello"))
            repository.addMessage(message("2", day + 86_400, "u2a", "Thanks"))
            // Setting removed to "1" makes this message's row show RemovedContent.
            repository.addMessage(message("3", day + 86_460, "u2a", "Oops").apply { removed = "1" })

            val rows = (ChatViewModel(repository).state.value as ChatState.Content).items
            // Five rows: the three messages plus one divider for each of the two days.
            assertEquals(5, rows.size)
            // Newest first, each day's divider follows that day's messages: removed, Thanks,
            // second divider, Hello, first divider.
            val (removed, thanks, secondDay, hello, firstDay) = rows
            assertEquals(MessageContent.RemovedContent, (removed as RowState.Message).content)
            // Messages with direction "u2a" become OUTGOING rows, and "a2u" becomes INCOMING.
            assertEquals(MessageDirection.OUTGOING, (thanks as RowState.Message).direction)
            assertEquals("Thanks", (thanks.content as MessageContent.TextContent).body)
            assertEquals(MessageDirection.INCOMING, (hello as RowState.Message).direction)
            // The row time is in milliseconds: the message's created seconds times 1000.
            assertEquals(day * 1000, hello.timestampMs)
            assertTrue(secondDay is RowState.DateDivider && firstDay is RowState.DateDivider && secondDay != firstDay)
        } finally {
            repository.reset()
        }
    }

    @Test
    fun theScrollDownButtonShowsOnceTheNewestRowIsScrolledPast() = runBlocking {
        val shown = mutableStateOf(false)
        // LazyListState(1, 10) starts at item index 1 with a scroll offset of 10. On Unconfined
        // the launch runs at once up to its first suspension, then it is cancelled.
        launch(Dispatchers.Unconfined) { trackScrollToBottom(LazyListState(1, 10), 100f, shown) }.cancel()
        assertTrue(shown.value)
        // The write reaches Compose's apply notifications through the main looper; run them before the looper is reset,
        // or the dropped dispatch keeps later tests' screens from recomposing.
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun aLowScoreOnTheVoteCardIsSentOnceWithTheComment() {
        val start = AppStart()
        try {
            val sent = mutableListOf<String>()
            val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().visible().get()
            activity.setContentView(ComposeView(activity).apply {
                setContent {
                    // Message 9's card starts Pending; the first lambda receives a score alone,
                    // and the second a score with a comment.
                    VoteCardItem(ChatItem.VoteCard("9", "", RatingState.Pending), false, Color.Blue,
                        { score -> sent += "score $score" }, { score, comment -> sent += "score $score: $comment" })
                }
            })
            start.idle(1000)
            // Tapping this option sends score 3, as the last assertion shows.
            start.tap(activity, "😐")
            // A score below the top one opens the comment input and is not sent yet.
            assertEquals(emptyList<String>(), sent)
            val nodes = composeNodes(activity.window.decorView)
            // The comment field is found as the node that accepts SetText.
            start.typeKeys(activity, nodes.first { it.config.getOrNull(SemanticsActions.SetText) != null }, "Late")
            // The tree is read again after typing; the send control is taken as the last clickable
            // node with no text.
            start.tap(activity, composeNodes(activity.window.decorView).last { it.config.getOrNull(SemanticsActions.OnClick) != null && it.texts().isEmpty() })
            // Only the comment callback fired, and only once.
            assertEquals(listOf("score 3: Late"), sent)
        } finally {
            start.stop()
        }
    }

    /**
     * created is stored as a string of epoch seconds, and every message goes to conversation 7.
     */
    private fun message(id: String, created: Long, direction: String, body: String) = MessageData().apply {
        this.id = id
        this.created = created.toString()
        this.direction = direction
        this.body = body
        conversation = "7"
    }
}
