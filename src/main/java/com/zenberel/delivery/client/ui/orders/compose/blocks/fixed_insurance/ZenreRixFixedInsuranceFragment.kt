/*
 * Shows the fixed-insurance notice in the order form. The presenter calls displayText, which puts
 * the plain title into subtitleText and puts the HTML message, converted by fromHtml2, into
 * titleText. onViewCreated gives titleText a LinkMovementMethod so links in that message respond
 * to taps.
 */
package com.zenberel.delivery.client.ui.orders.compose.blocks.fixed_insurance

import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.zenberel.delivery.client.databinding.ZenreRixFixedInsuranceFragmentBinding
import com.zenberel.delivery.client.ui.orders.compose.blocks.ZenreRixBlock
import moxy.ktx.moxyPresenter
import app.orders.LazyZenreRixBlock
import javax.inject.Provider
import ru.mibetec.base.utils.fromHtml2
import ru.mibetec.base.utils.viewBindingOf

class ZenreRixFixedInsuranceFragment : LazyZenreRixBlock<ZenreRixBlock.FixedInsurance>(),
    ZenreRixFixedInsuranceMvpView {

    /**
     * This needs presenterProvider to be set before the presenter is first requested.
     */
    private val presenter: ZenreRixFixedInsurancePresenter by moxyPresenter {
        presenterProvider.get()
    }

    /**
     * Reading this lateinit before it is assigned throws UninitializedPropertyAccessException.
     */
    lateinit var presenterProvider: Provider<ZenreRixFixedInsurancePresenter>
    private val binding by viewBindingOf(ZenreRixFixedInsuranceFragmentBinding::inflate)

    override fun displayText(title: String, messageHtml: String) {
        binding.subtitleText.text = title
        // The title goes into subtitleText and the converted HTML goes into titleText; keep this
        // mapping in step with the layout if either view changes.
        binding.titleText.text = messageHtml.fromHtml2()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View = binding.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Without LinkMovementMethod, link spans in the converted HTML would be drawn but would
        // not react to taps.
        binding.titleText.movementMethod = LinkMovementMethod.getInstance()
    }

    companion object
}
