package ru.mibetec.base.utils

import androidx.core.os.bundleOf
import com.github.terrakok.cicerone.Screen
import com.github.terrakok.cicerone.androidx.FragmentScreen
import ru.mibetec.client.ui.cancel_order.CancelOrderPanelProvider
import ru.mibetec.client.ui.cancel_order.OrderCancelFragment

/**
 * Builds a bottom panel's root screen; kind 5 is the cancel-order screen of the provider's order,
 * which reads the order id from its arguments.
 */
class ProviderLambda(val target: Any, val kind: Int) : () -> Screen {
    override fun invoke(): Screen = FragmentScreen {
        OrderCancelFragment().apply { arguments = bundleOf("orderId" to (target as CancelOrderPanelProvider).order.id) }
    }
}
