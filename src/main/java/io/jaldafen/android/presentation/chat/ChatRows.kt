/*
 * Draws the conversation list. chatMessages lays the rows out in a reverse-layout LazyColumn under
 * an optional title. It tracks whether the user has scrolled away from the newest row and shows a
 * button back when they have, and it asks for older messages once the list's far end is composed.
 * RowItem draws each row; date dividers, typing lines, bot option groups and messages have their
 * own composables here. Taps leave as ChatEvents through onEvent, and MessageItem reports each
 * bubble's height by message id through onSizeChanged.
 */
package io.jaldafen.android.presentation.chat

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateMapOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.chat.ChatColors
import io.jaldafen.android.R
import java.text.DateFormat
import java.util.Date
import status.MessageStatus

/**
 * The conversation's rows, newest at the bottom ([rows] come newest first), under an optional header with [title].
 * A tap on the scroll-down button brings the newest message back; [pendingScrollToMessageId] scrolls to a message.
 */
@Composable
internal fun chatMessages(
    items: List<RowState>,
    accentColor: Long,
    isDark: Boolean,
    isLoadingOlderMessages: Boolean,
    canLoadOlderMessages: Boolean,
    showHeader: Boolean,
    title: String,
    pendingScrollToMessageId: String?,
    highlightedMessageId: String?,
    sendEnabled: Boolean,
    onEvent: (ChatEvent) -> Unit,
) {
    // The accent arrives as a packed ARGB Long, which Color(Long) reads as 0xAARRGGBB.
    val accent = Color(accentColor)
    val listState = rememberLazyListState()
    val scope = rememberCoroutineScope()
    // Message heights by id, filled in as rows report their size; it is remembered so it survives
    // recomposition, and it is handed to every RowItem.
    val messageSizes = remember { mutableStateMapOf<String, Int>() }
    val showScrollToBottom = remember { mutableStateOf(false) }
    // 40 dp is converted to pixels for the current density (120 px at density 3) and passed to
    // trackScrollToBottom as its threshold.
    val thresholdPx = with(LocalDensity.current) { 40.dp.toPx() }
    // Keyed on listState, so the tracker starts once and restarts only if the list state object
    // changes.
    LaunchedEffect(listState) { trackScrollToBottom(listState, thresholdPx, showScrollToBottom) }
    // A new newest row brings the list back to it, unless the user has scrolled up to read.
    LaunchedEffect(items.firstOrNull()) { if (!showScrollToBottom.value) scrollToTop(listState) }
    // Runs again whenever the requested id changes; a null id does nothing.
    LaunchedEffect(pendingScrollToMessageId) {
        val id = pendingScrollToMessageId ?: return@LaunchedEffect
        // With reverseLayout the list index is the position in items, so index 0 is the newest
        // row. An id that is not among the loaded rows skips the scroll.
        val index = items.indexOfFirst { it is RowState.Message && it.id == id }
        if (index >= 0) listState.animateScrollToItem(index)
        // animateScrollToItem suspends, so this event goes out only after the animation ends. It
        // is sent even when the message was not found, so the caller can clear the request.
        onEvent(ChatEvent.ScrolledToMessage(id))
    }
    Column(modifier = Modifier.fillMaxSize()) {
        if (showHeader) {
            Text(
                text = title,
                modifier = Modifier.fillMaxWidth().padding(16.dp),
                color = ChatColors.getIconTint(isDark),
                fontWeight = FontWeight.SemiBold,
            )
        }
        // weight(1f) gives the list all the height that the header leaves.
        Box(modifier = Modifier.weight(1f).fillMaxWidth()) {
            // reverseLayout puts items[0] at the bottom, which is why items must come newest
            // first.
            LazyColumn(state = listState, reverseLayout = true, modifier = Modifier.fillMaxSize()) {
                itemsIndexed(items) { index, row ->
                    RowItem(row, isDark, accent, items, index, highlightedMessageId, onEvent, sendEnabled, listState, messageSizes)
                }
                // The end of the reversed list is its top. While a page loads, a spinner takes
                // that place instead of the paging trigger.
                if (isLoadingOlderMessages) {
                    item { LoadingItem(accent) }
                } else if (canLoadOlderMessages && items.isNotEmpty()) {
                    // An empty item whose effect asks for older messages when the list's far end
                    // is composed. It is keyed on items.size, so it fires again after a page adds
                    // rows but not on every recomposition. An empty list never triggers paging.
                    item { LaunchedEffect(items.size) { onEvent(ChatEvent.LoadOlderMessages) } }
                }
            }
            // Drawn after the list in the same Box, so it overlays the newest rows at the bottom
            // end.
            ScrollDownButton(
                visible = showScrollToBottom.value,
                modifier = Modifier.align(Alignment.BottomEnd).padding(16.dp),
                content = scrollDownButton(isDark, scope, listState),
            )
        }
    }
}

