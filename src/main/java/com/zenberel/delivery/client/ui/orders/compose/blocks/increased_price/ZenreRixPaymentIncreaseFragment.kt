/*
 * Shows payment-increase choices as a row of option buttons and sends taps back to the presenter.
 * The presenter is created lazily through moxyPresenter from the injected provider and pushes a
 * complete option list through setIncreaseOptions. Each such call rebuilds every button from that
 * list. A tap hands the option's percent to the presenter, which decides whether the form changes.
 */
package com.zenberel.delivery.client.ui.orders.compose.blocks.increased_price

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import com.zenberel.delivery.client.R
import com.zenberel.delivery.client.ui.orders.compose.blocks.ZenreRixBlock
import databinding.ComposeOrderPaymentIncreaseFragmentBinding
import moxy.ktx.moxyPresenter
import app.orders.LazyZenreRixBlock
import javax.inject.Provider
import ru.mibetec.base.utils.dpToPxFromFragment
import ru.mibetec.base.utils.viewBinding
import widgets.OptionTextView

class ZenreRixPaymentIncreaseFragment :
    LazyZenreRixBlock<ZenreRixBlock.PaymentIncrease>(),
    IncreasedPriceView {

    /**
     * Must be assigned before the presenter is first accessed, because the moxyPresenter factory
     * calls get() on it at that moment.
     */
    lateinit var presenterProvider: Provider<ZenreRixPaymentIncreasePresenter>

    private val binding by viewBinding(ComposeOrderPaymentIncreaseFragmentBinding::inflate)

    val presenter by moxyPresenter {
        presenterProvider.get()
    }

    override fun setIncreaseOptions(options: List<IncreaseOption>) {
        // Clears the previous buttons so that repeated refreshes replace the row instead of
        // appending duplicates.
        binding.root.removeAllViews()
        options.forEach { option ->
            val params = LinearLayout.LayoutParams(0, dpToPxFromFragment(40), 1f)
            val button = OptionTextView(requireContext(), null).apply {
                gravity = Gravity.CENTER
                isEnabled = option.enabled
                isSelected = option.selected
                text = option.text
                setBackgroundResource(R.drawable.selector_button_option)
                setTextAppearance(R.style.TextAppearance_PaymentBlockOptionButton)
                // Captures this option's percent, and the presenter ignores it if that percent is
                // already selected.
                setOnClickListener { presenter.onOptionSelected(option.percent) }
            }
            binding.root.addView(button, params)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = binding.root

    companion object {
        /**
         * Lets callers write ZenreRixPaymentIncreaseFragment(); the presenter provider still has
         * to be set separately.
         */
        operator fun invoke() = ZenreRixPaymentIncreaseFragment()
    }
}
