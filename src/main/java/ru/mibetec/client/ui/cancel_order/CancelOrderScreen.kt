/*
 * Describes a screen that shows the order-cancel flow for one order inside a modal bottom panel
 * sized to its content.
 */
package ru.mibetec.client.ui.cancel_order

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentFactory
import h4.c_2
import h4.d_2
import ru.mibetec.base.ui.base.ScreenFactory
import ru.mibetec.base.ui.trivial.TrivialBottomPanelFlowFragment
import ru.mibetec.model.order.local.Order

class CancelOrderScreen(
    val order: Order,
) : ScreenFactory {

    private val screenFactory = c_2 { _: FragmentFactory ->
        buildFragment()
    }

    /**
     * The screen name is the class name of the wrapped factory object.
     */
    override val screenName: String
        get() = screenFactory.javaClass.name

    override fun create(factory: FragmentFactory): DialogFragment {
        return screenFactory.a(factory)
    }

    private fun buildFragment(
    ): DialogFragment {
        // The first lambda supplies the cancel content for order.orderId, and the second is an
        // empty handler.
        return TrivialBottomPanelFlowFragment.newInstance(
            { d_2.b { OrderCancelFragment.newInstance(order.orderId) } },
            {},
            heightMode = TrivialBottomPanelFlowFragment.HeightMode.WRAP,
            modalPopup = true,
        )
    }

}
