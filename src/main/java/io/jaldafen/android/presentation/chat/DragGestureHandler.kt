/*
 * Turns a horizontal drag into a position fraction between 0 and 1. invoke creates one
 * Ref.FloatRef and passes it, with the pointer scope and callbacks, into four callback objects
 * given to detectHorizontalDragGestures. The companion functions compute x over the input width
 * for a down offset or a move, re-report the stored fraction, or call the optional end callback.
 */
package io.jaldafen.android.presentation.chat

import androidx.compose.foundation.gestures.detectHorizontalDragGestures
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputScope

import com.talledor.base.ui.compose.components.ThunkLambda
import com.zenberel.delivery.client.ui.statistics.ComposeContentLambda
import app.dispatch.SwitchLambda
import app.compose.cache.ZenreRixLambda

import kotlin.jvm.internal.Ref

class DragGestureHandler(
    private val onFraction: (Float) -> Unit,
    private val onFractionEnd: (Float) -> Unit,
    private val onEnd: (() -> Unit)?,
) : PointerInputEventHandler {

    override suspend fun PointerInputScope.invoke() {
        val pointerScope = this
        // Held in a Ref so the separately built callbacks below can share one mutable value.
        val fraction = Ref.FloatRef()
        val onDragStart = ZenreRixLambda(fraction, 13, pointerScope, onFraction)
        val onDragEnd = SwitchLambda(26, onFractionEnd, fraction)
        val onDragCancel = ThunkLambda(onEnd, 1)
        val onDrag = ComposeContentLambda(fraction, 3, pointerScope, onFraction)
        // detectHorizontalDragGestures takes its callbacks in the order start, end, cancel, drag,
        // so a cancelled drag gets the object built from onEnd rather than from onFractionEnd.
        pointerScope.detectHorizontalDragGestures(
            { onDragStart(it) },
            { onDragEnd() },
            { onDragCancel() },
            { change, dragAmount -> onDrag(change, dragAmount) }
        )
    }

    companion object {

        @JvmStatic
        fun updateFractionOnDown(
            fraction: Ref.FloatRef,
            pointerScope: PointerInputScope,
            onFraction: (Float) -> Unit,
            offset: Offset
        ) {
            fraction.element = (offset.x / pointerScope.size.width).coerceIn(0f, 1f)
            onFraction(fraction.element)
        }

        @JvmStatic
        fun emitFraction(
            onFraction: (Float) -> Unit,
            fraction: Ref.FloatRef
        ) {
            onFraction(fraction.element)
        }

        @JvmStatic
        fun onDragMove(
            fraction: Ref.FloatRef,
            pointerScope: PointerInputScope,
            onFraction: (Float) -> Unit,
            change: PointerInputChange,
            dragAmount: Float
        ) {
            change.consume()
            // Uses the pointer's absolute x rather than dragAmount: x = 75 on a 300 px wide area
            // gives 0.25, and past either edge the value stays at 0 or 1.
            fraction.element = (change.position.x / pointerScope.size.width).coerceIn(0f, 1f)
            onFraction(fraction.element)
        }

        @JvmStatic
        fun runIfNotNull(onEnd: (() -> Unit)?) {
            onEnd?.invoke()
        }

    }
}
