/*
 * Renders the insurance block of the order form and sends the user's typed amount to its
 * presenter. The presenter drives every visible state through the InsuranceView methods, which
 * only write into the bound views. Typed values return through an AmountTextWatcher to
 * onInsuranceChanged unless the field's settingText flag is set, and finished input goes to
 * onInsuranceInputComplete.
 */
package com.zenberel.delivery.client.ui.orders.compose.blocks.insurance

import app.amount.AmountTextWatcher
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.binding.ZenreRixInsuranceFragmentBinding
import com.zenberel.delivery.client.ui.orders.compose.blocks.ZenreRixBlock
import money.format.MoneyFormatter
import javax.inject.Provider
import moxy.ktx.moxyPresenter
import app.orders.LazyZenreRixBlock
import ru.mibetec.base.utils.hide
import ru.mibetec.base.utils.makeGone
import ru.mibetec.base.utils.makeVisible
import ru.mibetec.base.utils.show
import ru.mibetec.base.utils.viewBindingOf

class ZenreRixInsuranceFragment : LazyZenreRixBlock<ZenreRixBlock.Insurance>(), InsuranceView {

    /**
     * Must be set before the presenter is first needed, because the moxyPresenter delegate builds
     * it by calling get() on this provider.
     */
    lateinit var presenterProvider: Provider<ZenreRixInsurancePresenter>
    /**
     * Needed in onViewCreated to build the AmountTextWatcher, so it must be set by then.
     */
    lateinit var currencyFormatter: MoneyFormatter

    private val presenter by moxyPresenter { presenterProvider.get() }
    private val binding by viewBindingOf(ZenreRixInsuranceFragmentBinding::inflate)

    override fun setInsuranceConditionsText(text: String) {
        binding.insuranceConditionsText.text = text
    }

    override fun displayZeroInsuranceWarning(warning: String?) {
        // Null or blank text hides the whole warning layout instead of showing an empty warning.
        if (!warning.isNullOrBlank()) {
            binding.insuranceWarningTextView.text = warning
            binding.insuranceWarningLinearLayout.show()
            return
        }
        binding.insuranceWarningLinearLayout.hide()
    }

    override fun displayInsuranceAmount(amount: String) {
        // Rewriting an equal value would reset the cursor and fire the text watcher again, so when
        // the presenter echoes back what the user just typed, the field is left alone.
        if (amount != binding.insuranceAmount.text?.toString()) {
            binding.insuranceAmount.setText(amount)
            binding.insuranceAmount.moveCursorToEnd()
        }
    }

    override fun setInsuranceHint(text: String) {
        binding.insuranceAmountLayout.hint = text
    }

    override fun hideBottomPadding() {
        binding.bottomPadding.makeGone()
    }

    override fun showBottomPadding() {
        binding.bottomPadding.makeVisible()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.insuranceAmount.addTextChangedListener(
            AmountTextWatcher(currencyFormatter) { newValue ->
                // Changes made while the text is being set programmatically are not user input
                if (!binding.insuranceAmount.settingText) {
                    presenter.onInsuranceChanged(newValue)
                }
            }
        )
        binding.insuranceAmount.onTextInputComplete = {
            presenter.onInsuranceInputComplete()
        }
        binding.insuranceAmount.tag = "insurance"
    }

    override fun displayInsuranceError(error: String?) {
        // Blank text is treated like null: the error is cleared and error display is turned off.
        if (!error.isNullOrBlank()) {
            binding.insuranceAmountLayout.error = error
            binding.insuranceAmountLayout.isErrorEnabled = true
            return
        }
        binding.insuranceAmountLayout.error = null
        binding.insuranceAmountLayout.isErrorEnabled = false
    }

    companion object
}
