/*
 * Draws a two-tab switcher for messages and tickets, with a pill-shaped highlight behind a row of
 * two equally weighted tabs. The highlight's left and right edges are animated separately as
 * fractions of the width and applied in a custom layout. The caller owns the selection: tapping a
 * tab only reports the chosen TicketsTab through onSelect, so the highlight moves only when a new
 * selected value is passed back in. Each tab fades its icon and label colour and shows a counter
 * badge over its icon.
 */
package io.jaldafen.android.presentation.tickets

import androidx.annotation.DrawableRes
import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.TweenSpec
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.selection.selectable
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.layout
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import io.jaldafen.android.R

import kotlin.math.roundToInt

import app.chat.ChatColors
import ui.CounterBadge

@Composable
internal fun tabSwitcher(
    selected: TicketsTab,
    messagesCount: Int,
    ticketsCount: Int,
    isDay: Boolean,
    primary: Color,
    onSelect: (TicketsTab) -> Unit,
) {
    val isTickets = selected == TicketsTab.TICKETS
    val selectionTint = ChatColors.getSelectionTint(isDay, primary)
    // Edges are fractions of the container width: messages spans 0 to 0.5, tickets spans 0.5 to 1.
    val indicatorStart = if (isTickets) 0.5f else 0f
    // The edges use different delays so the highlight stretches toward the newly selected tab.
    val indicatorLeft by animateFloatAsState(
        targetValue = indicatorStart,
        animationSpec = if (isTickets) delayedTweenSpec else tweenSpec,
        label = "indicatorLeft",
    )
    // Moving to tickets, the right edge starts at once and the left follows 70 ms later. Moving to
    // messages, the left edge leads and the right waits, so the pill briefly widens before
    // shrinking onto its tab.
    val indicatorRight by animateFloatAsState(
        targetValue = indicatorStart + 0.5f,
        animationSpec = if (isTickets) tweenSpec else delayedTweenSpec,
        label = "indicatorRight",
    )

    // The highlight Box comes first, so it is drawn beneath the Row of tabs.
    Box(modifier = Modifier.fillMaxWidth().height(TAB_HEIGHT)) {
        Box(
            modifier = Modifier
                .layout { measurable, constraints ->
                    val left = (indicatorLeft * constraints.maxWidth).roundToInt()
                    // At maxWidth 300 with edges at 0.5 and 1.0, left is 150 and width is 150;
                    // coerceAtLeast keeps rounding from producing a negative width.
                    val width = ((indicatorRight * constraints.maxWidth).roundToInt() - left).coerceAtLeast(0)
                    // A fixed constraint makes the highlight fill exactly the span between the two
                    // edges and the full height.
                    val placeable = measurable.measure(Constraints.fixed(width, constraints.maxHeight))
                    // The layout always reports the full container size, so the moving highlight
                    // never resizes the parent; placeRelative mirrors the offset in right-to-left
                    // layouts.
                    layout(constraints.maxWidth, constraints.maxHeight) {
                        placeable.placeRelative(left, 0)
                    }
                }
                .clip(CircleShape)
                .background(selectionTint),
        )

        // Each tab gets weight 1f and therefore half the width, which matches the 0.5 split used
        // for the highlight edges.
        Row(modifier = Modifier.fillMaxSize()) {
            tabItem(
                icon = R.drawable.cqsdk_ic_chat_primary,
                label = stringResource(R.string.tickets_tabs_label_1),
                badgeCount = messagesCount,
                selected = !isTickets,
                isDay = isDay,
                accent = primary,
                modifier = Modifier.weight(1f),
                onClick = { onSelect(TicketsTab.MESSAGES) },
            )
            tabItem(
                icon = R.drawable.cqsdk_ic_tabs_primary,
                label = stringResource(R.string.tickets_tabs_label_2),
                badgeCount = ticketsCount,
                selected = isTickets,
                isDay = isDay,
                accent = primary,
                modifier = Modifier.weight(1f),
                onClick = { onSelect(TicketsTab.TICKETS) },
            )
        }
    }
}

/**
 * One tab: an icon with a badge overlay, a spacer, then the label. The whole row is selectable
 * with Role.Tab and has no press indication.
 */
@Composable
private fun tabItem(
    @DrawableRes icon: Int,
    label: String,
    badgeCount: Int,
    selected: Boolean,
    isDay: Boolean,
    accent: Color,
    modifier: Modifier = Modifier,
    onClick: () -> Unit,
) {
    // The icon and label share this colour, which fades over 300 ms between the ChatColors tints
    // for selected and unselected.
    val contentColor by animateColorAsState(
        targetValue = ChatColors.getDimTint(isDay, selected, accent),
        animationSpec = tween(durationMillis = 300),
        label = "tabContentColor",
    )

    Row(
        modifier = modifier
            .fillMaxHeight()
            .selectable(
                selected = selected,
                interactionSource = remember { MutableInteractionSource() },
                indication = null,
                role = Role.Tab,
                onClick = onClick,
            ),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Box {
            // contentDescription is null, so the tab's visible label text carries its meaning.
            Icon(
                painter = painterResource(id = icon),
                contentDescription = null,
                modifier = Modifier.size(20.dp),
                tint = contentColor,
            )
            // The badge is aligned to the icon's top-end corner and shifted 5dp right and 5dp up
            // so it overlaps that corner; it also receives 14.dp and 8.sp.
            CounterBadge(
                badgeCount,
                Modifier.align(Alignment.TopEnd).offset(5.dp, (-5).dp),
                14.dp,
                8.sp,
            )
        }
        Spacer(modifier = Modifier.width(6.dp))
        Text(
            text = label,
            color = contentColor,
            fontSize = 14.sp,
            fontWeight = FontWeight.Medium,
        )
    }
}

/**
 * Both specs run for 300 ms with the same easing. The delayed one waits 70 ms first, and that wait
 * makes one highlight edge lag behind the other.
 */
private val tweenSpec = tween<Float>(durationMillis = 300, easing = FastOutSlowInEasing)
private val delayedTweenSpec = TweenSpec<Float>(durationMillis = 300, delay = 70, easing = FastOutSlowInEasing)

/**
 * Height of the whole switcher; the highlight and the tab row both fill it.
 */
private val TAB_HEIGHT = 40.dp
