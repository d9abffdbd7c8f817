/*
 * Renders the buyout summary block of the order form and sends the user's back-payment details
 * back to the presenter. The presenter is built by moxyPresenter from the injected provider. It
 * drives this view only through the view interface, pushing formatted amounts, captions, a hint
 * and a details error. Each amount method hides its row for null or blank text and otherwise shows
 * the row with that text, so a missing amount leaves no empty row.
 */
package com.zenberel.delivery.client.ui.orders.compose.blocks.buyout_summary

import javax.inject.Provider
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isGone
import androidx.core.view.isVisible
import app.binding.FormRowsBinding
import app.orders.LazyZenreRixBlock
import com.zenberel.delivery.client.ui.orders.compose.blocks.ZenreRixBlock
import moxy.ktx.moxyPresenter
import ru.mibetec.base.utils.viewBinding

class ZenreRixBuyoutSummaryFragment :
    LazyZenreRixBlock<ZenreRixBlock.BuyoutSummary>(),
    ZenreRixBuyoutSummaryView {

    /**
     * Must be assigned before the presenter is first requested, because reading a lateinit
     * property earlier throws UninitializedPropertyAccessException.
     */
    lateinit var presenterProvider: Provider<ZenreRixBuyoutSummaryPresenter>

    private val presenter by moxyPresenter { presenterProvider.get() }

    private val binding by viewBinding(FormRowsBinding::inflate)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = binding.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // слушаем ввод деталей
        binding.input.onTextChangedByUser = { presenter.onBackPaymentInfoChanged(it) }
        // теги полей блока
        binding.value2?.tag = "buyout"
        // Tags follow the views that show amounts in the display methods below: value2 shows
        // buyout, label3 shows taking and label2 shows back-payment, while value1, value3 and
        // label1 hold captions.
        binding.label3?.tag = "taking"
        binding.label2?.tag = "backpayment"
        binding.input.tag = "backpaymentDetails"
    }

    override fun displayBuyoutAmount(buyoutAmount: CharSequence?) {
        if (buyoutAmount.isNullOrBlank()) {
            binding.row2?.isVisible = false
        } else {
            binding.row2?.isVisible = true
            binding.value2?.text = buyoutAmount
        }
    }

    override fun displayTakingAmount(takingAmount: CharSequence?) {
        if (takingAmount.isNullOrBlank()) {
            binding.row3?.isVisible = false
        } else {
            binding.row3?.isVisible = true
            binding.label3?.text = takingAmount
        }
    }

    override fun displayBackPaymentAmount(backPaymentAmount: CharSequence?) {
        if (backPaymentAmount.isNullOrBlank()) {
            // The details input is hidden and shown together with the back-payment row, so details
            // can only be typed when a back-payment amount is present.
            binding.row1.isGone = true
            binding.inputLayout.isGone = true
        } else {
            binding.row1.isVisible = true
            binding.inputLayout.isVisible = true
            binding.label2?.text = backPaymentAmount
        }
    }

    override fun displayBackPaymentInfo(backPaymentInfo: CharSequence) {
        binding.input.setPlainText(backPaymentInfo)
    }

    override fun displayBackPaymentInfoError(error: CharSequence?) {
        // A blank message is treated as no error, so both the error text and the error state are
        // cleared.
        if (error.isNullOrBlank()) {
            binding.inputLayout.setError(null)
            binding.inputLayout.isErrorEnabled = false
        } else {
            binding.inputLayout.setError(error)
            binding.inputLayout.isErrorEnabled = true
        }
    }

    override fun setBuyoutLabel(label: String) {
        binding.value1?.text = label
    }

    override fun setTakingLabel(label: String) {
        binding.value3?.text = label
    }

    override fun setBackpaymentLabel(label: String) {
        binding.label1?.text = label
    }

    override fun setDetailsHint(hint: String) {
        binding.inputLayout.hint = hint
    }

    companion object
}
