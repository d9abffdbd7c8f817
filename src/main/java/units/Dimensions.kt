package units

import androidx.compose.ui.unit.Dp

/** Dp values held as plain floats, compared and printed as Compose's Dp. */
object Dimensions {

    @JvmStatic
    fun areEqual(first: Float, second: Float): Boolean = Dp(first) == Dp(second)

    @JvmStatic
    fun format(value: Float): String = Dp(value).toString()
}
