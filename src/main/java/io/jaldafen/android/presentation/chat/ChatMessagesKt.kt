package io.jaldafen.android.presentation.chat

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshotFlow
import androidx.compose.runtime.snapshots.SnapshotStateMap
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.chat.ChatColors
import io.jaldafen.android.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

// Shows the scroll-to-bottom button once the list has moved past its first items
// or its first visible item is scrolled further than the threshold.
internal suspend fun trackScrollToBottom(
    listState: LazyListState,
    thresholdPx: Float,
    showScrollToBottom: MutableState<Boolean>,
) {
    // snapshotFlow emits only when the index/offset pair changes. With a threshold of 40px: index
    // 0 and offset 50 shows the button, index 0 and offset 30 hides it, and any index of 1 or more
    // shows it.
    snapshotFlow { listState.firstVisibleItemIndex to listState.firstVisibleItemScrollOffset }
        .collect { (index, offset) ->
            showScrollToBottom.value = index > 0 || offset > thresholdPx
        }
}

@Composable
internal fun LazyItemScope.LoadingItem(accentColor: Color) {
    // Same layout as the Loader row.
    Box(
        modifier = Modifier.fillMaxWidth().padding(vertical = 12.dp),
        contentAlignment = Alignment.Center,
    ) {
        CircularProgressIndicator(
            modifier = Modifier.size(24.dp),
            color = accentColor,
            strokeWidth = 2.dp,
        )
    }
}

@Composable
internal fun LazyItemScope.RowItem(
    row: RowState,
    isBot: Boolean,
    accentColor: Color,
    rows: List<RowState>,
    index: Int,
    highlightedMessageId: String?,
    onEvent: (ChatEvent) -> Unit,
    isInteractive: Boolean,
    listState: LazyListState,
    messageSizes: SnapshotStateMap<String, Int>,
) {
    when (row) {
        is RowState.DateDivider -> DateDividerItem(row, isBot)

        is RowState.TypingIndicator -> TypingIndicatorItem(row, isBot, accentColor)

        is RowState.Message -> {
            // getOrNull yields null past either end, so the first and last rows are never grouped
            // on that side.
            val next = rows.getOrNull(index + 1)
            val previous = rows.getOrNull(index - 1)
            // Neighbouring incoming messages from the same author are shown as one group.
            val groupedWithNext = next is RowState.Message &&
                next.direction == MessageDirection.INCOMING &&
                next.sender?.name == row.sender?.name
            // Only the neighbour is checked for being incoming, and two missing sender names compare
            // equal, so they also group.
            val groupedWithPrevious = previous is RowState.Message &&
                previous.direction == MessageDirection.INCOMING &&
                previous.sender?.name == row.sender?.name
            val isHighlighted = row.id == highlightedMessageId
            // A size of 0 drops the stored entry for the message.
            val onSizeChanged: (String, Int) -> Unit = remember {
                { id, size ->
                    if (size == 0) {
                        messageSizes.remove(id)
                    } else {
                        messageSizes[id] = size
                    }
                }
            }
            MessageItem(
                row,
                accentColor,
                isBot,
                onEvent,
                groupedWithNext,
                groupedWithPrevious,
                onSizeChanged,
                isHighlighted,
                isInteractive,
            )
        }

        is RowState.HistoryGapMarker -> {
            // Keyed on the gap's id range, so LoadGapMessages fires once per range, not on every
            // recomposition. The flag is true only when the first visible item sits above this
            // marker.
            LaunchedEffect(row.lowerBoundId, row.upperBoundId) {
                onEvent(ChatEvent.LoadGapMessages(listState.firstVisibleItemIndex < index))
            }
            Box(
                modifier = Modifier.fillMaxWidth().padding(vertical = 12.dp),
                contentAlignment = Alignment.Center,
            ) {
                CircularProgressIndicator(
                    modifier = Modifier.size(24.dp),
                    color = accentColor,
                    strokeWidth = 2.dp,
                )
            }
        }

        is RowState.BotOptionsGroup -> OptionsItem(
            row,
            accentColor,
            isBot,
            { option -> onEvent(ChatEvent.BotOptionSelected(row.messageId, option)) },
        )

        is RowState.VoteCard -> VoteCardItem(
            ChatItem.VoteCard(row.messageId, row.questionText, row.voteState),
            isBot,
            accentColor,
            { rating -> onEvent(ChatEvent.VoteSelected(row.messageId, rating)) },
            { rating, comment -> onEvent(ChatEvent.CommentVoteSent(row.messageId, rating, comment)) },
        )
    }
}

internal suspend fun scrollToTop(listState: LazyListState) {
    // Jumps without animation, offset 0.
    listState.scrollToItem(0, 0)
}

// Content of the animated scroll-down button: a round icon button that scrolls the list back to its first item.
fun scrollDownButton(
    highlighted: Boolean,
    scope: CoroutineScope,
    listState: LazyListState,
): @Composable AnimatedVisibilityScope.() -> Unit = {
    Box(
        modifier = Modifier
            .size(44.dp)
            .clip(CircleShape)
            .background(ChatColors.getOnAccent(highlighted), RectangleShape)
            .clickable {
                // Click handlers cannot suspend, so the scroll runs in the given scope and stops
                // if that scope is cancelled.
                scope.launch {
                    // Animates to index 0. Another scroll on the same state, such as a repeated
                    // click, interrupts this one.
                    listState.animateScrollToItem(0)
                }
            },
        contentAlignment = Alignment.Center,
    ) {
        // A 22 dp icon centred in the 44 dp box leaves 11 dp on each side.
        Icon(
            painter = painterResource(R.drawable.ic_arrow_down_black),
            contentDescription = stringResource(R.string.chat_scroll_down_content_description),
            modifier = Modifier.size(22.dp),
            tint = ChatColors.getIconTint(highlighted),
        )
    }
}
