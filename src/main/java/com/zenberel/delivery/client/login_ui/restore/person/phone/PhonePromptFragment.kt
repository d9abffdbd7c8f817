/*
 * Shows the phone-entry screen and forwards user actions to PhonePromptPresenter, which answers
 * through the PhonePromptMvpView methods. When the view is created, it sets up the back toolbar,
 * wires the phone field through bindPhoneInput to phoneTextListener, focuses the field and opens
 * the keyboard. Submit clicks always reach the presenter. The presenter's calls back into the view
 * only switch the button background and the progress indicator.
 */
package com.zenberel.delivery.client.login_ui.restore.person.phone

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.callbacks.TargetCallback
import androidx.core.content.ContextCompat
import app.binding.FragmentPhonePromptBinding
import com.zenberel.delivery.client.R
import com.zenberel.delivery.client.login_ui.person.PresenterProviderFunction
import app.util.compose.bindPhoneInput
import moxy.ktx.MoxyKtxDelegate
import phone.PhoneFormat
import ru.mibetec.base.ui.base.BasePresenterFragment
import ru.mibetec.base.utils.ViewUtils
import ru.mibetec.base.utils.viewBindingOf
import ru.mibetec.client.model.shared.snackbars.SnackbarStyle
import snackbar.showFragmentSnackbar

class PhonePromptFragment : BasePresenterFragment<PhonePromptPresenter>(), PhonePromptMvpView {

    companion object;

    /**
     * Must be assigned before onViewCreated, which passes it to bindPhoneInput. Reading it earlier
     * throws UninitializedPropertyAccessException.
     */
    lateinit var phoneFormatUtils: PhoneFormat

    /**
     * The Moxy delegate stores the presenter under this class-name tag, and the provider supplies
     * the instance.
     */
    override val presenter by MoxyKtxDelegate(
        mvpDelegate,
        PhonePromptPresenter::class.java.name + ".presenter",
        PresenterProviderFunction(this, 3) as () -> PhonePromptPresenter
    )

    val binding by viewBindingOf(FragmentPhonePromptBinding::inflate)

    // Receives the phone text changes reported by the phone input
    val phoneTextListener = TargetCallback(this, 23)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View = binding.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.toolbar.navigationIcon = ContextCompat.getDrawable(requireContext(), R.drawable.ic_toolbar_back)
        binding.toolbar.setNavigationOnClickListener { onBackPressed() }
        bindPhoneInput(phoneFormatUtils, binding.phoneEditText, phoneTextListener)
        binding.phoneEditText.requestFocus()
        ViewUtils.showKeyboard(binding.phoneEditText)
        binding.fab.setOnClickListener { presenter.submitClick() }
    }

    /**
     * Returns true to mark back as handled here. The navigation itself is left to the presenter,
     * which passes it on to its coordinator.
     */
    override fun onBackPressed(): Boolean {
        presenter.onBackPressed()
        return true
    }

    override fun createPresenter(): PhonePromptPresenter = presenter

    override fun setTitle(text: String) {
        binding.titleTextView.text = text
    }

    override fun setSubtitle(text: String) {
        binding.subtitleTextView.text = text
    }

    /**
     * Swaps the submit icon for a progress bar; hideLoading reverses both steps.
     */
    override fun showLoading() {
        ViewUtils.hide(binding.fabImageView)
        ViewUtils.show(binding.fabProgressBar)
    }

    override fun hideLoading() {
        ViewUtils.show(binding.fabImageView)
        ViewUtils.hide(binding.fabProgressBar)
    }

    override fun showErrorMessage(text: String) {
        showFragmentSnackbar(text, SnackbarStyle.ERROR)
    }

    /**
     * Only the background changes and the click listener stays set, so taps still reach
     * submitClick, which ignores them while the phone is incomplete.
     */
    override fun setSubmitInactive() {
        binding.fab.setBackgroundResource(R.drawable.bg_submit_button_inactive)
    }

    override fun setSubmitActive() {
        binding.fab.setBackgroundResource(R.drawable.bg_submit_button_active)
    }
}
