/*
 * Amount entry screen of the top-up flow. It is a passive view: the presenter calls its methods to
 * set texts, the input value, the action button state and errors. Input flows the other way. Each
 * edit passes through an amount text watcher to onAmountEntered, and the button and close taps go
 * to fabClick and backClick. The keyboard opens each time the screen resumes.
 */
package ru.mibetec.client.ui.top_up.amount

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.res.ResourcesCompat
import money.format.MoneyFormatter as CurrencyFormatUtils
import app.amount.AmountTextWatcher
import moxy.ktx.moxyPresenter
import ru.mibetec.base.ui.base.BasePresenterFragment
import ru.mibetec.base.utils.hideSoftKeyboard
import ru.mibetec.base.utils.showSoftKeyboard
import ru.mibetec.base.utils.viewBindingOf
import ru.mibetec.client.model.shared.snackbars.SnackbarStyle
import ru.mibetec.client.ui.top_up.databinding.FragmentTopUpAmountBinding
import app.util.showSnackbar

class TopUpAmountFragment : BasePresenterFragment<TopUpAmountPresenter>(), TopUpAmountView {

    /**
     * Must be assigned before onViewCreated, where the text watcher is built with it; reading it
     * earlier throws UninitializedPropertyAccessException.
     */
    lateinit var currencyFormatUtils: CurrencyFormatUtils

    override val presenter by moxyPresenter { presenterProvider.get() as TopUpAmountPresenter }

    private val binding by viewBindingOf(FragmentTopUpAmountBinding::inflate)

    override fun createPresenter() = presenter

    // TopUpAmountView methods

    override fun setTitle(text: String) {
        binding.text1.text = text
    }

    override fun setSubtitle(text: String) {
        binding.text2.text = text
    }

    override fun setUserInput(text: String) {
        binding.topUpBalanceEditText.setText(text)
        // After text is set in code, the cursor is moved to the end so that typing continues after
        // the new value.
        binding.topUpBalanceEditText.moveCursorToEnd()
    }

    override fun setFabLoading() {
        // Loading keeps the plain icon and shows the progress indicator; the active and inactive
        // states hide it again.
        binding.fab.setImageDrawable(ResourcesCompat.getDrawable(resources, R.drawable.ic_fab, null))
        binding.progress.visibility = View.VISIBLE
    }

    override fun setFabInactive() {
        binding.fab.setImageDrawable(ResourcesCompat.getDrawable(resources, R.drawable.ic_fab_inactive, null))
        binding.progress.visibility = View.GONE
    }

    override fun setFabActive() {
        binding.fab.setImageDrawable(ResourcesCompat.getDrawable(resources, R.drawable.ic_fab_enabled, null))
        binding.progress.visibility = View.GONE
    }

    override fun showInputError(errorText: String) {
        binding.inputLayout.error = errorText
    }

    override fun clearInputError() {
        // Clearing the text alone can leave the reserved error space, so error display is also
        // turned off.
        binding.inputLayout.error = null
        binding.inputLayout.isErrorEnabled = false
    }

    override fun showErrorMessage(text: String) {
        showSnackbar(text, SnackbarStyle.ERROR)
    }

    // Fragment lifecycle

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = binding.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Taps on the container, not on the button itself, reach the presenter.
        binding.fabContainer.setOnClickListener { presenter.fabClick() }
        binding.close.setOnClickListener { presenter.backClick() }
        // Every change passes through the watcher, built with the currency formatter, to the
        // presenter, which decides the button state and errors.
        binding.topUpBalanceEditText.addTextChangedListener(
            AmountTextWatcher(currencyFormatUtils) { presenter.onAmountEntered(it) }
        )
    }

    override fun onResume() {
        super.onResume()
        // Focus and keyboard are requested on every resume, not only on creation, so returning to
        // this screen reopens input.
        binding.topUpBalanceEditText.requestFocus()
        showKeyboard()
    }

    override fun exit() {
        // Closes through the activity's back handling; nothing happens if the fragment is already
        // detached.
        activity?.onBackPressed()
    }

    override fun showKeyboard() {
        showSoftKeyboard(requireContext(), binding.topUpBalanceEditText)
    }

    override fun hideKeyboard() {
        hideSoftKeyboard(requireContext(), binding.topUpBalanceEditText)
    }

}
