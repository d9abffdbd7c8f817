/*
 * Renders the header panel for one ticket: a title with an elapsed-time label, an optional
 * "#number", a three-segment stage bar, an optional date line and a divider. A clock state, nowMs,
 * is refreshed once a minute while the stage is not FINAL, and that recomposes the elapsed label.
 * Status fields pass through TicketUtils helpers to pick the title, the accent color, the elapsed
 * unit, the filled segment count and whether the date shows. The accent color computed in
 * TicketInfoPanel is handed to TicketStageBar, which paints the filled segments with it.
 */
package io.jaldafen.android.presentation.tickets

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import data.TicketEntity

import ticket.TicketStage

import app.chat.ChatColors

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

import kotlinx.coroutines.delay
import com.zenberel.delivery.client.R

/**
 * Shows: ticket title, timer subtitle, ticket number, stage progress bar,
 * date label, and bottom divider.
 */
@Composable
internal fun TicketInfoPanel(
    ticket: TicketEntity,
    isDark: Boolean,
    modifier: Modifier = Modifier,
) {
    // Copying these into local vals lets the null check on startedAt smart-cast it for the
    // subtraction in the timer branch.
    val status = ticket.status
    val stage = status.stage
    val ticketNumber = ticket.number
    val startedAt = ticket.startedAt
    val updatedAt = ticket.updatedAt

    // Tick every minute to refresh relative time.
    var nowMs by remember { mutableLongStateOf(System.currentTimeMillis()) }
    // The effect is keyed on Unit, so recomposition does not restart the loop; when the stage
    // becomes FINAL this branch leaves composition and its coroutine is cancelled.
    if (stage != TicketStage.FINAL) {
        LaunchedEffect(Unit) {
            while (true) {
                delay(60_000L)
                nowMs = System.currentTimeMillis()
            }
        }
    }

    val title = TicketUtils.resolveTitle(
        name = status.name,
        stage = stage,
        inProgressLabel = stringResource(R.string.ticket_info_panel_fallback),
    )
    // A color parsed from the status takes precedence; when parseStatusColor returns null, the
    // themed stage color from ChatColors is used.
    val accentColor = TicketUtils.parseStatusColor(stage, status.colorHex)
        ?.let { Color(it) } ?: ChatColors.getStageColor(stage, isDark)

    Column(
        modifier = modifier
            .fillMaxWidth()
            .background(ChatColors.getCardBackground(isDark))
            .padding(horizontal = 16.dp, vertical = 10.dp)
    ) {
        // The inner row has weight 1f, so the ticket number keeps its natural width at the end and
        // the title area gets the remaining space.
        Row(
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Title + timer
            Row(
                modifier = Modifier.weight(1f),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // weight(1f, fill = false) lets a long title shrink and ellipsize so the timer
                // beside it stays visible, while a short title takes only its own width.
                Text(
                    text = title,
                    fontSize = 15.sp,
                    fontWeight = FontWeight.SemiBold,
                    color = ChatColors.getIconTint(isDark),
                    modifier = Modifier.weight(1f, fill = false),
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                )
                if (stage != TicketStage.FINAL && startedAt != null) {
                    Spacer(modifier = Modifier.width(8.dp))
                    // nowMs changes only once a minute, so the elapsed value can lag the real time
                    // by up to one minute.
                    val elapsed = TicketUtils.formatElapsed(nowMs - startedAt)
                    // With no else branch, this when must cover every ElapsedUnit value, so each
                    // unit needs its own plurals resource here.
                    val resId = when (elapsed.unit) {
                        ElapsedUnit.MINUTES -> R.plurals.elapsed_minutes
                        ElapsedUnit.HOURS -> R.plurals.elapsed_hours
                        ElapsedUnit.DAYS -> R.plurals.elapsed_days
                        ElapsedUnit.MONTHS -> R.plurals.elapsed_months
                    }
                    // elapsed.count is passed twice: first to pick the plural form, then as the
                    // format argument.
                    Text(
                        text = pluralStringResource(
                            resId,
                            elapsed.count,
                            elapsed.count,
                        ),
                        fontSize = 14.sp,
                        color = ChatColors.getSecondaryText(isDark),
                        maxLines = 1,
                    )
                }
            }

            // Ticket number
            if (ticketNumber != null) {
                Spacer(modifier = Modifier.width(8.dp))
                Text(
                    text = "#$ticketNumber",
                    fontSize = 13.sp,
                    color = ChatColors.getSubtleText(),
                    maxLines = 1,
                )
            }
        }

        Spacer(modifier = Modifier.height(8.dp))

        // Stage progress bar
        TicketStageBar(stage, accentColor, isDark)

        // Date label
        if (TicketUtils.isOpenWithTimestamp(stage, updatedAt)) {
            Spacer(modifier = Modifier.height(10.dp))
            // Keyed on updatedAt, so the text is reformatted only when the timestamp changes; "d
            // MMMM" gives the day number and the full month name in the device locale, with no
            // year. The !! throws on null, so this branch relies on isOpenWithTimestamp returning
            // false whenever updatedAt is null.
            val date = remember(updatedAt) {
                SimpleDateFormat("d MMMM", Locale.getDefault()).format(Date(updatedAt!!))
            }
            Text(
                text = stringResource(R.string.ticket_info_panel_string_resource, date),
                fontSize = 14.sp,
                color = ChatColors.getSecondaryText(isDark),
            )
        }

        Spacer(modifier = Modifier.height(10.dp))

        // Bottom divider
        HorizontalDivider(
            thickness = 1.dp,
            color = ChatColors.getDividerColor(isDark),
        )
    }
}

/** 3-segment progress bar; segments below the stage's progress use the active color. */
@Composable
private fun TicketStageBar(stage: TicketStage, activeColor: Color, isDark: Boolean) {
    val filledSegments = TicketUtils.stageProgress(stage)
    val dimColor = ChatColors.getDisabledColor(isDark)

    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.spacedBy(2.dp),
    ) {
        // Each segment has weight 1f, so the three share the width equally apart from the 2.dp
        // gaps. For example, a stageProgress of 2 colors indices 0 and 1 with activeColor and
        // index 2 with dimColor; 0 or less leaves all three dim, and 3 or more fills all three.
        repeat(3) { index ->
            Spacer(
                modifier = Modifier
                    .weight(1f)
                    .height(4.dp)
                    .clip(RoundedCornerShape(2.dp))
                    .background(if (index < filledSegments) activeColor else dimColor)
            )
        }
    }
}
