/*
 * Ends a drag: past either threshold the offset slides off to the gesture area's height and
 * dismisses, otherwise it springs back to zero.
 */
package io.jaldafen.android.lib.full_image_view.view

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.Spring
import androidx.compose.animation.core.spring
import androidx.compose.animation.core.tween
import androidx.compose.ui.input.pointer.AwaitPointerEventScope

internal suspend fun DismissAnimationRunner(
    offsetY: Animatable<Float, AnimationVector1D>,
    dismissThresholdPx: Float,
    velocity: Float,
    velocityThreshold: Float,
    gestureScope: AwaitPointerEventScope,
    onDismiss: () -> Unit,
) {
    // Either test is enough; positive velocity means downward motion, so an upward fling never
    // passes it.
    if (offsetY.value > dismissThresholdPx || velocity > velocityThreshold) {
        offsetY.animateTo(
            targetValue = gestureScope.size.height.toFloat(),
            animationSpec = tween(250)
        )
        // Reached only once the slide completes; an interrupted animateTo throws and skips the
        // callback.
        onDismiss()
    } else {
        offsetY.animateTo(
            targetValue = 0f,
            animationSpec = spring(dampingRatio = Spring.DampingRatioMediumBouncy, stiffness = Spring.StiffnessMedium)
        )
    }
}
