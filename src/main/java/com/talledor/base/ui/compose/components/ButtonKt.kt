/*
 * Declares AppTheme buttons in two layers. A text overload turns a ButtonStyle into a concrete
 * border, elevation, text style, colors and shape through chained default parameters, and a lower
 * overload hands those values to the Material Button. Each default reads only parameters declared
 * before it. Overriding scheme, size or visual alone therefore changes every value derived after
 * it, while an explicit later argument replaces just that one value. schemeColor supplies the
 * single tint used by outlined and text buttons.
 */
package com.talledor.base.ui.compose.components

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ButtonColors
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.LocalMinimumInteractiveComponentEnforcement
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import com.talledor.base.ui.compose.components.ButtonStyle.Scheme
import com.talledor.base.ui.compose.components.ButtonStyle.Size
import com.talledor.base.ui.compose.components.ButtonStyle.Visual
import theme.AppTheme

/**
 * Fifteen LARGE styles, one for each of the three visuals paired with each scheme from PRIMARY to
 * ERROR. BACKGROUND has no entry, and every entry has a null name, so none equals a companion
 * preset such as ButtonStyle.PRIMARY.
 */
val styles = listOf(
    ButtonStyle(
        Scheme.PRIMARY,
        Size.LARGE,
        Visual.FILLED,
    ),
    ButtonStyle(
        Scheme.PRIMARY,
        Size.LARGE,
        Visual.OUTLINED,
    ),
    ButtonStyle(
        Scheme.PRIMARY,
        Size.LARGE,
        Visual.TEXT,
    ),
    ButtonStyle(
        Scheme.SECONDARY,
        Size.LARGE,
        Visual.FILLED,
    ),
    ButtonStyle(
        Scheme.SECONDARY,
        Size.LARGE,
        Visual.OUTLINED,
    ),
    ButtonStyle(
        Scheme.SECONDARY,
        Size.LARGE,
        Visual.TEXT,
    ),
    ButtonStyle(
        Scheme.POSITIVE,
        Size.LARGE,
        Visual.FILLED,
    ),
    ButtonStyle(
        Scheme.POSITIVE,
        Size.LARGE,
        Visual.OUTLINED,
    ),
    ButtonStyle(
        Scheme.POSITIVE,
        Size.LARGE,
        Visual.TEXT,
    ),
    ButtonStyle(
        Scheme.NEGATIVE,
        Size.LARGE,
        Visual.FILLED,
    ),
    ButtonStyle(
        Scheme.NEGATIVE,
        Size.LARGE,
        Visual.OUTLINED,
    ),
    ButtonStyle(
        Scheme.NEGATIVE,
        Size.LARGE,
        Visual.TEXT,
    ),
    ButtonStyle(
        Scheme.ERROR,
        Size.LARGE,
        Visual.FILLED,
    ),
    ButtonStyle(
        Scheme.ERROR,
        Size.LARGE,
        Visual.OUTLINED,
    ),
    ButtonStyle(
        Scheme.ERROR,
        Size.LARGE,
        Visual.TEXT,
    ),
)

/**
 * Draws a Material Button with values that are already resolved. None of its parameters has a
 * default, so callers passing custom content must choose every value themselves.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun AppTheme.Button(
    onClick: () -> Unit,
    modifier: Modifier,
    style: ButtonStyle?,
    scheme: ButtonStyle.Scheme?,
    size: ButtonStyle.Size?,
    visual: ButtonStyle.Visual?,
    enabled: Boolean,
    border: BorderStroke?,
    elevation: Dp,
    colors: ButtonColors,
    shape: Shape,
    content: @Composable RowScope.() -> Unit
) {
    // Buttons are not padded up to the minimum touch target size.
    CompositionLocalProvider(LocalMinimumInteractiveComponentEnforcement provides false) {
        // The single elevation value sets only the default elevation, and ButtonDefaults.elevation
        // keeps its own values for the pressed, disabled, hovered and focused states.
        androidx.compose.material.Button(
            onClick = onClick,
            modifier = modifier,
            elevation = ButtonDefaults.elevation(defaultElevation = elevation),
            shape = shape,
            border = border,
            colors = colors,
            enabled = enabled,
            content = content,
        )
    }
}

/**
 * Builds a one-line text button from a style. For example, style = ButtonStyle.OUTLINED with
 * scheme = Scheme.ERROR takes OUTLINED and LARGE from the style and yields an error-colored border
 * of ButtonDefaults.OutlinedBorderSize, error content color, elevationLarge, the large button text
 * style and AppTheme.shapes.button.
 */
