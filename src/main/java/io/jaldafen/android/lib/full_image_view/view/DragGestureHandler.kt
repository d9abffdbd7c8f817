/*
 * Follows one pointer from its first down until release, claims the gesture once it becomes a
 * downward drag, and moves the shared offset with each step. After a claimed drag it measures
 * vertical velocity and launches the dismiss-or-return animation on the given scope.
 */
package io.jaldafen.android.lib.full_image_view.view

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.PointerEventPass
import androidx.compose.ui.input.pointer.util.VelocityTracker
import androidx.compose.ui.unit.Velocity

import kotlin.math.abs

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal suspend fun AwaitPointerEventScope.DragGestureHandler(
    scope: CoroutineScope,
    offsetY: Animatable<Float, AnimationVector1D>,
    dismissThresholdPx: Float,
    velocityThreshold: Float,
    onDismiss: () -> Unit,
) {
    // Accepts a down that children already consumed, so the drag can start over other handlers.
    val down = awaitFirstDown(requireUnconsumed = false)
    val velocityTracker = VelocityTracker()

    var verticalDrag = false
    var verticalDragOffsetY = 0f

    velocityTracker.addPosition(down.uptimeMillis, down.position)

    do {
        // The Initial pass sees each event before children do, so the consume below keeps them
        // from reacting.
        val event = awaitPointerEvent(PointerEventPass.Initial)
        val dragEvent = event.changes.firstOrNull { it.id == down.id } ?: break

        val dx = dragEvent.position.x - dragEvent.previousPosition.x
        val dy = dragEvent.position.y - dragEvent.previousPosition.y

        velocityTracker.addPosition(dragEvent.uptimeMillis, dragEvent.position)

        // The drag takes over once the accumulated downward movement passes the touch slop
        // and outweighs the horizontal movement.
        if (!verticalDrag) {
            // Only downward steps add up: with dy of 5, -2 and 5 the sum is 10. That sum is then
            // compared with this event's horizontal step.
            if (dy > 0) verticalDragOffsetY += dy
            if (verticalDragOffsetY > viewConfiguration.touchSlop && verticalDragOffsetY > abs(dx)) {
                verticalDrag = true
            }
        }

        if (verticalDrag) {
            dragEvent.consume()
            scope.launch { DragOffsetUpdater(offsetY, dy) }
        }
    } while (dragEvent.pressed)

    if (verticalDrag) {
        // The unbounded maximum lets the raw tracked speed reach the threshold check.
        val velocity = velocityTracker.calculateVelocity(Velocity(Float.MAX_VALUE, Float.MAX_VALUE)).y
        scope.launch {
            DismissAnimationRunner(
                offsetY = offsetY,
                dismissThresholdPx = dismissThresholdPx,
                velocity = velocity,
                velocityThreshold = velocityThreshold,
                gestureScope = this@DragGestureHandler,
                onDismiss = onDismiss
            )
        }
    }
}
