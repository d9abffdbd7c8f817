/*
 * Draws one chat message row. render lays out, inside a BoxWithConstraints, an arrow indicator
 * that scales and fades in as the bubble is dragged left. Over it goes a full-width row with an
 * animated highlight background, holding the bubble and its status icon. The drag offset is read
 * from the MutableFloatState in composition, so the indicator recomposes whenever that state
 * changes. showMessageContent draws the bubble body for each content type, showStatusIcon the
 * spinner or error mark, and taps become ChatEvent values passed to onEvent.
 */
package io.jaldafen.android.presentation.chat

import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Done
import androidx.compose.material.icons.filled.Error
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.chat.ChatColors
import io.jaldafen.android.R
import java.text.DateFormat
import java.util.Date
import status.MessageStatus

/**
 * Holds every input for one row. render must run in composition inside a BoxWithConstraints, since
 * it reads maxWidth and aligns the indicator through that scope.
 */
internal class MessageBubbleContent(
    private val canSwipe: Boolean,
    private val maxDragPx: Float,
    private val isOwn: Boolean,
    private val isHighlighted: Boolean,
    private val highlightBase: Long,
    private val item: RowState.Message,
    private val modifier: Modifier,
    private val onEvent: (ChatEvent) -> Unit,
    private val isEnd: Boolean,
    private val dragOffsetPxState: MutableFloatState,
    private val showDelivery: Boolean,
    private val showTimestamp: Boolean,
) {

    /** Content of the message bubble's constraints box. */
    @Composable
    fun render(scope: BoxWithConstraintsScope) {
        // The bubble is capped at three quarters of the box width, e.g. 300 dp in a 400 dp box.
        val maxContentWidth = scope.maxWidth * 0.75f

        // ── 1. Swipe indicator behind the bubble ────────────
        val gestureModifier: Modifier = Modifier
        // The indicator appears only once the bubble is dragged more than 1 px to the left (a
        // negative offset). It is emitted before the row, so the row draws on top of it.
        if (canSwipe && getDragOffsetPx(dragOffsetPxState) < -1f) {
            // Progress is the leftward drag as a share of maxDragPx, e.g. an offset of -60 px with
            // maxDragPx 120 gives 0.5; dragging further stays at 1.
            val swipeProgress = (-getDragOffsetPx(dragOffsetPxState) / maxDragPx).coerceIn(0f, 1f)
            Box(
                modifier = with(scope) { gestureModifier.align(Alignment.CenterEnd) }
                    .padding(end = 16.dp)
                    .size(getSwipeIndicatorSize())
                    .graphicsLayer { applyScaleLayer(swipeProgress, this) }
                    .background(ChatColors.getOnSurfaceVariant(isOwn), CircleShape),
                contentAlignment = Alignment.Center,
            ) {
                Icon(painterResource(R.drawable.ic_message_bubble_arrow), null, Modifier.size(20.dp), tint = ChatColors.getMutedIcon(isOwn))
            }
        }

        // ── 2. Main content row ──────────────────────────────────────
        val highlightTarget = if (isHighlighted) Color(highlightBase).copy(alpha = 0.14f) else Color.Transparent
        // The duration follows the new target, so the highlight appears in 150 ms and fades out
        // over 1,200 ms.
        val highlightState = animateColorAsState(
            highlightTarget,
            tween(if (isHighlighted) 150 else 1_200),
            "quoteJumpHighlight",
        )
        val textContent = item.content as? MessageContent.TextContent
        // A message whose content is not text counts as blank here, so its row is tappable only
        // when canSwipe is true.
        val withGesture = !textContent?.body.isNullOrBlank() || canSwipe
        val highlightModifier = Modifier.fillMaxWidth().then(modifier).background(highlightColor(highlightState), RectangleShape)
        // The tap goes on the row only; spacers and the bubble below keep the plain modifier.
        val emptyModifier = gestureModifier
        val rowGesture = if (withGesture) {
            // With no interaction source and no indication, the tap shows no ripple or pressed
            // state.
            gestureModifier.clickable(interactionSource = null, indication = null) { quoteTapAction(onEvent, item) }
        } else {
            gestureModifier
        }
        Row(
            modifier = highlightModifier.then(rowGesture).padding(horizontal = 16.dp, vertical = getSpacingTiny()),
            horizontalArrangement = if (isEnd) Arrangement.End else Arrangement.Start,
            verticalAlignment = Alignment.Bottom,
        ) {
            // Leading spacer reserves same width as trailing status icon area
            if (!isEnd) {
                // 48 dp plus 8 dp gives a 56 dp gap.
                Spacer(emptyModifier.width(getMinTouchSize() + getSpacingSmall()))
            }

            // Pending messages are drawn semi-transparent
            val isPending = item.deliveryStatus == MessageStatus.LOADING

            // End-aligned rows place the status icon before the bubble and start-aligned rows
            // after it, so the icon stays on the bubble's inner side.
            if (isEnd) {
                showStatusIcon(item, isOwn, highlightBase)
                Spacer(emptyModifier.width(10.dp))
            }

            // Bubble
            // Only start-aligned bubbles take weight 1 and fill the remaining width. End-aligned ones
            // size to their content.
            val weightModifier = if (!isEnd) Modifier.weight(1f, false) else emptyModifier
            Column(
                modifier = weightModifier
                    .then(if (isPending) emptyModifier.alpha(0.6f) else emptyModifier)
                    .widthIn(max = maxContentWidth),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = if (isEnd) Alignment.End else Alignment.Start,
            ) {
                showMessageContent(item, highlightBase, isOwn, onEvent, showDelivery, showTimestamp)
            }

            if (!isEnd) {
                Spacer(emptyModifier.width(10.dp))
                showStatusIcon(item, isOwn, highlightBase)
            }
        }
    }

    companion object {

        @JvmStatic
        fun quoteTapAction(onEvent: (ChatEvent) -> Unit, item: RowState.Message) {
            onEvent(ChatEvent.MessageTapped(item.id))
        }

        /**
         * The state passed in comes from animateColorAsState, so its value is a Color and the cast
         * holds.
         */
        private fun highlightColor(state: State<*>): Color = state.value as Color

        private fun applyScaleLayer(progress: Float, layerScope: GraphicsLayerScope) {
            layerScope.alpha = progress
            // Scale runs from 0.6 at no progress to 1.0 at full, e.g. 0.5 gives 0.8, while alpha
            // equals progress, so the indicator grows as it fades in.
            val scale = 0.6f + progress * 0.4f
            layerScope.scaleX = scale
            layerScope.scaleY = scale
        }

    }
}

