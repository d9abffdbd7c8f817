package theme

import androidx.compose.runtime.a1_2
import com.talledor.base.ui.compose.theme.Palette
import com.zenberel.delivery.client.ui.test_utils.list.TestUtilsListAction2

object PaletteColors {

    /**
     * Built once, when the object is first used, from TestUtilsListAction2(28).
     */
    val defaultColors = a1_2(
        TestUtilsListAction2(28)
    )

    /**
     * Only the three primary colors come from palette. Every other role is a fixed constant for
     * each branch, so two palettes differ only in their primary tones.
     */
    fun createColors(isLight: Boolean, palette: Palette): DesignColors = when (isLight) {
        // Several roles share rippleColor or onPrimaryButtonColor, so changing one of those
        // constants moves all of them together. Background, surface, sticky surface and onSurface
        // are the same in both branches.
        true -> DesignColors(
            isLight = true,
            primaryColor = palette.primaryColor,
            primaryLightColor = palette.primaryLightColor,
            primaryDarkColor = palette.primaryDarkColor,
            backgroundColor = ZenreRixTransportAndWeightViewModel.backgroundColor,
            surfaceColor = ZenreRixTransportAndWeightViewModel.surfaceColor,
            stickySurfaceColor = ZenreRixTransportAndWeightViewModel.stickySurfaceColor,
            onSurfaceColor = ZenreRixTransportAndWeightViewModel.onSurfaceColor,
            onSurfaceLowColor = ZenreRixTransportAndWeightViewModel.onSurfaceLowColor,
            onSurfaceHighColor = ZenreRixTransportAndWeightViewModel.onSurfaceHighColor,
            onSurfaceVeryHighColor = ZenreRixTransportAndWeightViewModel.onSurfaceVeryHighLightColor,
            onStickySurfaceColor = ZenreRixTransportAndWeightViewModel.onSurfaceColor,
            onStickySurfaceLowColor = ZenreRixTransportAndWeightViewModel.onSurfaceLowColor,
            onStickySurfaceHighColor = ZenreRixTransportAndWeightViewModel.onStickySurfaceHighColor,
            digitsOnSurfaceColor = ZenreRixTransportAndWeightViewModel.onSurfaceColor,
            separatorColor = ZenreRixTransportAndWeightViewModel.onPrimaryButtonColor,
            lineColor = ZenreRixTransportAndWeightViewModel.lineLightColor,
            primaryButtonBackgroundColor = ZenreRixTransportAndWeightViewModel.rippleColor,
            primaryButtonBackgroundPressedColor = ZenreRixTransportAndWeightViewModel.primaryButtonPressedColor,
            onPrimaryButtonBackgroundColor = ZenreRixTransportAndWeightViewModel.onPrimaryButtonColor,
            primaryButtonBorderColor = ZenreRixTransportAndWeightViewModel.rippleColor,
            primaryButtonBorderPressedColor = ZenreRixTransportAndWeightViewModel.primaryButtonPressedColor,
            lowSecondaryButtonBackgroundColor = ZenreRixTransportAndWeightViewModel.rippleColor,
            lowSecondaryButtonPressedColor = ZenreRixTransportAndWeightViewModel.lowSecondaryPressedColor,
            highSecondaryButtonBackgroundColor = ZenreRixTransportAndWeightViewModel.onPrimaryButtonColor,
            secondaryTextButtonTextColor = ZenreRixTransportAndWeightViewModel.rippleColor,
            secondaryTextButtonTextPressedColor = ZenreRixTransportAndWeightViewModel.rippleColor,
            secondarySharingButtonBackgroundColor = ZenreRixTransportAndWeightViewModel.lowSecondaryPressedColor,
            secondarySharingButtonPressedColor = ZenreRixTransportAndWeightViewModel.primaryButtonPressedColor,
            iconsButtonBackgroundColor = ZenreRixTransportAndWeightViewModel.onPrimaryButtonColor,
            iconsButtonPressedColor = ZenreRixTransportAndWeightViewModel.onPrimaryButtonColor,
            rippleColor = ZenreRixTransportAndWeightViewModel.rippleColor
        )

        // Differences from the light branch: very high uses onSurfaceVeryHighDarkColor, and sticky
        // low uses onSurfaceColor. The line is lineDarkColor, and the sharing background is
        // lineLightColor. Pressed states use pressedDarkColor or iconsPressedDarkColor. The
        // separator uses rippleColor, and the primary button background uses onPrimaryButtonColor.
        // High secondary and icons backgrounds use rippleColor. The secondary text pressed color
        // uses onPrimaryButtonColor.
        false -> DesignColors(
            isLight = false,
            primaryColor = palette.primaryColor,
            primaryLightColor = palette.primaryLightColor,
            primaryDarkColor = palette.primaryDarkColor,
            backgroundColor = ZenreRixTransportAndWeightViewModel.backgroundColor,
            surfaceColor = ZenreRixTransportAndWeightViewModel.surfaceColor,
            stickySurfaceColor = ZenreRixTransportAndWeightViewModel.stickySurfaceColor,
            onSurfaceColor = ZenreRixTransportAndWeightViewModel.onSurfaceColor,
            onSurfaceLowColor = ZenreRixTransportAndWeightViewModel.onSurfaceLowColor,
            onSurfaceHighColor = ZenreRixTransportAndWeightViewModel.onSurfaceHighColor,
            onSurfaceVeryHighColor = ZenreRixTransportAndWeightViewModel.onSurfaceVeryHighDarkColor,
            onStickySurfaceColor = ZenreRixTransportAndWeightViewModel.onSurfaceColor,
            onStickySurfaceLowColor = ZenreRixTransportAndWeightViewModel.onSurfaceColor,
            onStickySurfaceHighColor = ZenreRixTransportAndWeightViewModel.onStickySurfaceHighColor,
            digitsOnSurfaceColor = ZenreRixTransportAndWeightViewModel.onSurfaceColor,
            separatorColor = ZenreRixTransportAndWeightViewModel.rippleColor,
            lineColor = ZenreRixTransportAndWeightViewModel.lineDarkColor,
            primaryButtonBackgroundColor = ZenreRixTransportAndWeightViewModel.onPrimaryButtonColor,
            primaryButtonBackgroundPressedColor = ZenreRixTransportAndWeightViewModel.primaryButtonPressedColor,
            onPrimaryButtonBackgroundColor = ZenreRixTransportAndWeightViewModel.onPrimaryButtonColor,
            primaryButtonBorderColor = ZenreRixTransportAndWeightViewModel.rippleColor,
            primaryButtonBorderPressedColor = ZenreRixTransportAndWeightViewModel.pressedDarkColor,
            lowSecondaryButtonBackgroundColor = ZenreRixTransportAndWeightViewModel.onPrimaryButtonColor,
            lowSecondaryButtonPressedColor = ZenreRixTransportAndWeightViewModel.pressedDarkColor,
            highSecondaryButtonBackgroundColor = ZenreRixTransportAndWeightViewModel.rippleColor,
            secondaryTextButtonTextColor = ZenreRixTransportAndWeightViewModel.rippleColor,
            secondaryTextButtonTextPressedColor = ZenreRixTransportAndWeightViewModel.onPrimaryButtonColor,
            secondarySharingButtonBackgroundColor = ZenreRixTransportAndWeightViewModel.lineLightColor,
            secondarySharingButtonPressedColor = ZenreRixTransportAndWeightViewModel.pressedDarkColor,
            iconsButtonBackgroundColor = ZenreRixTransportAndWeightViewModel.rippleColor,
            iconsButtonPressedColor = ZenreRixTransportAndWeightViewModel.iconsPressedDarkColor,
            rippleColor = ZenreRixTransportAndWeightViewModel.rippleColor
        )
    }
}
