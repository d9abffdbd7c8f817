/*
 * A function object that the adapter-delegates DSL calls with a row's view holder. Calling it
 * registers an AddressItemBinder as that holder's bind block. Each later bind of the row then runs
 * the item binder with this instance's formatter, presenter and callbacks.
 */
package address

import com.zenberel.delivery.client.ui.orders.details.details.DetailOrderFragmentProvider
import com.zenberel.delivery.client.ui.orders.details.details.OrderAddressCallback
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder as DelegateViewHolder
import app.marker.map.TwoColorBoldTextBuilder

class AddressDelegateBinder(private val presenter: () -> Unit,
                            private val formatter: TwoColorBoldTextBuilder,
                            private val onLinkClick: (Address2) -> Unit,
                            private val onExpandClick: (Address2) -> Unit,
                            private val onPhoneClick: (Address2) -> Unit,
                            private val onItemClick: (Address2) -> Unit
) : (DelegateViewHolder<*, *>) -> Unit {

    override fun invoke(binding: DelegateViewHolder<*, *>) {
        // bind only stores the block; the block runs on each later bind of the holder, not at this
        // point. The callbacks are passed by position.
        binding.bind(AddressItemBinder(binding, presenter, formatter, onLinkClick, onExpandClick, onPhoneClick, onItemClick))
    }
}
