/*
 * Shows the phone-verification-code step as a Moxy view whose presenter drives the screen. Each
 * code typed into the code view goes to presenter.onTextEntered. The presenter answers through the
 * view methods: the send-again text, the input and snackbar errors, the keyboard, the fab state
 * and the required code length. Injection in onCreate must finish before onViewCreated reads the
 * injected strings.
 */
package com.zenberel.delivery.client.ui.registration.presentation.registration_step.phone_confirmation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import dagger.android.support.AndroidSupportInjection
import com.zenberel.delivery.client.R
import com.zenberel.delivery.client.databinding.RegistrationStepPhoneConfirmationFragmentBinding
import app.core.context.ToolbarActivity
import com.zenberel.delivery.client.ui.registration.presentation.registration_step.FabButtonState
import app.localization.TranslationStrings
import com.zenberel.delivery.client.ui.orders.compose.blocks.rearrange_address.FragmentValueProvider
import moxy.ktx.moxyPresenter
import ru.mibetec.base.ui.base.BasePresenterFragment
import ru.mibetec.base.utils.showKeyboard
import ru.mibetec.base.utils.viewBindingOf
import ru.mibetec.client.model.shared.snackbars.SnackbarStyle
import snackbar.showFragmentSnackbar

class PhoneConfirmationFragment : BasePresenterFragment<PhoneConfirmationPresenter>(), PhoneConfirmationView {
    // The injected presenterProvider builds the presenter.
    @Suppress("UNCHECKED_CAST")
    override val presenter: PhoneConfirmationPresenter by moxyPresenter(
        factory = FragmentValueProvider(this, 20) as () -> PhoneConfirmationPresenter
    )
    private val binding by viewBindingOf(RegistrationStepPhoneConfirmationFragmentBinding::inflate)

    /**
     * Filled by injection in onCreate. Reading it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var strings: TranslationStrings

    /**
     * Null until the presenter first calls setFabButtonState, then it holds the last state set. It
     * is public so other code can read it.
     */
    var currentFabButtonState: FabButtonState? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs before the view exists, so strings is ready when onViewCreated uses it.
        AndroidSupportInjection.inject(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so returning to this screen refocuses the code field and reopens
        // the keyboard.
        binding.verificationCodeView.requestFocus()
        binding.verificationCodeView.showKeyboard()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.titleText.text = strings.getString(R.string.phone_confirmation_2)
        binding.bodyText.text = strings.getString(R.string.phone_confirmation_1)
        binding.sendAgainText.setOnClickListener(PhoneConfirmationClickListener(this, 0))
        // Each entered code is passed on unchanged; validation is left to the presenter.
        binding.verificationCodeView.inputListener = { code ->
            presenter.onTextEntered(code)
        }
        // The fab reacts only while it is ACTIVE.
        binding.resendButton.setOnClickListener(PhoneConfirmationClickListener(this, 1))
    }

    override fun setSendAgainText(textColor: Int, text: String) {
        binding.sendAgainText.text = text
        // textColor is a color resource id, not a color value, so it is resolved here.
        binding.sendAgainText.setTextColor(resources.getColor(textColor))
    }

    /**
     * Assumes the host activity is a ToolbarActivity; any other host throws ClassCastException.
     */
    override fun showKeyboard() {
        (activity as ToolbarActivity).showKeyboard(binding.verificationCodeView)
    }

    override fun hideKeyboard() {
        (activity as ToolbarActivity).hideKeyboardFromContent()
    }

    override fun setUserInput(text: String) {
        binding.verificationCodeView.code = text
    }

    override fun showErrorMessage(text: String) {
        showFragmentSnackbar(text, SnackbarStyle.ERROR)
    }

    override fun showInputError(errorText: String) {
        // Besides showing the message, a short vibration is triggered through the host activity.
        binding.codeInputLayout.error = errorText
        (activity as ToolbarActivity).vibrateShort()
    }

    override fun clearInputError() {
        binding.codeInputLayout.error = null
        // Clearing the text alone leaves error mode on; disabling it also removes the error area.
        binding.codeInputLayout.isErrorEnabled = false
    }

    override fun setFabButtonState(buttonState: FabButtonState) {
        // Stored before the UI is updated, so readers see the new state even while the icon
        // changes.
        this.currentFabButtonState = buttonState
        // Covers all three states; the progress indicator is visible only for LOADING.
        when (buttonState) {
            FabButtonState.ACTIVE -> {
                binding.fabIcon.setImageResource(R.drawable.ic_arrow_forward_white)
                binding.fabProgress.visibility = View.GONE
            }
            FabButtonState.INACTIVE -> {
                binding.fabIcon.setImageResource(R.drawable.ic_arrow_forward_dark_gray)
                binding.fabProgress.visibility = View.GONE
            }
            FabButtonState.LOADING -> {
                binding.fabIcon.setImageResource(R.drawable.ic_arrow_forward_light_gray)
                binding.fabProgress.visibility = View.VISIBLE
            }
        }
    }

    override fun setBodyText(text: String) {
        binding.bodyText.text = text
    }

    override fun setRequiredCodeLength(codeLength: Int) {
        // The length comes from the presenter, so the view holds no fixed code length.
        binding.verificationCodeView.codeLength = codeLength
    }
}
