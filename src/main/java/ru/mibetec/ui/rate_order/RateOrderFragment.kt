/*
 * Hosts the rate-order screen. Its view is Compose content drawn by ComposableContent kind 0,
 * markers from the view model either finish the activity or show an alert, and each resume is
 * reported to every analytics system.
 */
package ru.mibetec.ui.rate_order

import app.analytics.Analytics
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.dialog.AlertDialogs
import androidx.compose.runtime.internal.composableLambdaInstance
import ru.mibetec.base.ui.alerts.alert
import ru.mibetec.base.ui.base.BaseMvvmFragment

class RateOrderFragment : BaseMvvmFragment<RateOrderViewModel, RateOrderMarker>() {
    override fun onViewModelReady(marker: RateOrderMarker) {
        // Only these two markers are handled, and any other RateOrderMarker does nothing.
        when (marker) {
            is CloseScreen -> {
                requireActivity().finish()
            }
            is ShowAlertMessage -> {
                alert(marker.message)
            }
        }
    }

    override fun onBackPressed(): Boolean {
        viewModel.loadOrders()
        return false
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val content = ComposableContent(this, 0)
        // The content object is wrapped as a tracked composable lambda and hosted in the view that
        // createComposeView returns.
        return createComposeView(composableLambdaInstance(-1767374222, true, content))
    }

    override fun onResume() {
        super.onResume()
        // Every system in the list gets the screen event once per resume.
        for (system in Analytics.systems) {
            system.trackRateOrderScreen()
        }
    }

    companion object {
        /** The rating screen of orderId with rating stars chosen, under the argument names its view model reads. */
        @JvmStatic
        fun newInstance(orderId: Long, rating: Int) = RateOrderFragment().apply {
            arguments = Bundle().apply {
                putLong("extras.order.id", orderId)
                putInt("extras.rating", rating)
            }
        }
    }
}
