/*
 * Defines the app's Compose text styles as size, line height and weight, grouped by role and
 * emphasis, plus a Material Typography for Material components.
 */
package typography

import androidx.compose.material.Typography
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

/**
 * Size and line height are both in sp; the weight defaults to Normal, so the paragraph and body
 * styles are regular weight.
 */
private fun style(size: Int, lineHeight: Int, weight: FontWeight = FontWeight.Normal) =
    TextStyle(fontSize = size.sp, lineHeight = lineHeight.sp, fontWeight = weight)

/** One text role in three emphases. */
class TieredStyles(val primary: TextStyle, val secondary: TextStyle, val tertiary: TextStyle)

class ButtonStyles(val small: TextStyle, val large: TextStyle)

class BodyStyles(val regular: TextStyle)

class HeadlineStyles(val bold: TextStyle)

/** The app's text styles, with the Material typography that Material components take. */
class AppTypography {
    // Emphasis steps down in size: primary 20/24 sp, secondary 18/24, tertiary 16/20, all bold.
    val heading = TieredStyles(style(20, 24, FontWeight.Bold), style(18, 24, FontWeight.Bold), style(16, 20, FontWeight.Bold))
    // AppStyles builds its large and small text from primary (16/20) and secondary (14/18), adding
    // bold copies itself.
    val paragraph = TieredStyles(style(16, 20), style(14, 18), style(12, 16))
    val label = TieredStyles(style(16, 20, FontWeight.Medium), style(14, 18, FontWeight.Medium), style(12, 16, FontWeight.Medium))
    val button = ButtonStyles(style(14, 18, FontWeight.Medium), style(16, 20, FontWeight.Medium))
    val body = BodyStyles(style(16, 20))
    val headline = HeadlineStyles(style(24, 28, FontWeight.Bold))
    val title = style(18, 24, FontWeight.Medium)

    // Material's default Typography, not derived from the styles above; @JvmField exposes it to
    // Java as a plain field.
    @JvmField
    val materialTypography = Typography()
}
