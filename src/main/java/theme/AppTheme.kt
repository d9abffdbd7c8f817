package theme

import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import shapes.AppShapes
import spacing.Dimensions
import spacing.Dimens
import typography.AppTypography

/**
 * The app's Compose design system: the colours of the palette chosen at start (ThemeConfig), the
 * text styles, shapes and sizes that the shared components read.
 */
object AppTheme {

    /** Changed-flags passed for the theme's static arguments: 0 lets Compose compare them. */
    const val stableFlags = 0
    const val changedFlags = 0

    private val designColors: DesignColors by lazy { PaletteColors.createColors(true, ThemeConfig.palette) }

    val colors: ThemeColors by lazy { ThemeColors(designColors) }

    /** The raw colour tokens, as the compiled composables read them. */
    @JvmStatic
    fun colors(composer: Any?): DesignColors = designColors

    @JvmField
    val typography = AppTypography()

    val typographyHolder: State<AppTypography> = mutableStateOf(typography)

    @JvmField
    val shapes = AppShapes()

    val dimens = Dimens(horizontalPadding = 16.dp, elevationSmall = 2.dp, elevationLarge = 6.dp)

    @JvmField
    val dimensions = Dimensions(horizontalPadding = 16f, verticalPadding = 8f)
}

/** The colour tokens as Compose colours, under the names the components use. */
class ThemeColors(private val raw: DesignColors) {
    private fun token(value: Long) = Color(value.toULong())
    val primary get() = token(raw.primary)
    val accent get() = token(raw.primary)
    val secondary get() = token(raw.primaryLight)
    val positive get() = token(raw.positive)
    val positiveText get() = token(raw.positive)
    val negative get() = token(raw.negative)
    val negativeText get() = token(raw.negative)
    val error get() = token(raw.error)
    val backgroundSecondary get() = token(raw.selectedBackground)
    val backgroundDisabled get() = token(raw.disabledBackground)
    val iconPrimary get() = token(raw.iconPrimary)
    val iconSecondary get() = token(raw.iconSecondary)
    val iconInverse get() = token(raw.iconInverse)
    val iconOnWarning get() = token(raw.iconOnWarning)
    val textPrimary get() = token(raw.textPrimary)
    val textSecondary get() = token(raw.textSecondary)
    val textPlaceholder get() = token(raw.textUnimportant)
}
