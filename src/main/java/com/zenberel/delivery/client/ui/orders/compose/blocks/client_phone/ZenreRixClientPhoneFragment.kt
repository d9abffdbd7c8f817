/*
 * Shows the client phone block. It renders the phone, hint and error pushed through
 * ClientPhoneView and sends formatted input back to the presenter. Once the view exists,
 * bindPhoneInput joins the injected PhoneFormat, the edit text and a PhoneInputListener, so both
 * lateinit fields must be injected by then.
 */
package com.zenberel.delivery.client.ui.orders.compose.blocks.client_phone

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.binding.ZenreRixClientPhoneFragmentBinding
import app.orders.LazyZenreRixBlock
import javax.inject.Provider
import app.util.compose.bindPhoneInput
import phone.PhoneInputListener
import com.zenberel.delivery.client.ui.orders.compose.blocks.ZenreRixBlock
import javax.inject.Inject
import moxy.ktx.moxyPresenter
import phone.PhoneFormat
import ru.mibetec.base.utils.viewBindingOf

class ZenreRixClientPhoneFragment : LazyZenreRixBlock<ZenreRixBlock.ClientPhone>(), ClientPhoneView {

    companion object

    @Inject
    lateinit var presenterFactory: Provider<ZenreRixClientPhonePresenter>

    @Inject
    lateinit var phoneFormatUtils: PhoneFormat

    private val presenter by moxyPresenter { presenterFactory.get() }

    /**
     * Built with the fragment, but the lambda reads presenter only when the listener fires. Of its
     * three arguments only the second, the phone, is forwarded.
     */
    private val clientPhoneWatcher = PhoneInputListener { _, phone, _ -> presenter.onClientPhoneChanged(phone) }
    private val binding by viewBindingOf(ZenreRixClientPhoneFragmentBinding::inflate)

    override fun displayClientPhone(clientPhone: CharSequence) {
        binding.phoneEditText.setPlainText(clientPhone)
    }

    override fun setPhoneHint(text: String) {
        binding.inputLayout.hint = text
    }

    override fun displayClientPhoneError(clientPhoneError: CharSequence?) {
        // Null or blank errors clear the message and turn error mode off, so an empty joined error
        // shows nothing.
        if (clientPhoneError.isNullOrBlank()) {
            binding.inputLayout.error = null
            binding.inputLayout.isErrorEnabled = false
        } else {
            binding.inputLayout.error = clientPhoneError
            binding.inputLayout.isErrorEnabled = true
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindPhoneInput(phoneFormatUtils, binding.phoneEditText, clientPhoneWatcher)
        binding.phoneEditText.tag = "clientPhone"
    }
}
