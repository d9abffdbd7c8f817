package spacing

import androidx.compose.ui.unit.Dp

/** Paddings in dp as plain numbers, as the compiled components read them. */
class Dimensions(@JvmField val horizontalPadding: Float, @JvmField val verticalPadding: Float)

/** Paddings and elevations of the app's components. */
class Dimens(val horizontalPadding: Dp, val elevationSmall: Dp, val elevationLarge: Dp)
