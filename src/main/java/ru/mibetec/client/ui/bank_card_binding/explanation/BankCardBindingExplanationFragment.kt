/*
 * Shows the explanation step of bank card binding and forwards all user input to its presenter.
 * The layout comes from a view binding delegate. Back, proceed and system back presses become
 * presenter calls. The presenter drives the screen back through the view interface: it sets the
 * texts, swaps the progress bar for the proceed button and hides the keyboard.
 */
package ru.mibetec.client.ui.bank_card_binding.explanation

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import com.zenberel.delivery.client.ui.about.DateTimeAdapter
import moxy.ktx.moxyPresenter
import ru.mibetec.base.ui.base.BasePresenterFragment
import ru.mibetec.base.utils.ViewUtils
import ru.mibetec.base.utils.viewBindingOf
import ru.mibetec.client.ui.bank_card_binding.databinding.FragmentBankCardBindingExplanationBinding

class BankCardBindingExplanationFragment :
    BasePresenterFragment<BankCardBindingExplanationPresenter>(),
    BankCardBindingExplanationMvpView {

    companion object {
        @JvmField
        val paramsFactory = DateTimeAdapter(24)
    }

    /**
     * The provider's result is cast, so presenterProvider must yield this presenter type or a
     * ClassCastException is thrown when Moxy first requests it.
     */
    override val presenter: BankCardBindingExplanationPresenter by moxyPresenter {
        presenterProvider.get() as BankCardBindingExplanationPresenter
    }

    val binding: FragmentBankCardBindingExplanationBinding by viewBindingOf(FragmentBankCardBindingExplanationBinding::inflate)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // The view comes from the binding delegate, not from the inflater and container arguments.
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.backButton.setOnClickListener {
            presenter.backClick()
        }

        binding.proceedButton.setOnClickListener {
            presenter.proceedClick()
        }
    }

    override fun onBackPressed(): Boolean {
        // Returning true reports the press as handled, leaving navigation to the presenter's
        // backClick.
        presenter.backClick()
        return true;
    }

// - BankCardBindingExplanationMvpView

    override fun showButton() {
        // Called when the binding config arrives, so the proceed button becomes visible only then,
        // replacing the progress bar.
        ViewUtils.hide(binding.progressBar)
        ViewUtils.show(binding.proceedButton)
    }

    override fun setButtonText(text: String) {
        binding.proceedButton.setText(text)
    }

    override fun setText(text: String) {
        binding.descriptionText.setText(text)
    }

    override fun hideKeyboard() {
        // requireContext and requireView throw if the fragment is detached or has no view yet.
        val inputMethodManager = requireContext().getSystemService(
            Context.INPUT_METHOD_SERVICE
        ) as InputMethodManager
        val view = requireView()
        // Flag 0 asks for no special hide conditions.
        inputMethodManager.hideSoftInputFromWindow(view.windowToken, 0)
    }
}
