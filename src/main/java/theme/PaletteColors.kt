/*
 * Supplies DesignColors in two ways. A composition local provides the default, built by
 * TestUtilsListAction2(28) when no value is provided. A factory fills DesignColors from a Palette
 * and the light or dark flag.
 */
package theme

import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.graphics.Color
import com.talledor.base.ui.compose.theme.Palette
import com.zenberel.delivery.client.ui.test_utils.list.TestUtilsListAction2

object PaletteColors {

    val defaultColors = staticCompositionLocalOf {
        TestUtilsListAction2(28).invoke() as DesignColors
    }

    /**
     * Only the three primary colors come from palette. Every other role is a fixed constant, in a
     * light and a dark value, so two palettes differ only in their primary tones.
     */
    @JvmStatic
    fun createColors(isLight: Boolean, palette: Palette): DesignColors {
        // Turns a 0xAARRGGBB literal into the packed Color value as a Long, the form DesignColors
        // takes for every colour.
        fun c(argb: Long) = Color(argb).value.toLong()
        // Picks the first literal when isLight is true and the second otherwise, so
        // tone(0xFFFFFFFF, 0xFF1C1C1E) yields 0xFFFFFFFF in light mode.
        fun tone(light: Long, dark: Long) = c(if (isLight) light else dark)
        // Arguments are positional, so their order must match the DesignColors constructor:
        // isLight first, then the three palette tones, then the fixed colours.
        return DesignColors(
            isLight, palette.primaryColor.value.toLong(), palette.primaryLightColor.value.toLong(),
            palette.primaryDarkColor.value.toLong(), c(0xFF2F80ED), c(0xFFFFB800), tone(0xFFFFF4D6, 0xFF4D3B00),
            c(0xFFE53935), tone(0xFFFDECEA, 0xFF4A1A19), c(0xFF2E7D32), tone(0xFFE8F5E9, 0xFF173D1A), c(0xFFC62828),
            tone(0xFFFFEBEE, 0xFF4A1717), c(0xFF1E88E5), c(0xFFD32F2F), tone(0xFFFFFFFF, 0xFF1C1C1E),
            tone(0xFFF2F2F7, 0xFF2C2C2E), tone(0xFF1C1C1E, 0xFFFFFFFF), tone(0xFFE0E0E5, 0xFF3A3A3C), c(0xFFFFFFFF),
            c(0xFF1C1C1E), tone(0xFFE0E0E5, 0xFF48484A), tone(0xFF1C1C1E, 0xFFF2F2F7), c(0xFF8E8E93),
            tone(0xFFFFFFFF, 0xFF1C1C1E), c(0xFF1C1C1E), tone(0xFF1C1C1E, 0xFFF2F2F7), tone(0xFF6E6E73, 0xFFAEAEB2),
            tone(0xFF737378, 0xFF8E8E93), tone(0xFFFFFFFF, 0xFF1C1C1E), tone(0xFFAEAEB2, 0xFF636366), c(0xFF1C1C1E)
        )
    }
}