private fun getSwipeIndicatorSize(): Dp = 32.dp

private fun getSpacingTiny(): Dp = 2.dp

private fun getSpacingSmall(): Dp = 8.dp

private fun getMinTouchSize(): Dp = 48.dp

/** A message of the user's own that is still being sent shows a spinner beside it; one that failed, an error mark. */
@Composable
internal fun showStatusIcon(item: RowState.Message, isOwn: Boolean, highlightBase: Long) {
    if (!isOwn) return
    when (item.deliveryStatus) {
        // The spinner takes the accent colour from highlightBase.
        MessageStatus.LOADING -> CircularProgressIndicator(Modifier.size(16.dp), Color(highlightBase), strokeWidth = 2.dp)
        MessageStatus.WARNING -> Icon(Icons.Default.Error, null, Modifier.size(20.dp), tint = ChatColors.getErrorRed())
        else -> Unit
    }
}

/**
 * The bubble: the quoted message over the text, then the images, voice messages and files, then the time, with a delivered mark
 * on the user's own messages that the server has taken.
 */
@Composable
internal fun showMessageContent(
    item: RowState.Message,
    highlightBase: Long,
    isOwn: Boolean,
    onEvent: (ChatEvent) -> Unit,
    showDelivery: Boolean,
    showTimestamp: Boolean,
) {
    val accentColor = Color(highlightBase)
    val bubble = ChatColors.getMessageBubble(false, isOwn, accentColor)
    // The text colour is derived from the bubble colour, so quote, body and time stay readable on
    // either bubble.
    val textColor = ChatColors.getTextOnBubble(bubble)
    Column(modifier = Modifier.clip(RoundedCornerShape(16.dp)).background(bubble).padding(horizontal = 12.dp, vertical = 8.dp)) {
        item.replyTo?.let { quote ->
            Text(
                text = listOfNotNull(quote.senderName, quote.snippet).joinToString("\n"),
                modifier = Modifier.padding(bottom = 4.dp).clickable { onEvent(ChatEvent.QuoteTapped(quote.originalId)) },
                color = textColor.copy(alpha = 0.7f),
                fontSize = 12.sp,
                maxLines = 2,
            )
        }
        when (val content = item.content) {
            is MessageContent.TextContent -> {
                if (content.body.isNotEmpty()) Text(content.body, color = textColor)
                val images = content.attachments.filterIsInstance<Attachment.ImageAttachment>()
                if (images.isNotEmpty()) {
                    // The grid reports the tapped URL, and its index in this list opens the
                    // viewer. If two images share a URL, either tap gives the first one's index.
                    val urls = images.map { it.url }
                    ImageAttachmentGrid(images, Modifier.padding(top = 4.dp)) { url ->
                        onEvent(ChatEvent.ImageTapped(urls, urls.indexOf(url)))
                    }
                }
                // Voice cards and then file items follow the images, each kind in its attachment
                // order.
                content.attachments.filterIsInstance<Attachment.VoiceAttachment>().forEach { voice ->
                    VoiceCard(voice, accentColor, textColor)
                }
                content.attachments.filterIsInstance<Attachment.FileAttachment>().forEach { file ->
                    FileAttachmentItem(
                        file = file,
                        isOutgoing = isOwn,
                        accentColor = accentColor,
                        onClick = { onEvent(ChatEvent.FileTapped(item.id, file.id)) },
                        modifier = Modifier.padding(top = 4.dp),
                    )
                }
            }
            is MessageContent.ArticleLinkContent -> Column(modifier = Modifier.clickable { onEvent(ChatEvent.LinkTapped(content.url)) }) {
                Text(content.name, color = textColor, fontWeight = FontWeight.SemiBold)
                content.shortDescription?.let { Text(it, color = textColor, fontSize = 12.sp) }
            }
            is MessageContent.ContactInputContent -> Text(content.body, color = textColor)
            is MessageContent.UnknownContent -> Unit
            MessageContent.RemovedContent -> Text(stringResource(R.string.chat_message_removed), color = textColor.copy(alpha = 0.7f))
        }
        // The delivered tick needs both the flag and a LOADED status, so pending or failed
        // messages never show it.
        val delivered = showDelivery && item.deliveryStatus == MessageStatus.LOADED
        // A timestamp of 0 or below counts as missing. The footer row is drawn only if there is a
        // time to show or a tick to draw.
        if ((showTimestamp && item.timestampMs > 0) || delivered) {
            Row(modifier = Modifier.align(Alignment.End), verticalAlignment = Alignment.CenterVertically) {
                if (showTimestamp && item.timestampMs > 0) {
                    Text(
                        text = DateFormat.getTimeInstance(DateFormat.SHORT).format(Date(item.timestampMs)),
                        color = textColor.copy(alpha = 0.7f),
                        fontSize = 11.sp,
                    )
                }
                if (delivered) Icon(Icons.Default.Done, null, Modifier.padding(start = 2.dp).size(12.dp), tint = textColor)
            }
        }
    }
}
