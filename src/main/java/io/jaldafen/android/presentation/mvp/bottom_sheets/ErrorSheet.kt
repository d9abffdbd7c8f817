/*
 * Draws the chat's bottom sheets in Compose. A shared frame dims the whole screen, pins a rounded
 * surface to the bottom and passes the theme's text colour into the caller's content. The error
 * sheet fills that frame with a title, a message and a close button, and both the button and a tap
 * on the backdrop call the same onDismiss.
 */
package io.jaldafen.android.presentation.mvp.bottom_sheets

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import io.jaldafen.android.R

/**
 * A chat bottom sheet: a dimmed backdrop that closes it on a tap, and [content] on the sheet's surface at the bottom,
 * given the text colour of the chat's dark or light theme.
 */
@Composable
internal fun ChatSheet(
    isDark: Boolean,
    onDismiss: () -> Unit,
    padding: PaddingValues,
    spacing: Dp,
    content: @Composable ColumnScope.(Color) -> Unit,
) {
    // Dark mode pairs a near-black surface with white text, and light mode pairs a white surface
    // with near-black text; the text colour reaches content as its parameter.
    val surface = if (isDark) Color(0xFF1F1F1F) else Color.White
    // The backdrop covers the screen in translucent black, and a tap anywhere on it calls
    // onDismiss.
    Box(
        Modifier.fillMaxSize().background(Color(0x66000000)).clickable(onClick = onDismiss),
        contentAlignment = Alignment.BottomCenter,
    ) {
        // The empty tap detector takes taps made on the sheet itself, so they don't reach the
        // backdrop's clickable and close the sheet.
        Column(
            Modifier.fillMaxWidth()
                .background(surface, RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp))
                .pointerInput(Unit) { detectTapGestures { } }
                .navigationBarsPadding()
                .padding(padding),
            verticalArrangement = Arrangement.spacedBy(spacing),
        ) {
            content(if (isDark) Color.White else Color(0xFF1A1A1A))
        }
    }
}

/** The bottom sheet of the error screen: [title] over [message], closed by its button or a tap outside. */
@Composable
fun ErrorVisual(title: String, message: String, isDark: Boolean, accentColor: Color, onDismiss: () -> Unit) {
    // The sheet has 24 dp of padding on every side and 12 dp between the title, the message and
    // the button.
    ChatSheet(isDark, onDismiss, PaddingValues(24.dp), 12.dp) { text ->
        Text(title, color = text, fontSize = 18.sp, fontWeight = FontWeight.Bold)
        Text(message, color = text, fontSize = 15.sp)
        // The button spans the sheet's width in the accent colour with white text, and closes the
        // sheet just as a backdrop tap does.
        Button(
            onClick = onDismiss,
            modifier = Modifier.fillMaxWidth(),
            colors = ButtonDefaults.buttonColors(containerColor = accentColor, contentColor = Color.White),
        ) {
            Text(stringResource(R.string.chat_error_sheet_close))
        }
    }
}
