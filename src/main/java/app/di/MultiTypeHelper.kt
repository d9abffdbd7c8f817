package app.di

import android.graphics.Typeface
import android.graphics.fonts.Font
import android.graphics.fonts.FontFamily
import android.graphics.fonts.FontStyle

import androidx.compose.ui.text.font.FontWeight

import kotlin.math.abs

/**
 * Module object of the tariff page screen; its companion builds the typefaces of font families.
 */
class MultiTypeHelper(
    val kind: Int
) {
    companion object {
        fun createTypeface(string: String?, fontWeight: FontWeight, style: Int): Typeface {
            // A null or empty family name with style 0 and weight FontWeight.Normal returns the shared default
            // typeface instead of building a new one.
            if (style == 0 && fontWeight == FontWeight.Normal && (string == null || string.isEmpty())) {
                return Typeface.DEFAULT
            }
            // Only style 1 is italic; any other style value gives upright.
            return Typeface.create(if (string == null) Typeface.DEFAULT else Typeface.create(string, Typeface.NORMAL),
                fontWeight.weight, style == 1)
        }

        fun findClosestFont(family: FontFamily, flags: Int): Font {
            // Bit 0 of flags selects bold and bit 1 selects italic, matching Typeface.BOLD and
            // Typeface.ITALIC.
            val toggledStyle = FontStyle(if ((flags and 1) != 0) FontStyle.FONT_WEIGHT_BOLD else FontStyle.FONT_WEIGHT_NORMAL, if ((flags and 2) != 0) FontStyle.FONT_SLANT_ITALIC else FontStyle.FONT_SLANT_UPRIGHT)
            var closestFont = family.getFont(0)
            var closestMatch = styleDistance(toggledStyle, closestFont.style)
            for (i in 1 until family.size) {
                val font = family.getFont(i)
                val match = styleDistance(toggledStyle, font.style)
                // The strict comparison means that on a tie the earlier font is kept.
                if (match < closestMatch) {
                    closestFont = font
                    closestMatch = match
                }
            }
            return closestFont
        }

        fun styleDistance(s1: FontStyle, s2: FontStyle): Int {
            // Weight gap in hundreds plus 2 for a slant mismatch, e.g. 700 upright against 400
            // italic gives 3 + 2 = 5. Integer division makes 450 against 400 count as 0.
            return abs(s1.weight - s2.weight) / 100 + if (s1.slant == s2.slant) 0 else 2
        }
    }
}
