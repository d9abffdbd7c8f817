/*
 * Lets an order's action menu act as a fragment view provider whose dialog comes from an adapter
 * wrapping this menu.
 */
package ru.mibetec.client.ui.orders_list.menu

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentFactory
import ru.mibetec.base.ui.base.FragmentViewProvider

class OrderActionsMenu constructor(val orderId: String, val availableActions: ArrayList<*>) : FragmentViewProvider {
    override fun createView(factory: FragmentFactory): DialogFragment = fragmentFactory.create(factory) as DialogFragment

    val fragmentClassName : String = MenuFunctionAdapter::class.java.name
    /**
     * Selector 0 makes create build the bottom panel dialog.
     */
    val fragmentFactory : MenuFunctionAdapter = MenuFunctionAdapter(this, 0)

    override fun getName(): String = fragmentClassName
}
