/*
 * Renders the address-rearrange block of the order form and opens the rearrange screen in a bottom
 * panel. Clicks go to the presenter, which pushes back the label text and the address list to
 * show. The rearranged list from the screen returns to the presenter, which then asks this view to
 * collapse the panel. The panel is looked up again by its fragment tag, so showing and closing
 * must use the same tag.
 */
package com.zenberel.delivery.client.ui.orders.compose.blocks.rearrange_address

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import javax.inject.Provider
import app.orders.LazyZenreRixBlock
import app.binding.ZenreRixRearrangeAddressFragmentBinding
import androidx.core.os.bundleOf
import com.github.terrakok.cicerone.androidx.FragmentScreen
import com.zenberel.delivery.client.rearrange_address_ui.RearrangeAddressFragment
import com.zenberel.delivery.client.rearrange_address_ui.RearrangeAddressView
import com.zenberel.delivery.client.ui.orders.compose.blocks.ZenreRixBlock
import javax.inject.Inject
import moxy.ktx.moxyPresenter
import ru.mibetec.base.ui.trivial.TrivialBottomPanelFlowFragment
import ru.mibetec.base.utils.viewBindingOf

class ZenreRixRearrangeAddressFragment :
    LazyZenreRixBlock<ZenreRixBlock.RearrangeAddress>(),
    ZenreRixRearrangeAddressView {

    @Inject
    lateinit var presenterProvider: Provider<ZenreRixRearrangeAddressPresenter>

    /**
     * Moxy creates the presenter through the injected provider, so presenterProvider must be
     * injected before the presenter is first accessed.
     */
    private val presenter by moxyPresenter { presenterProvider.get() }

    private val binding by viewBindingOf(ZenreRixRearrangeAddressFragmentBinding::inflate)

    /**
     * Returns the binding's root, so the layout is inflated by the viewBindingOf delegate and the
     * inflater argument is not used.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.button.setOnClickListener { presenter.onRearrangeAddressClicked() }
        binding.button.tag = "rearrangeAddress"
    }

    override fun setText(text: String) {
        binding.text.text = text
    }

    override fun showRearrangeAddress(addresses: List<RearrangeAddressView.Parameters.Address>) {
        TrivialBottomPanelFlowFragment.create(
            {
                // The parameters go into the screen's arguments, and the rearranged list comes
                // back through the screen's listener to the presenter.
                FragmentScreen {
                    RearrangeAddressFragment().apply {
                        arguments = bundleOf("parameters" to RearrangeAddressView.Parameters(ArrayList(addresses)))
                        putState { this@ZenreRixRearrangeAddressFragment.presenter.rearrangeApplied(it) }
                    }
                }
            },
            { }
        ).show(childFragmentManager, "RearrangeAddressFragment")
    }

    /**
     * Does nothing if no fragment with this tag is present or if it is not a bottom panel
     * fragment.
     */
    override fun closeRearrangeAddress() {
        (childFragmentManager.findFragmentByTag("RearrangeAddressFragment") as? TrivialBottomPanelFlowFragment)?.collapse()
    }

    companion object
}
