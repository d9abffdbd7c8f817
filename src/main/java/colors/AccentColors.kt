package colors

import android.content.Context
import android.content.ContextWrapper
import io.jaldafen.android.core.main.ThemeSdk
import kotlin.math.max
import kotlin.math.min
import kotlin.math.pow
import io.jaldafen.android.core.main.SdkTheme as a

internal object AccentColors {
    /**
     * Holds only the last palette; another color or theme replaces it.
     */
    private var cachedPalette: ColorPalette? = null

    /**
     * Adjusts the given [color] for better contrast in the specified [theme] with a minimum required
     * color contrast ratio. If the contrast ratio of the [color] already satisfies the minimum
     * requirement, the function returns it as is.
     *
     * The function operates by iteratively lightening or darkening the [color]
     * (depending on the [theme]) by a step factor until the minimum contrast ratio is met.
     */
    private fun adjustColorForTheme(
        color: String,
        theme: ThemeSdk,
        context: Context,
    ): String {
        if (isContrastSufficient(context, "#$color")) {
            return color
        }
        // Each pass shifts every channel by rint(±12.75), which is 13 up for dark or 13 down
        // otherwise.
        val direction = if (theme == ThemeSdk.DARK) 5 else -5

        val cleanedColor = color.removePrefix("#")
        val result = if (cleanedColor.length == 6) {
            val rgb = cleanedColor.toLong(16)
            val percent = Math.rint(direction * 2.55).toInt()
            // The value has at most 24 bits, so shifting by 16 alone isolates red.
            val r = ((rgb shr 16) + percent).coerceIn(0L, 255L)
            val g = (((rgb shr  8) and 0xFF) + percent).coerceIn(0L, 255L)
            val b = (((rgb      ) and 0xFF) + percent).coerceIn(0L, 255L)

            String.format("#%02x%02x%02x", r, g, b).removePrefix("#")
        } else {
            // Colors not in six-digit hex form cannot be adjusted
            return color
        }

        // Terminates: channels saturate to white or black, which pass both thresholds.
        return adjustColorForTheme(result, theme, context)
    }

    /**
     * Returns the palette for [messengerCollapsedColor] with an accent color adjusted
     * for sufficient contrast in the current light/dark theme. The last palette is cached.
     *
     * @param context The context used to determine the current light/dark theme.
     */
    internal fun getAccentPalette(
        context: ContextWrapper,
        messengerCollapsedColor: String
    ): ColorPalette {
        val theme = a.k(context)
        val cachedPalette = cachedPalette
        // Reused only when both theme and input color match.
        if (cachedPalette != null &&
            cachedPalette.theme == theme &&
            cachedPalette.originalAccentColor == messengerCollapsedColor
        ) {
            return cachedPalette
        }

        val contrastAccentColor =
            adjustColorForTheme(messengerCollapsedColor, theme, context)
        val newPalette = ColorPalette(messengerCollapsedColor, contrastAccentColor, theme)
        this.cachedPalette = newPalette

        return newPalette
    }

    fun relativeLuminance(color: String): Double {
        val cleaned = color.removePrefix("#")
        // Input not in six-digit form counts as luminance 0, like black.
        if (cleaned.length != 6) return 0.0

        fun c(hex: String): Double {
            // A non-hex pair counts as channel value 0.
            val value = hex.toIntOrNull(16) ?: 0
            val c = value / 255.0
            // sRGB linearization: linear below 0.03928, power curve above.
            return if (c <= 0.03928) c / 12.92 else ((c + 0.055) / 1.055).pow(2.4)
        }

        val r = c(cleaned.substring(0, 2))
        val g = c(cleaned.substring(2, 4))
        val b = c(cleaned.substring(4, 6))
        return 0.2126 * r + 0.7152 * g + 0.0722 * b
    }

    fun isContrastSufficient(
        context: Context,
        color: String
    ): Boolean {
        val theme = a.k(context)
        // White on #333333 gives about 12.6, black on #ffffff gives 21.
        val minContrastRatio = if (theme == ThemeSdk.DARK) 2.5 else 1.95

        val l1 = relativeLuminance(color)
        // Any theme other than LIGHT is measured against #333333.
        val backgroundHex = if (theme == ThemeSdk.LIGHT) "#ffffff" else "#333333"
        val l2 = relativeLuminance(backgroundHex)

        // Ratio is always at least 1, since the lighter luminance is on top.
        val contrast = (max(l1, l2) + 0.05) / (min(l1, l2) + 0.05)
        return contrast >= minContrastRatio
    }

    /**
     * Determines the color for accent elements in the chat.
     * - If the base color does not provide sufficient contrast based on the theme,
     *   returns white for the dark theme or dark gray otherwise, without the leading `#`.
     * - Otherwise, returns the original base color.
     *
     * @param context The context used to determine the current theme.
     * @param baseColor The base color to evaluate.
     */
    internal fun resolveReadableColor(context: Context, baseColor: String): String {
        val theme = a.k(context)
        // Adds "#" only when missing, so input with or without it works.
        if (isContrastSufficient(context, if (baseColor.startsWith("#")) baseColor else "#$baseColor")) return baseColor
        val defaultColor = if (theme == ThemeSdk.DARK) "#ffffff" else "#333333"
        return defaultColor.removePrefix("#")
    }
}
