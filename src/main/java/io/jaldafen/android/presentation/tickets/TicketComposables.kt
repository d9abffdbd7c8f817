/*
 * Builds the Compose UI for a ticket's resolution step. showTicketState picks what to draw from
 * the TicketResolutionState value and the isResolved flag: a card with a question and two buttons,
 * one full-width button, a card with a prompt text, or nothing. The private helpers surfaceCard
 * and drawOutlinedButton supply the bordered container and the rounded outlined buttons. Colors
 * come from ChatColors, keyed on isDarkTheme and the accent color. The onResolved and
 * onNotResolved callbacks go straight to button clicks, and onResolved is used only in the
 * two-button card.
 */
package io.jaldafen.android.presentation.tickets

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import app.chat.ChatColors
import app.util2.stringFromResources
import com.zenberel.delivery.client.R

/**
 * Draws a pill-shaped outlined button whose border and label colors both come from ChatColors,
 * chosen by isUserMessage and accentColor.
 */
@Composable
private fun drawOutlinedButton(
    label: String,
    accentColor: Color,
    isUserMessage: Boolean,
    modifier: Modifier = Modifier,
    onClick: () -> Unit,
) {
    val textColor = ChatColors.getDarkOrAccent(isUserMessage, accentColor)
    val primaryTint = ChatColors.getPrimaryTint(isUserMessage, accentColor)
    val shape = RoundedCornerShape(24.dp)
    val borderStroke = BorderStroke(1.dp, primaryTint)
    // Setting contentColor through outlinedButtonColors lets the inner Text take the label color
    // without passing a color of its own.
    OutlinedButton(
        onClick = onClick,
        modifier = modifier,
        shape = shape,
        colors = ButtonDefaults.outlinedButtonColors(contentColor = textColor),
        border = borderStroke,
    ) {
        // Centered text, limited to two lines, so a long label wraps instead of widening the
        // button past its weighted share.
        Text(
            text = label,
            fontSize = 15.sp,
            fontWeight = FontWeight.Medium,
            textAlign = TextAlign.Center,
            maxLines = 2,
        )
    }
}

/** Bordered card that stacks its content vertically. */
@Composable
private fun surfaceCard(
    isResolved: Boolean,
    content: @Composable () -> Unit,
) {
    // Modifier order matters here: the outer 16/8dp padding comes before the border, so the border
    // sits inside that margin. The 15dp padding after the border keeps content off the outline.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp, vertical = 8.dp)
            .border(
                width = 1.dp,
                color = ChatColors.getOutlineColor(isResolved),
                shape = RoundedCornerShape(12.dp),
            )
            .padding(15.dp),
        verticalArrangement = Arrangement.spacedBy(15.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // The content lambda has no ColumnScope receiver, but what it emits still lands in this
        // Column and gets the 15dp spacing and horizontal centering.
        content()
    }
}

/** Shows the ticket resolution question, a prompt text or nothing, depending on [state]. */
@Composable
fun showTicketState(
    state: TicketResolutionState,
    isResolved: Boolean,
    accentColor: Color,
    isDarkTheme: Boolean,
    onResolved: () -> Unit,
    onNotResolved: () -> Unit,
) {
    when (state) {
        TicketResolutionState.QUESTION -> {
            // When isResolved is true, the user is asked a question with two answers. Otherwise
            // only a single not-resolved action is shown.
            if (isResolved) {
                // The card's outline color is picked from isDarkTheme, which is passed in through
                // surfaceCard's isResolved parameter.
                surfaceCard(
                    isResolved = isDarkTheme,
                    content = {
                        val iconTint = ChatColors.getIconTint(isDarkTheme)
                        Text(
                            text = stringFromResources(R.string.ticket_4),
                            modifier = Modifier.fillMaxWidth(),
                            color = iconTint,
                            fontSize = 14.sp,
                            fontWeight = FontWeight.SemiBold,
                            textAlign = TextAlign.Center,
                        )
                        Row(
                            modifier = Modifier.fillMaxWidth().height(IntrinsicSize.Min),
                            horizontalArrangement = Arrangement.spacedBy(10.dp),
                            verticalAlignment = Alignment.Top,
                        ) {
                            // Both buttons use the same accent color. weight(1f) splits the row
                            // width evenly. Together with the row's IntrinsicSize.Min height,
                            // fillMaxHeight makes both buttons as tall as the taller one when only
                            // one label wraps to two lines.
                            val buttonGroupTint = accentColor
                            drawOutlinedButton(
                                label = stringFromResources(R.string.ticket_5),
                                accentColor = buttonGroupTint,
                                isUserMessage = isDarkTheme,
                                modifier = Modifier.weight(1f).fillMaxHeight(),
                                onClick = onResolved,
                            )
                            // The second button triggers onNotResolved, the same callback the
                            // single-button branch uses.
                            val tint = buttonGroupTint
                            drawOutlinedButton(
                                label = stringFromResources(R.string.ticket_1),
                                accentColor = tint,
                                isUserMessage = isDarkTheme,
                                modifier = Modifier.weight(1f).fillMaxHeight(),
                                onClick = onNotResolved,
                            )
                        }
                    },
                )
            } else {
                val outlinedButtonLabel = stringFromResources(R.string.ticket_2)
                // This button uses the same 16/8dp outer padding as surfaceCard, so it lines up
                // with the cards drawn in the other states.
                val buttonModifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 8.dp)
                drawOutlinedButton(
                    label = outlinedButtonLabel,
                    accentColor = accentColor,
                    isUserMessage = isDarkTheme,
                    modifier = buttonModifier,
                    onClick = onNotResolved,
                )
            }
        }

        // The prompt state shows only centered text in a card, with no buttons and no callbacks.
        TicketResolutionState.PROMPT -> {
            surfaceCard(
                isResolved = isDarkTheme,
                content = {
                    val iconTint = ChatColors.getIconTint(isDarkTheme)
                    Text(
                        text = stringFromResources(R.string.ticket_3),
                        modifier = Modifier.fillMaxWidth(),
                        color = iconTint,
                        fontSize = 14.sp,
                        textAlign = TextAlign.Center,
                    )
                },
            )
        }

        // HIDDEN emits no UI, so the composable takes up no space.
        TicketResolutionState.HIDDEN -> Unit
    }
}
