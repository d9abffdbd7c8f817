/*
 * Builds the fragment for a navigation request: code 0 gives a maintenance fragment carrying the
 * target's use case, and any other code gives an order menu fragment carrying its actions and
 * order id.
 */
package ru.mibetec.client.ui.maintenance_mode

import android.os.Bundle
import app.navigation.IntentCreator
import ru.mibetec.client.ui.orders_list.menu.OrderActionsMenu
import ru.mibetec.client.ui.orders_list.menu.OrderMenuFragment

/** Shared callback; [createFragment] selects which behaviour is applied to [target]. */
class MaintenanceCallback(val target: Any, val createFragment: Int) : IntentCreator {

    override fun create(p0: Any): Any = when (createFragment) {
        0 -> {
            // Smart-casts target for the lines below, and throws ClassCastException when target is
            // another type.
            target as MaintenanceFragmentFactory
            MaintenanceFragment().apply {
                arguments = Bundle().apply {
                    putSerializable("user_case", target.useCase)
                }
            }
        }
        else -> {
            target as OrderActionsMenu
            OrderMenuFragment().apply {
                arguments = Bundle().apply {
                    // Copied into an ArrayList so that the value stored with putSerializable is
                    // Serializable.
                    putSerializable("availableActions", ArrayList(target.availableActions))
                    putString("orderId", target.orderId)
                }
            }
        }
    }
}
