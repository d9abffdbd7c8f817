package ru.mibetec.client.ui.orders_list.menu

import androidx.fragment.app.O_2
import androidx.fragment.app.v_2
import ru.mibetec.base.ui.base.FragmentViewProvider

/**
 * Supplies its view through a MenuFunctionAdapter built with arity 0, which routes the factory
 * call to the menu panel.
 */
class OrderActionsMenu constructor(val orderId: String, val availableActions: ArrayList<*>) : FragmentViewProvider {
    override fun createView(factory: O_2): v_2 = fragmentFactory.a(factory) as v_2

    val fragmentClassName : String = MenuFunctionAdapter::class.java.name
    val fragmentFactory : MenuFunctionAdapter = MenuFunctionAdapter(this, 0)

    /**
     * Returns the adapter's class name, not this class's.
     */
    override fun getName(): String = fragmentClassName
}