@Composable
private fun ScrollDownButton(visible: Boolean, modifier: Modifier, content: @Composable AnimatedVisibilityScope.() -> Unit) {
    // A wrapper that lets the button's content run in AnimatedVisibilityScope, with the default
    // enter and exit animations.
    AnimatedVisibility(visible = visible, modifier = modifier, content = content)
}

@Composable
internal fun DateDividerItem(row: RowState.DateDivider, isDark: Boolean) {
    // ChatViewModel already formats the label; this only centres it in small secondary text.
    Text(
        text = row.dateLabel,
        modifier = Modifier.fillMaxWidth().padding(vertical = 8.dp),
        color = ChatColors.getSecondaryText(isDark),
        fontSize = 12.sp,
        textAlign = androidx.compose.ui.text.style.TextAlign.Center,
    )
}

@Composable
internal fun TypingIndicatorItem(row: RowState.TypingIndicator, isDark: Boolean, accentColor: Color) {
    // listOfNotNull drops a missing name, so the line reads either the name followed by the typing
    // text, or the typing text alone.
    Text(
        text = listOfNotNull(row.name, stringResource(R.string.chat_typing)).joinToString(" "),
        modifier = Modifier.padding(horizontal = 16.dp, vertical = 4.dp),
        color = accentColor,
        fontSize = 12.sp,
    )
}

/** The bot's answer buttons under its message; once one is answered they no longer take taps. */
@Composable
internal fun OptionsItem(row: RowState.BotOptionsGroup, accentColor: Color, isDark: Boolean, onSelect: (BotOption) -> Unit) {
    Column(
        modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 4.dp),
        verticalArrangement = Arrangement.spacedBy(6.dp),
    ) {
        // Only the option matching row.selectedOptionId gets the accent fill. Once row.isAnswered
        // is set, clickable is disabled on every option, so no second answer can be sent from
        // here.
        row.options.forEach { option ->
            val selected = option.id == row.selectedOptionId
            Text(
                text = option.text,
                modifier = Modifier
                    .clip(RoundedCornerShape(12.dp))
                    .background(if (selected) accentColor else ChatColors.getPrimaryContainer(isDark))
                    .clickable(enabled = !row.isAnswered) { onSelect(option) }
                    .padding(horizontal = 12.dp, vertical = 8.dp),
                color = if (selected) ChatColors.getTextOnAccent(accentColor) else accentColor,
            )
        }
    }
}

/**
 * One message: the sender's name over an incoming group, then the message's row ([MessageBubbleContent]), on the
 * right when the user sent it.
 */
@Composable
internal fun MessageItem(
    row: RowState.Message,
    accentColor: Color,
    isDark: Boolean,
    onEvent: (ChatEvent) -> Unit,
    groupedWithNext: Boolean,
    groupedWithPrevious: Boolean,
    onSizeChanged: (String, Int) -> Unit,
    isHighlighted: Boolean,
    isInteractive: Boolean,
) {
    // Outgoing messages are the user's own. They get no sender name, sit at the end and show
    // delivery status.
    val isOutgoing = row.direction == MessageDirection.OUTGOING
    val sender = row.sender?.name
    // The name shows only when the message is not grouped with the next one, so a run of messages
    // from one sender shows it once.
    if (!isOutgoing && !groupedWithNext && sender != null) {
        Text(
            sender,
            modifier = Modifier.padding(start = 16.dp, top = 4.dp),
            color = ChatColors.getSecondaryText(isDark),
            fontSize = 12.sp,
        )
    }
    // Swiping is off (canSwipe false, maxDragPx 0), but MessageBubbleContent still takes a drag
    // offset. That offset is remembered per row, so it persists across recompositions.
    val dragOffsetPxState = remember { mutableFloatStateOf(0f) }
    // A grouped row sits flush against the one before it, while a new group starts 2 dp lower.
    BoxWithConstraints(modifier = Modifier.fillMaxWidth().padding(top = if (groupedWithPrevious) 0.dp else 2.dp)) {
        // A non-interactive row swallows events with an empty lambda rather than disabling the
        // bubble, so the bubble still draws the same way.
        MessageBubbleContent(
            canSwipe = false,
            maxDragPx = 0f,
            isOwn = isOutgoing,
            isHighlighted = isHighlighted,
            highlightBase = accentColor.toArgb().toLong(),
            item = row,
            modifier = Modifier.onSizeChanged { onSizeChanged(row.id, it.height) },
            onEvent = if (isInteractive) onEvent else { _ -> },
            isEnd = isOutgoing,
            dragOffsetPxState = dragOffsetPxState,
            showDelivery = isOutgoing,
            showTimestamp = true,
        ).render(this)
    }
}
