/*
 * Shows the screen where the user types an SMS verification code. Every user action (back, typing,
 * resend, submit) is passed to a Moxy presenter, and the presenter calls this view's setters to
 * update the texts, code field, button styling, errors and loading state. The presenter is built
 * by casting PresenterProviderFunction(this, 4) to a factory. The lazily inflated binding is
 * returned from onCreateView, so the listeners set in onViewCreated and the focus set in onResume
 * all act on that same view tree.
 */
package com.zenberel.delivery.client.login_ui.restore.person.sms_code

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import app.binding.FragmentSmsCodePromptBinding
import app.core.context.ToolbarActivity
import moxy.ktx.moxyPresenter
import ru.mibetec.base.ui.base.BasePresenterFragment
import ru.mibetec.base.utils.beInvisible
import ru.mibetec.base.utils.beVisible
import ru.mibetec.base.utils.getColorFromFragment
import com.zenberel.delivery.client.login_ui.person.PresenterProviderFunction
import ru.mibetec.base.utils.showKeyboard
import ru.mibetec.base.utils.viewBindingOf
import ru.mibetec.client.model.shared.snackbars.SnackbarStyle
import snackbar.showFragmentSnackbar

class SmsCodePromptFragment : BasePresenterFragment<SmsCodePromptPresenter>(),
    SmsCodePromptView {

    // region providers
    @Suppress("UNCHECKED_CAST")
    override val presenter: SmsCodePromptPresenter by moxyPresenter(
        factory = PresenterProviderFunction(this, 4) as () -> SmsCodePromptPresenter
    )
    // endregion

    // inflated lazily on first access
    val binding: FragmentSmsCodePromptBinding by viewBindingOf(FragmentSmsCodePromptBinding::inflate)

    // region navigation
    override fun onBackPressed(): Boolean {
        // Returning true reports the back press as consumed, so whether the screen closes is left
        // to the presenter.
        presenter.onBackPressed()
        return true
    }
    // endregion

    // region lifecycle

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedState: Bundle?): View {
        // The binding delegate does the inflation here, so the passed inflater and container are
        // not used.
        return binding.root
    }

    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)

        // region toolbar

        binding.toolbar.navigationIcon =
            ContextCompat.getDrawable(requireContext(), R.drawable.ic_toolbar_back)
        // The toolbar arrow calls the same presenter method as the system back button, so both
        // take one path.
        binding.toolbar.setNavigationOnClickListener { presenter.onBackPressed() }
        // endregion

        // region input handler

        binding.verificationCodeView.inputListener = { code -> presenter.codeTextChanged(code) }
        // endregion

        // region click handlers

        binding.resendView.setOnClickListener { presenter.resendClick() }
        // The button stays clickable in both states, because setSubmitActive and setSubmitInactive
        // only swap its background; the presenter decides whether a click does anything.
        binding.submitButton.setOnClickListener { presenter.submitClick() }
        // endregion
    }

    override fun onResume() {
        super.onResume()

        // focus and open keyboard
        binding.verificationCodeView.requestFocus()
        // Because this runs in onResume, the field regains focus and the keyboard reopens each
        // time the screen returns to the foreground.
        binding.verificationCodeView.showKeyboard()
    }

    // endregion

    override fun setTitle(title: String) {
        binding.titleView.text = title
    }

    override fun setSubtitle(subtitle: String) {
        binding.subtitleView.text = subtitle
    }

    override fun setUserInput(userInput: String) {
        binding.verificationCodeView.code = userInput
    }

    override fun setTargetCodeLength(length: Int) {
        binding.verificationCodeView.codeLength = length
    }

    override fun clearCode() {
        // Clearing writes an empty string through the same setter the presenter uses for input.
        setUserInput("")
    }

    override fun showInputError(error: String) {
        // The host activity must be a ToolbarActivity, since the vibration cue goes through it.
        binding.codeInputLayout.error = error
        (activity as ToolbarActivity).vibrateShort()
    }

    override fun hideInputError() {
        binding.codeInputLayout.apply {
            error = null
            // Error display is switched off as well as cleared; setting error in showInputError
            // turns it back on.
            isErrorEnabled = false
        }
    }

    override fun setSubmitActive() {
        binding.submitButton.setBackgroundResource(R.drawable.bg_submit_button_active)
    }

    override fun setSubmitInactive() {
        binding.submitButton.setBackgroundResource(R.drawable.bg_submit_button_inactive)
    }

    override fun showLoading() {
        // showLoading and hideLoading mirror each other and toggle which of these two views is
        // visible.
        binding.fabImageView.beInvisible()
        binding.fabProgressBar.beVisible()
    }

    override fun hideLoading() {
        binding.fabImageView.beVisible()
        binding.fabProgressBar.beInvisible()
    }

    override fun showErrorMessage(message: String) {
        showFragmentSnackbar(message, SnackbarStyle.ERROR)
    }

    override fun setResendText(text: String) {
        binding.resendView.text = text
    }

    override fun setResendActive() {
        binding.resendView.setTextColor(getColorFromFragment(R.color.switch_callback_color))
    }

    override fun setResendInactive() {
        binding.resendView.setTextColor(getColorFromFragment(R.color.mixed_items_text_color_res_1))
    }

    companion object {
        /**
         * The fragment takes no arguments; everything it shows comes from the presenter.
         */
        fun newInstance(): SmsCodePromptFragment {
            val fragment = SmsCodePromptFragment()
            return fragment
        }
    }
}