@Composable
fun AppTheme.Button(
    text: String,
    onClick: () -> Unit,
    modifier: Modifier,
    style: ButtonStyle = ButtonStyle.PRIMARY,
    scheme: ButtonStyle.Scheme = style.scheme,
    size: ButtonStyle.Size = style.size,
    visual: ButtonStyle.Visual = style.visual,
    enabled: Boolean = true,
    border: BorderStroke? = when (visual) {
        // Only outlined buttons get a border, and it is drawn in the same scheme color as their
        // content.
        Visual.OUTLINED -> BorderStroke(ButtonDefaults.OutlinedBorderSize, color = schemeColor(scheme))
        else -> null
    },
    elevation: Dp = when (size) {
        // Size chooses both the elevation and, below, the text style, so SMALL and LARGE differ in
        // both.
        Size.SMALL -> AppTheme.dimens.elevationSmall
        Size.LARGE -> AppTheme.dimens.elevationLarge
    },
    textStyle: TextStyle = when (size) {
        Size.SMALL -> AppTheme.typography.button.small
        Size.LARGE -> AppTheme.typography.button.large
    },
    colors: ButtonColors = when (visual) {
        // For text and outlined buttons only the content color comes from schemeColor; background
        // and disabled colors stay at the ButtonDefaults values.
        Visual.TEXT -> {
            val color = schemeColor(scheme)
            ButtonDefaults.textButtonColors(contentColor = color)
        }

        Visual.OUTLINED -> {
            val color = schemeColor(scheme)
            ButtonDefaults.outlinedButtonColors(
                contentColor = color,
            )
        }

        // Filled buttons take a per-scheme fill. PRIMARY and ERROR put MaterialTheme onPrimary on
        // top of it, while the other schemes use AppTheme textPrimary.
        Visual.FILLED -> {
            val containerColor = when (scheme) {
                Scheme.PRIMARY -> AppTheme.colors.accent
                Scheme.SECONDARY -> AppTheme.colors.secondary
                Scheme.POSITIVE -> AppTheme.colors.positive
                Scheme.NEGATIVE -> AppTheme.colors.negative
                Scheme.ERROR -> AppTheme.colors.error
                Scheme.BACKGROUND -> AppTheme.colors.backgroundSecondary
            }
            val contentColor = when (scheme) {
                Scheme.PRIMARY -> MaterialTheme.colors.onPrimary
                Scheme.SECONDARY -> AppTheme.colors.textPrimary
                Scheme.POSITIVE -> AppTheme.colors.textPrimary
                Scheme.NEGATIVE -> AppTheme.colors.textPrimary
                Scheme.ERROR -> MaterialTheme.colors.onPrimary
                Scheme.BACKGROUND -> AppTheme.colors.textPrimary
            }
            ButtonDefaults.buttonColors(
                backgroundColor = containerColor,
                contentColor = contentColor,
            )
        }
    },
    shape: Shape = when (visual) {
        // RoundedCornerShape with an Int takes a percent of the shape's smaller side, so a 40dp
        // tall text button gets 1.6dp corners.
        Visual.TEXT -> RoundedCornerShape(4)
        else -> AppTheme.shapes.button
    },
) {
    // With no text argument this call resolves to the lower overload, and the resolved values pass
    // through unchanged.
    Button(
        onClick = onClick,
        modifier = modifier,
        style = style,
        scheme = scheme,
        size = size,
        visual = visual,
        enabled = enabled,
        border = border,
        elevation = elevation,
        colors = colors,
        shape = shape,
    ) {
        // Long labels stay on one line and end in an ellipsis instead of wrapping.
        Text(
            text = text,
            style = textStyle,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
        )
    }
}

/**
 * Maps a scheme to the one tint used for outlined borders and for outlined or text content.
 * SECONDARY and BACKGROUND share textPrimary, and POSITIVE and NEGATIVE use their text variants
 * rather than the fills used by filled buttons. As a ReadOnlyComposable it only reads theme values
 * and emits no UI.
 */
@Composable
@ReadOnlyComposable
fun schemeColor(scheme: Scheme): Color = when (scheme) {
    Scheme.PRIMARY -> AppTheme.colors.accent
    Scheme.SECONDARY -> AppTheme.colors.textPrimary
    Scheme.POSITIVE -> AppTheme.colors.positiveText
    Scheme.NEGATIVE -> AppTheme.colors.negativeText
    Scheme.ERROR -> AppTheme.colors.error
    Scheme.BACKGROUND -> AppTheme.colors.textPrimary
}
