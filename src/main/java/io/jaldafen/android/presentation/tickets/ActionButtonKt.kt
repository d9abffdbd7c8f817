/*
 * Draws a full-width, rounded, outlined button labelled with the new-ticket string; its text and
 * border colours come from ChatColors based on the day flag and primary colour, and pressing it
 * calls onClick.
 */
package io.jaldafen.android.presentation.tickets

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import io.jaldafen.android.R

import app.chat.ChatColors

@Composable
internal fun actionButton(
    primary: Color,
    isDay: Boolean,
    onClick: () -> Unit,
) {
    // Only the content colour is overridden in buttonColors, so the container keeps the Material
    // default colour.
    val contentTint = ChatColors.getDarkOrAccent(isDay, primary)
    // Used only for the 1dp outline drawn by the border.
    val intermediateColor = ChatColors.getPrimaryTint(isDay, primary)
    Button(
        onClick = onClick,
        modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 8.dp),
        shape = RoundedCornerShape(24.dp),
        colors = ButtonDefaults.buttonColors(
            contentColor = contentTint,
        ),
        border = BorderStroke(1.dp, intermediateColor),
    ) {
        Text(
            text = stringResource(R.string.cqsdk_new_ticket),
            fontSize = 14.sp,
            fontWeight = FontWeight.Medium,
        )
    }
}
