/*
 * A navigation screen for one order that replaces the current screen: kind 0 builds the order
 * messages flow fragment, and any other kind builds an OrderNotificationFragment with the order id
 * under ORDER_ID.
 */
package com.zenberel.delivery.client.ui.orders.details.messages

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import app.navigation.FragmentScreen
import ru.mibetec.model.order_notification.OrderNotificationFragment

class OrderScreenFactory(val orderId: Long, private val kind: Int = 0) : FragmentScreen {
    /**
     * The key is the class name, so every instance shares it whatever its orderId or kind.
     */
    override val screenKey: String get() = javaClass.name

    override val shouldReplace: Boolean get() = true

    override fun createFragment(factory: FragmentFactory): Fragment = when (kind) {
        // order messages flow
        0 -> OrderMessagesFlowFragment.createFor(orderId)
        // order notifications
        else -> {
            val fragment = OrderNotificationFragment()
            val bundle = Bundle()
            bundle.putLong("ORDER_ID", orderId)
            fragment.arguments = bundle
            fragment
        }
    }
}
