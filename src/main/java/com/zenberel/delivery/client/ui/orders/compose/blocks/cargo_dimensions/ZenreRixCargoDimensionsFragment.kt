/*
 * Shows the cargo dimensions block. It gets its presenter from an injected provider, renders the
 * hint, text and error pushed through CargoDimensionsView, and reports each user edit back to the
 * presenter. The view comes from a binding delegate, and the edit listener is attached only once
 * the view exists.
 */
package com.zenberel.delivery.client.ui.orders.compose.blocks.cargo_dimensions

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.binding.ZenreRixCargoDimensionsFragmentBinding
import app.orders.LazyZenreRixBlock
import javax.inject.Provider
import com.zenberel.delivery.client.ui.orders.compose.blocks.ZenreRixBlock
import javax.inject.Inject
import moxy.ktx.moxyPresenter
import ru.mibetec.base.utils.viewBindingOf

class ZenreRixCargoDimensionsFragment : LazyZenreRixBlock<ZenreRixBlock.CargoDimensions>(), CargoDimensionsView {

    companion object

    @Inject
    lateinit var presenterFactory: Provider<ZenreRixCargoDimensionsPresenter>

    /**
     * The factory lambda reads the lateinit presenterFactory, so injection must be done before the
     * presenter is first created, or the access throws.
     */
    private val presenter by moxyPresenter { presenterFactory.get() }

    private val binding by viewBindingOf(ZenreRixCargoDimensionsFragmentBinding::inflate)

    override fun setCargoDimensionsHint(text: String) {
        binding.inputLayout.hint = text
    }

    override fun displayCargoDimensions(cargoDimensions: CharSequence) {
        binding.input.setPlainText(cargoDimensions)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The layout comes from the binding delegate, not from the inflater argument.
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.input.onTextChangedByUser = { presenter.onCargoDimensionsChanged(it) }
        binding.input.tag = "dimensions"
    }

    override fun displayCargoDimensionsError(cargoDimensionsError: CharSequence?) {
        // Null or blank text, such as an empty join of error codes, clears the message and turns
        // error mode off; anything else is shown with error mode on.
        if (cargoDimensionsError.isNullOrBlank()) {
            binding.inputLayout.error = null
            binding.inputLayout.isErrorEnabled = false
        } else {
            binding.inputLayout.error = cargoDimensionsError
            binding.inputLayout.isErrorEnabled = true
        }
    }
}
