package io.jaldafen.android.presentation.tickets

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import app.chat.ChatColors
import app.chat.CountBadge

import text.MessageTextBuilder
import com.zenberel.delivery.client.R

/**
 * Карточка тикета: иконка статуса, заголовок с номером, статус с последним сообщением
 * и счётчик непрочитанных.
 */
@Composable
fun ticketCard(
    item: TicketCardUiItem,
    isDark: Boolean,
    onClick: () -> Unit,
) {
    Card(
        onClick = onClick,
        modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 4.dp),
        shape = RoundedCornerShape(12.dp),
        colors = CardDefaults.cardColors(containerColor = ChatColors.getCardBackground(isDark)),
        elevation = CardDefaults.cardElevation(defaultElevation = 0.dp),
        border = BorderStroke(1.dp, ChatColors.getOutlineColor(isDark)),
    ) {
        Row(
            modifier = Modifier.fillMaxWidth().padding(12.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Заданный для статуса цвет перекрывает цвета темы
            val customColor = TicketUtils.parseStatusColor(item.stage, item.statusColorHex)
            // When a custom status color resolves, the icon and the status label share that one
            // color. Otherwise the theme supplies a separate icon tint and text color for the
            // status.
            val iconTint = if (customColor != null) {
                Color(customColor.toLong())
            } else {
                ChatColors.getStageColor(item.stage, isDark)
            }
            val statusColor = if (customColor != null) {
                Color(customColor.toLong())
            } else {
                ChatColors.getStageBadgeColor(item.stage, isDark)
            }
            Box(
                modifier = Modifier
                    .size(40.dp)
                    .clip(CircleShape)
                    .background(ChatColors.getMutedIcon(isDark)),
                contentAlignment = Alignment.Center,
            ) {
                Icon(
                    painter = painterResource(R.drawable.ic_ticket),
                    contentDescription = null,
                    modifier = Modifier.size(22.dp),
                    tint = iconTint,
                )
            }
            Spacer(Modifier.width(10.dp))
            Column(modifier = Modifier.weight(1f)) {
                Row(verticalAlignment = Alignment.CenterVertically) {
                    // The weight lets the number label keep its natural width while the title shrinks to
                    // one ellipsized line.
                    Text(
                        text = item.title,
                        modifier = Modifier.weight(1f),
                        color = ChatColors.getIconTint(isDark),
                        fontSize = 15.sp,
                        fontWeight = FontWeight.SemiBold,
                        lineHeight = 21.sp,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                    )
                    // An empty number label drops both the label and its spacer, giving the title the full
                    // row.
                    if (item.shortIdLabel.isNotEmpty()) {
                        Spacer(Modifier.width(8.dp))
                        Text(
                            text = item.shortIdLabel,
                            color = ChatColors.getSubtleText(),
                            fontSize = 12.sp,
                            maxLines = 1,
                        )
                    }
                }
                Spacer(Modifier.height(2.dp))
                Row(verticalAlignment = Alignment.Bottom) {
                    val subtitle = buildAnnotatedString {
                        // This span's color and weight override the Text color only for the status
                        // label. The rest of the subtitle uses the secondary text color.
                        withStyle(SpanStyle(color = statusColor, fontWeight = FontWeight.SemiBold)) {
                            append(item.statusLabel)
                        }
                        // The separator and message are added only when the message has visible
                        // characters, so a blank message leaves just the status label.
                        if (item.previewText.isNotBlank()) {
                            append(" \u00b7 ")
                            append(MessageTextBuilder.build(item.previewText, null, null))
                        }
                    }
                    // The weight leaves room for the badge. Long subtitles wrap to two lines, then
                    // end in an ellipsis.
                    Text(
                        text = subtitle,
                        modifier = Modifier.weight(1f),
                        color = ChatColors.getSecondaryText(isDark),
                        fontSize = 14.sp,
                        lineHeight = 18.sp,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 2,
                    )
                    // The badge appears only for a positive count. Zero or a negative count shows
                    // nothing.
                    if (item.unreadCount > 0) {
                        Spacer(Modifier.width(8.dp))
                        CountBadge(item.unreadCount)
                    }
                }
            }
        }
    }
}

/** Список тикетов; [bottomPadding] добавляется к нижнему отступу списка. */
@Composable
fun ticketsList(
    tickets: List<TicketCardUiItem>,
    isDark: Boolean,
    bottomPadding: Dp,
    onTicketClick: (TicketCardUiItem) -> Unit,
) {
    LazyColumn(
        modifier = Modifier.fillMaxSize(),
        contentPadding = PaddingValues(top = 8.dp, bottom = 16.dp + bottomPadding),
    ) {
        // Keys are ticket ids, so each card keeps its state across reorders and updates. Ids must
        // be unique, because LazyColumn rejects duplicate keys.
        items(tickets, key = { it.id }) { ticket ->
            ticketCard(ticket, isDark, onClick = { onTicketClick(ticket) })
        }
    }
}
