package app.order.rating

import android.content.Context
import android.content.Intent
import android.view.View
import android.view.ViewParent
import app.navigation.IntentCreator
import com.google.android.material.sidesheet.SideSheetBehavior
import com.zenberel.delivery.client.ui.rate_order.RateOrderActivity
import java.lang.ref.Reference
import ru.mibetec.model.order.local.OrderDetails
import tasks.PendingStateTask
import viewaction.RowState

/**
 * Shared callback: as an [IntentCreator] [order] is an [OrderDetails] and [orderRating] the rating,
 * as a [RowState] [order] is a [SideSheetBehavior] and [orderRating] the state to apply.
 */
class OrderRatingHandler(val order: Any, val orderRating: Int) : RowState, IntentCreator {
    /**
     * Always returns true, even when the change is deferred to a posted task.
     */
    override fun onViewClicked(view: View): Boolean {
        val behavior = order as SideSheetBehavior<*>
        val state = orderRating
        // The two transient states are rejected before any view lookup, so callers can only
        // request resting states.
        if (state == 1 || state == 2) {
            throw IllegalArgumentException(
                "STATE_" + (if (state == 1) "DRAGGING" else "SETTLING") + " should not be set externally."
            )
        }
        val viewRef: Reference<*>? = behavior.p
        // With no live child view, the state is set directly rather than through a settle task.
        if (viewRef != null && viewRef.get() != null) {
            val child = behavior.p.get() as View
            val settle = PendingStateTask(behavior, state, 2)
            val parent: ViewParent? = child.parent
            // A pending layout pass must finish before the state is applied.
            if (parent != null && parent.isLayoutRequested && child.isAttachedToWindow) {
                child.post(settle)
                return true
            }
            settle.run()
            return true
        }
        behavior.s(state)
        return true
    }

    override fun createIntent(target: Context): Intent {
        // This throws ClassCastException when the handler was built around a SideSheetBehavior
        // instead.
        val details = order as OrderDetails
        val rateOrderActivity = Intent(target, RateOrderActivity::class.java)
            .putExtra("extras.order_id", details.orderId)
            .putExtra("extras.rating", orderRating)

        return rateOrderActivity
    }
}
