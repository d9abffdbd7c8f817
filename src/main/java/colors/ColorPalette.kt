package colors

import io.jaldafen.android.core.main.ThemeSdk

/**
 * Keeps the input color and theme so a cached palette can be matched.
 */
data class ColorPalette(
    val originalAccentColor: String,
    val contrastAccentColor: String,
    val theme: ThemeSdk,
) {
    /** The accent to draw with, as six hex digits without "#": the one adjusted for contrast. */
    val accentHex: String
        get() = contrastAccentColor
}
