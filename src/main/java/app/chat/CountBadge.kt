package app.chat

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/**
 * Sayı badge'i — sayım rozeti gösterir.
 * Kırmızı arka plan, beyaz sayı; sayı 0 veya altındaysa hiçbir şey çizilmez.
 *
 * @param count Gösterilecek sayı
 * @param size Yükseklik ve minimum genişlik (dp)
 * @param fontSize Font büyüklüğü (sp)
 */
@Composable
fun CountBadge(
    count: Int,
    modifier: Modifier = Modifier,
    size: Dp = 20.dp,
    fontSize: TextUnit = 10.sp
) {
    // Zero or negative draws nothing, and the modifier is not applied either, so no space is
    // reserved for the badge.
    if (count <= 0) {
        return
    }
    // Height is fixed and width only has a minimum, so one digit gives a circle and "99+" widens
    // it into a pill; padding after clip and background insets only the text.
    Box(
        modifier = modifier
            .height(size)
            .widthIn(min = size)
            .clip(CircleShape)
            .background(ChatColors.getErrorRed())
            .padding(horizontal = 4.dp),
        contentAlignment = Alignment.Center
    ) {
        Text(
            text = formatCount(count),
            color = Color.White,
            fontSize = fontSize,
            maxLines = 1
        )
    }
}

/**
 * 100 and above show "99+"; 99 still shows "99".
 */
fun formatCount(count: Int): String {
    return if (count > 99) "99+" else count.toString()
}
