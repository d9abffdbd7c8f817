/*
 * Supplies the cancel-order panel through a kind-0 CallbackAdapter, whose create branch builds the
 * fragment.
 */
package ru.mibetec.client.ui.cancel_order

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentFactory

import ru.mibetec.base.ui.base.FragmentViewProvider
import ru.mibetec.model.order.local.OrderDetails

class CancelOrderPanelProvider(
    val order: OrderDetails
) : FragmentViewProvider {

    val adapter = CallbackAdapter(this, 0)

    /**
     * Computed once; every provider reports the CallbackAdapter class name, not its own.
     */
    val className = adapter::class.java.name

    override fun createView(factory: FragmentFactory): DialogFragment {
        return adapter.create(factory) as DialogFragment
    }

    override fun getName(): String {
        return className
    }
}
