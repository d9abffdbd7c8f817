package theme.compose

import androidx.compose.material.Colors
import androidx.compose.ui.graphics.Color as ComposeColor

/**
 * Java-callable forms of Compose members whose JVM names Java can't write (Color's equals-impl0,
 * toString-impl and box-impl, the Colors constructor), for DesignColors, which keeps colors as raw longs.
 */
object Color {

    /** Compose's Color equality of two raw color values. */
    @JvmStatic
    fun c(first: Long, second: Long): Boolean = ComposeColor(first.toULong()) == ComposeColor(second.toULong())

    /** Compose's Color text of a raw color value. */
    @JvmStatic
    fun i(value: Long): String = ComposeColor(value.toULong()).toString()

    /** Compose's Color box-impl: the boxed Color of a raw color value, as a composition local takes it. */
    @JvmStatic
    fun box(value: Long): Any = ComposeColor(value.toULong())

    /** Material Colors from raw color values, in the Colors constructor's order. */
    @JvmStatic
    fun colors(
        primary: Long, primaryVariant: Long, secondary: Long, secondaryVariant: Long, background: Long, surface: Long,
        error: Long, onPrimary: Long, onSecondary: Long, onBackground: Long, onSurface: Long, onError: Long, isLight: Boolean,
    ): Colors = Colors(
        ComposeColor(primary.toULong()), ComposeColor(primaryVariant.toULong()), ComposeColor(secondary.toULong()),
        ComposeColor(secondaryVariant.toULong()), ComposeColor(background.toULong()), ComposeColor(surface.toULong()),
        ComposeColor(error.toULong()), ComposeColor(onPrimary.toULong()), ComposeColor(onSecondary.toULong()),
        ComposeColor(onBackground.toULong()), ComposeColor(onSurface.toULong()), ComposeColor(onError.toULong()), isLight,
    )
}
