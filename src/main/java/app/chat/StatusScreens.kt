/*
 * Provides two full-screen status composables for the chat screens. ErrorState stacks a centered
 * title, message and retry button, and LoadingSpinner centers a progress indicator. ErrorState
 * takes its colors from ChatColors by isDark and only reports taps through onRetry. It holds no
 * state, so the caller decides when it shows and what retrying does.
 */
package app.chat

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/** Ortalanmış hata durumu (başlık + mesaj + tekrar deneme butonu). */
@Composable
fun ErrorState(
    title: String,
    message: String,
    retryText: String,
    isDark: Boolean,
    onRetry: () -> Unit,
    modifier: Modifier = Modifier
) {
    // The caller's modifier comes first, with fillMaxSize and 32dp side padding appended after it,
    // so the caller's own modifiers run before these.
    Column(
        modifier = modifier
            .fillMaxSize()
            .padding(horizontal = 32.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(
            text = title,
            color = ChatColors.getIconTint(isDark),
            fontSize = 17.sp,
            fontWeight = FontWeight.SemiBold,
            textAlign = TextAlign.Center
        )
        Spacer(Modifier.height(8.dp))
        Text(
            text = message,
            color = ChatColors.getSentIndicator(isDark),
            fontSize = 14.sp,
            textAlign = TextAlign.Center
        )
        Spacer(Modifier.height(24.dp))
        // The container uses getIconTint and the label uses getMutedIcon, so both flip together
        // with isDark; in light mode that is 0xFF333333 behind 0xFFF2F2F2 text.
        Button(
            onClick = onRetry,
            shape = RoundedCornerShape(24.dp),
            colors = ButtonDefaults.buttonColors(
                containerColor = ChatColors.getIconTint(isDark)
            )
        ) {
            Text(
                text = retryText,
                color = ChatColors.getMutedIcon(isDark)
            )
        }
    }
}

/** Tam ekranı kaplayan, ortalanmış loading spinner */
@Composable
fun LoadingSpinner(
    color: Color
) {
    // Builds a fresh Modifier with fillMaxSize instead of taking one, so the spinner fills its
    // parent's constraints and the caller can only choose its color.
    Box(
        modifier = Modifier.fillMaxSize(),
        contentAlignment = Alignment.Center
    ) {
        CircularProgressIndicator(color = color)
    }
}
