/*
 * Hides the keyboard once a touch drags far enough from where it went down, measured in
 * density-independent units. The down position is kept in shared float refs, so each move is
 * compared against it.
 */
package com.zenberel.delivery.client.ui.orders.create.address_selection

import android.view.MotionEvent
import android.view.View
import kotlin.jvm.internal.Ref
import kotlin.math.sqrt

class TouchSlopListener(
    private val downX: Ref.FloatRef,
    private val downY: Ref.FloatRef,
    private val f: AddressSelectionFragment,
) : View.OnTouchListener {
    override fun onTouch(v: View, event: MotionEvent): Boolean {
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                downX.element = event.x
                downY.element = event.y
            }
            MotionEvent.ACTION_MOVE -> {
                val deltaX = downX.element - event.x
                val deltaY = downY.element - event.y
                // Straight-line distance from the down point in pixels; 30 px across and 40 px
                // down gives 50.
                val distance = sqrt((deltaX * deltaX + deltaY * deltaY).toDouble()).toFloat()

                // Pixel distance is divided by density. At density 2, a 5 px move gives 2.5,
                // which is under 8.
                if (distance / f.resources.displayMetrics.density > 8f) {
                    // Runs on every move past the threshold, not just once per gesture.
                    f.hideKeyboard()
                }
            }
        }

        // Returning false leaves the event unconsumed, so the view still handles the touch
        // normally.
        return false
    }
}
