package theme

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.luminance

/** Colours of the chat's cards and inputs, for the light and the dark chat theme. */
object CQColors {

    fun cardBackground(isDark: Boolean) = if (isDark) Color(0xFF2C2C2E) else Color(0xFFFFFFFF)

    fun cardBorder(isDark: Boolean) = if (isDark) Color(0xFF48484A) else Color(0xFFE0E0E5)

    fun primaryText(isDark: Boolean) = if (isDark) Color(0xFFF2F2F7) else Color(0xFF1C1C1E)

    fun placeholderText() = Color(0xFF8E8E93)

    fun emojiBackground(isDark: Boolean) = if (isDark) Color(0xFF3A3A3C) else Color(0xFFF2F2F7)

    fun resultBackground(isDark: Boolean) = if (isDark) Color(0xFF1F3A2A) else Color(0xFFE6F4EA)

    fun resultText(isDark: Boolean) = if (isDark) Color(0xFFA8DAB5) else Color(0xFF1E6B34)

    fun inputBorder(isDark: Boolean) = if (isDark) Color(0xFF636366) else Color(0xFFC7C7CC)

    /** Dark text on a light accent, white text on a dark one. */
    fun onAccent(accent: Color) = if (accent.luminance() > 0.5f) Color.Black else Color.White
}
