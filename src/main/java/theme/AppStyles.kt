package theme

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight

/**
 * Text styles by size and weight, and the colours for primary and accented text, taken from
 * AppTheme.
 */
object AppStyles {
    class Weights(val regular: TextStyle, val bold: TextStyle)

    object Text {
        val large = Weights(AppTheme.typography.paragraph.primary, AppTheme.typography.paragraph.primary.copy(fontWeight = FontWeight.Bold))
        val small = Weights(AppTheme.typography.paragraph.secondary, AppTheme.typography.paragraph.secondary.copy(fontWeight = FontWeight.Bold))
    }

    class Structure(val primaryColor: Color, val accentColor: Color)

    val structure: Structure
        get() = Structure(AppTheme.colors.textPrimary, AppTheme.colors.accent)
}
