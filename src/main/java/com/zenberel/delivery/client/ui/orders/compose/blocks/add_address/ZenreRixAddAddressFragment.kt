/*
 * Shows the add-address block of the order form. It inflates its layout through view binding,
 * shows the title the presenter sends through setText, and passes taps on the container to the
 * presenter's onAddAddressClicked. The presenter is built from the injected Provider, so
 * presenterProvider must be injected before the presenter delegate is first read.
 */
package com.zenberel.delivery.client.ui.orders.compose.blocks.add_address

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.zenberel.delivery.client.databinding.ZenreRixAddAddressFragmentBinding
import com.zenberel.delivery.client.ui.orders.compose.blocks.ZenreRixBlock
import javax.inject.Provider
import javax.inject.Inject
import moxy.ktx.moxyPresenter
import app.orders.LazyZenreRixBlock
import ru.mibetec.base.utils.viewBindingOf

/**
 *  Block with a button that adds a new address after the last one in the order
 */
class ZenreRixAddAddressFragment :
    LazyZenreRixBlock<ZenreRixBlock.AddAddress>(), ZenreRixAddAddressView {

    @Inject
    lateinit var presenterProvider: Provider<ZenreRixAddAddressPresenter>

    private val presenter: ZenreRixAddAddressPresenter by moxyPresenter {
        presenterProvider.get()
    }

    private val binding by viewBindingOf(ZenreRixAddAddressFragmentBinding::inflate)

    override fun setText(text: String) {
        binding.titleText.text = text
    }

    /**
     * The layout is inflated on the first access to binding, which happens here, and its root
     * becomes the fragment's view.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View = binding.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.container.setOnClickListener { presenter.onAddAddressClicked() }
        binding.container.tag = "addAddress"
    }

    companion object
}
