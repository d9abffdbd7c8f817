/*
 * Hosts the order notifications screen in a Compose view. Each ShowSnackbarEffect from the view
 * model is shown as a snackbar, and a back press exits through the router. The order id arrives as
 * the ORDER_ID argument set by newInstance and is read lazily on first access.
 */
package ru.mibetec.model.order_notification

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.internal.composableLambdaInstance
import ru.mibetec.base.ui.base.BaseMvvmFragment
import snackbar.showFragmentSnackbar

class OrderNotificationFragment : BaseMvvmFragment<OrderNotificationViewModel, ShowSnackbarEffect>() {

    /**
     * Read on first use through the callable with id 1, so accessing it before arguments are set
     * throws.
     */
    public val orderId: Any? by lazy(OrderNotificationCallable(this, 1))

    override fun onViewModelReady(eff: ShowSnackbarEffect) {
        showFragmentSnackbar(this, eff.message, eff.style)
    }

    override fun onBackPressed(): Boolean {
        viewModel.router.exit()
        // Returning true marks the back press as handled after the router exit.
        return true
    }

    public override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val lambda = composableLambdaInstance(-7238056, true, OrderNotificationContent(this))
        var composeView = createComposeView(lambda)
        return composeView
    }

    companion object {
        /**
         * The ORDER_ID key must match the key that the callable behind orderId reads.
         */
        fun newInstance(orderId: Long): OrderNotificationFragment =
            OrderNotificationFragment().apply { arguments = Bundle().apply { putLong("ORDER_ID", orderId) } }
    }
}
