package io.jaldafen.android.presentation.chat

import androidx.compose.ui.input.pointer.D_2
import androidx.compose.ui.input.pointer.PointerInputEventHandler

import com.talledor.base.ui.compose.components.ThunkLambda
import com.zenberel.delivery.client.ui.statistics.ComposeContentLambda
import app.dispatch.SwitchLambda
import app.compose.cache.ZenreRixLambda

import floatmath.FloatMath

import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlin.jvm.internal.Ref

/**
 * Turns a drag into a fraction 0..1 of the area's width. The value is reported on down, on every
 * move, and once more at the end.
 */
class DragGestureHandler(
    private val onFraction: (Float) -> Unit,
    private val onFractionEnd: (Float) -> Unit,
    private val onEnd: (() -> Unit)?,
) : PointerInputEventHandler {

    override suspend fun invoke(pointerScope: androidx.compose.ui.input.pointer.s_2) {
        // Shared by all callbacks, so the end callback receives the last fraction set by down or
        // move.
        val fraction = Ref.FloatRef()
        val onDragStart = ZenreRixLambda(fraction, 13, pointerScope, onFraction)
        val onDragEnd = SwitchLambda(26, onFractionEnd, fraction)
        val onDragCancel = ThunkLambda(onEnd, 1)
        val onDrag = ComposeContentLambda(fraction, 3, pointerScope, onFraction)
        suspendCoroutineUninterceptedOrReturn<Any?> { continuation ->
            androidx.compose.foundation.gestures.H_2.i(
                pointerScope,
                onDragStart,
                onDragEnd,
                onDragCancel,
                onDrag,
                continuation
            )
        }
    }

    companion object {

        @JvmStatic
        fun updateFractionOnDown(
            fraction: Ref.FloatRef,
            pointerScope: androidx.compose.ui.input.pointer.s_2,
            onFraction: (Float) -> Unit,
            offset: w0.b
        ) {
            // Same clamp as during moves: x 75 in width 300 gives 0.25.
            fraction.element = FloatMath.coerceIn(
                Float.fromBits((offset.a shr 32).toInt()) / ((pointerScope as D_2).z shr 32).toInt(),
                0f,
                1f
            )
            onFraction(fraction.element)
        }

        @JvmStatic
        fun emitFraction(
            onFraction: (Float) -> Unit,
            fraction: Ref.FloatRef
        ) {
            // Sends the last stored fraction again without recomputing it.
            onFraction(fraction.element)
        }

        @JvmStatic
        fun onDragMove(
            fraction: Ref.FloatRef,
            pointerScope: androidx.compose.ui.input.pointer.s_2,
            onFraction: (Float) -> Unit,
            change: androidx.compose.ui.input.pointer.p_2,
            dragAmount: Float
        ) {
            change.a()
            // Uses the pointer's absolute x and ignores dragAmount, so the fraction cannot drift
            // from adding up deltas.
            fraction.element = FloatMath.coerceIn(
                Float.fromBits((change.c shr 32).toInt()) / ((pointerScope as D_2).z shr 32).toInt(),
                0f,
                1f
            )
            onFraction(fraction.element)
        }

        @JvmStatic
        fun runIfNotNull(onEnd: (() -> Unit)?) {
            // A null onEnd makes this a no-op.
            onEnd?.invoke()
        }

    }
}
