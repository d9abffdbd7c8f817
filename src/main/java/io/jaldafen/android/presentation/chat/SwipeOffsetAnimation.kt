/*
 * Springs a message row's drag offset back to zero. Run as a suspending coroutine block, it
 * animates from the offset held in the float state to 0. On each frame it writes the value into
 * the state and reports it, rounded to whole pixels, with the message id. At the end it sets the
 * state to exactly 0 and reports 0 again. getDragOffsetPx and setDragOffsetPx read and write the
 * state's floatValue.
 */
package io.jaldafen.android.presentation.chat

import androidx.compose.animation.core.animate
import androidx.compose.animation.core.spring
import kotlin.math.roundToInt
import kotlinx.coroutines.CoroutineScope

internal class SwipeOffsetAnimation(
    private val onSwipeOffset: (id: String, offsetPx: Int) -> Unit,
    private val item: RowState.Message,
    private val dragOffsetPxState: androidx.compose.runtime.MutableFloatState
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val startOffset = getDragOffsetPx(dragOffsetPxState)
        // animate suspends until the spring settles. If the coroutine is cancelled first, the
        // reset and the final report below do not run.
        animate(startOffset, 0f, animationSpec = spring()) { value, velocity ->
            handleSwipeOffset(onSwipeOffset, item, dragOffsetPxState, value, velocity)
        }
        // Notify parent that offset is back to 0
        setDragOffsetPx(dragOffsetPxState, 0f)
        onSwipeOffset(item.id, 0)
    }

    companion object {
        @JvmStatic
        fun handleSwipeOffset(
            onSwipeOffset: (id: String, offsetPx: Int) -> Unit,
            item: RowState.Message,
            dragOffsetPxState: androidx.compose.runtime.MutableFloatState,
            value: Float,
            velocity: Float,
        ) {
            setDragOffsetPx(dragOffsetPxState, value)
            // The state keeps the exact float while the callback gets whole pixels, e.g. -12.6 is
            // reported as -13.
            onSwipeOffset(item.id, value.roundToInt())
        }
    }
}

/** The bubble's drag offset in pixels, as held by its Compose float state. */
fun getDragOffsetPx(state: androidx.compose.runtime.MutableFloatState): Float = state.floatValue

fun setDragOffsetPx(state: androidx.compose.runtime.MutableFloatState, value: Float) {
    state.floatValue = value
}
