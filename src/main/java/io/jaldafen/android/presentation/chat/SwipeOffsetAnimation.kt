package io.jaldafen.android.presentation.chat

import androidx.compose.animation.core.V_2

import com.zenberel.delivery.client.ui.statistics.ComposeContentLambda
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import app.base.MathUtils

/**
 * Springs a swiped bubble back from its current offset to 0, reporting each frame through
 * onSwipeOffset.
 */
class SwipeOffsetAnimation(
    private val onSwipeOffset: (id: String, offsetPx: Int) -> Unit,
    private val item: RowState.Message,
    private val dragOffsetPxState: androidx.compose.runtime.MutableFloatState
) : suspend (kotlinx.coroutines.B_2) -> Unit {

    override suspend fun invoke(scope: kotlinx.coroutines.B_2) {
        val startOffset = getDragOffsetPx(dragOffsetPxState)
        val spring = androidx.compose.animation.core.b.n(0f, 0f, null, 7)
        val onFrame = ComposeContentLambda(onSwipeOffset, 2, item, dragOffsetPxState)
        // Suspends until the spring finishes. If the coroutine is cancelled, the reset below never
        // runs.
        suspendCoroutineUninterceptedOrReturn<Any?> { continuation ->
            V_2.c(startOffset, 0f, spring, onFrame, continuation, 4)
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
            // The parent only receives whole pixels, so -12.6 is reported as -13.
            onSwipeOffset(item.id, MathUtils.roundToInt(value))
        }
    }
}

/** The bubble's drag offset in pixels, as held by its Compose float state. */
fun getDragOffsetPx(state: androidx.compose.runtime.MutableFloatState): Float = state.floatValue

fun setDragOffsetPx(state: androidx.compose.runtime.MutableFloatState, value: Float) {
    state.floatValue = value
}
