/*
 * Reports taps as a horizontal fraction: detectTapGestures receives a PositionListener built from
 * the callback and the pointer scope. computeDragFraction turns an x offset into x divided by the
 * input width, clamped to 0..1.
 */
package io.jaldafen.android.presentation.chat

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputScope

import com.zenberel.delivery.client.ui.profile.authorized.PositionListener

class FractionDragHandler(private val onFraction: (Float) -> Unit) : PointerInputEventHandler {

    @Suppress("UNCHECKED_CAST")
    override suspend fun PointerInputScope.invoke() {
        detectTapGestures(onTap = PositionListener(10, onFraction, this) as (Offset) -> Unit)
    }

    companion object {

        /** Reports the pointer's x position as a fraction of the input area's width. */
        @JvmStatic
        fun computeDragFraction(
            onFraction: (Float) -> Unit,
            pointerScope: PointerInputScope,
            offset: Offset
        ) {
            // For example, a tap at x = 150 on a 300 px wide area reports 0.5, and an x beyond
            // either edge is clamped to 1 or 0.
            onFraction(
                (offset.x / pointerScope.size.width).coerceIn(
                    0f,
                    1f
                )
            )
        }

    }
}
