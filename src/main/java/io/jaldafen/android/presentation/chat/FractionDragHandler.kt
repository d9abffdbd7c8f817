package io.jaldafen.android.presentation.chat

import androidx.compose.foundation.gestures.s0_2
import androidx.compose.ui.input.pointer.D_2
import androidx.compose.ui.input.pointer.PointerInputEventHandler

import com.zenberel.delivery.client.ui.profile.authorized.PositionListener

import floatmath.FloatMath

import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

/**
 * Reports where the pointer is across the area's width as a fraction from 0 to 1.
 */
class FractionDragHandler(private val onFraction: (Float) -> Unit) : PointerInputEventHandler {

    override suspend fun invoke(pointerScope: androidx.compose.ui.input.pointer.s_2) {
        suspendCoroutineUninterceptedOrReturn<Any?> { continuation ->
            s0_2.g(pointerScope, null, null, PositionListener(10, onFraction, pointerScope), continuation, 7)
        }
    }

    companion object {

        /** Reports the pointer's x position as a fraction of the input area's width. */
        @JvmStatic
        fun computeDragFraction(
            onFraction: (Float) -> Unit,
            pointerScope: androidx.compose.ui.input.pointer.s_2,
            offset: w0.b
        ) {
            onFraction(
                FloatMath.coerceIn(
                    Float.fromBits((offset.a shr 32).toInt()) / ((pointerScope as D_2).z shr 32).toInt(),
                    0f,
                    1f
                )
            )
        }

    }
}
