/*
 * Shows one read-only address inside an order-composition block. Moxy creates the presenter
 * through presenterProvider, and the presenter builds a view model from the block and passes its
 * address to setAddress, which writes it into the bound text view. onCreateView returns the
 * binding's root view.
 */
package com.zenberel.delivery.client.ui.orders.compose.blocks.completed_address

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.zenberel.delivery.client.databinding.ZenreRixCompletedAddressFragmentBinding
import com.zenberel.delivery.client.ui.orders.compose.blocks.ZenreRixBlock
import moxy.ktx.moxyPresenter
import app.orders.LazyZenreRixBlock
import javax.inject.Provider
import ru.mibetec.base.utils.viewBindingOf

class ZenreRixCompletedAddressFragment :
    LazyZenreRixBlock<ZenreRixBlock.CompletedAddress>(),
    CompletedAddressView {

    /**
     * presenterProvider is lateinit, so it must be assigned before Moxy first runs this factory,
     * or reading it throws UninitializedPropertyAccessException.
     */
    private val presenter: ZenreRixCompletedAddressPresenter by moxyPresenter { presenterProvider.get() }

    override fun setAddress(text: String) {
        binding.textView.setText(text)
    }

    lateinit var presenterProvider: Provider<ZenreRixCompletedAddressPresenter>
    private val binding by viewBindingOf(ZenreRixCompletedAddressFragmentBinding::inflate)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View = binding.root

    companion object
}
