/*
 * Runs the phone-and-password login screen as the view side of a Moxy presenter. Clicks, password
 * edits and phone input go to the presenter, and the presenter calls back into the view methods
 * here to set hints, errors, loading state, password visibility and the look of the submit button.
 * The layout binding is created by viewBinding and returned from onCreateView. createPresenter
 * returns the same instance that moxyPresenter supplies, so every listener talks to one presenter.
 */
package com.zenberel.delivery.client.login_ui.person

import android.os.Bundle
import android.text.InputType
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.zenberel.delivery.client.databinding.FragmentLoginPersonBinding
import javax.inject.Inject
import moxy.ktx.moxyPresenter
import phone.PhoneFormat
import app.util.compose.bindPhoneInput
import phone.PhoneInputListener
import ru.mibetec.base.ui.base.BasePresenterFragment
import ru.mibetec.base.utils.ViewUtils
import ru.mibetec.base.utils.viewBinding
import ru.mibetec.client.model.shared.snackbars.SnackbarStyle
import snackbar.showFragmentSnackbar

/**
 * Экран авторизации по номеру телефона и паролю
 */
class LoginPersonFragment : BasePresenterFragment<LoginPersonPresenter>(), LoginPersonMvpView {

    /**
     * Must be injected before onViewCreated, because bindPhoneInput reads it there; reading this
     * lateinit property earlier throws.
     */
    @Inject
    lateinit var phoneFormatUtils: PhoneFormat

    companion object {}

    /**
     * The provider's result is cast, so the provider must yield a LoginPersonPresenter, or the
     * first access fails with ClassCastException.
     */
    override val presenter: LoginPersonPresenter by moxyPresenter { presenterProvider.get() as LoginPersonPresenter }
    private val binding by viewBinding(FragmentLoginPersonBinding::inflate)

    override fun onResume() {
        super.onResume()
        // Posting puts the focus request after the messages already queued for the view, so it
        // runs once the view is ready to take focus on each resume.
        binding.phoneEditText.post { binding.phoneEditText.requestFocus() }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.passwordToggle.setOnClickListener { createPresenter().passwordVisibilityClick() }
        binding.forgotPasswordView.setOnClickListener { createPresenter().forgotPasswordClick() }
        binding.passwordEditText.onTextChangedByUser = { createPresenter().passwordTextChanged(it) }
        binding.submitButton.setOnClickListener { createPresenter().submitClick() }
        // phoneWatcher is declared at the end of the class, but property initializers run while
        // the fragment is constructed, so it is already set when this line runs.
        bindPhoneInput(phoneFormatUtils, binding.phoneEditText, phoneWatcher)
        binding.passwordEditText.setTag("passwordEditTextPerson")
    }

    override fun createPresenter(): LoginPersonPresenter {
        return presenter
    }

    override fun setPhoneText(phone: String) {
        val phoneEditText = binding.phoneLayout.editText
        if (phoneEditText != null) {
            phoneEditText.setText(phone)
            // Puts the cursor after the last character so that typing continues the prefilled
            // number.
            phoneEditText.setSelection(phoneEditText.length())
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return binding.root
    }

    override fun setPhoneHint(text: String) {
        binding.phoneLayout.hint = text
    }

    override fun setPasswordHint(text: String) {
        binding.passwordLayout.hint = text
    }

    override fun setForgotPasswordText(text: String) {
        binding.forgotPasswordView.text = text
    }

    override fun showPasswordError(text: String) {
        binding.passwordLayout.error = text
        binding.passwordLayout.isErrorEnabled = true
    }

    override fun hidePasswordError() {
        binding.passwordLayout.error = null
        binding.passwordLayout.isErrorEnabled = false
    }

    override fun showPhoneError(text: String) {
        binding.phoneLayout.error = text
        binding.phoneLayout.isErrorEnabled = true
    }

    override fun hidePhoneError() {
        binding.phoneLayout.error = null
        binding.phoneLayout.isErrorEnabled = false
    }

    override fun showErrorMessage(text: String) {
        showFragmentSnackbar(text, SnackbarStyle.ERROR)
    }

    override fun showSuccessMessage(text: String) {
        showFragmentSnackbar(text, SnackbarStyle.SUCCESS)
    }

    override fun setPasswordVisibility(visibility: Boolean) {
        // Changing inputType can move the cursor, so its end position is saved here and restored
        // at the end of the method.
        val pos = binding.passwordEditText.selectionEnd
        if (visibility) {
            binding.passwordEditText.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD
            binding.passwordToggle.setImageResource(R.drawable.ic_eye_open)
        } else {
            binding.passwordEditText.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
            binding.passwordToggle.setImageResource(R.drawable.ic_eye_closed)
        }
        binding.passwordEditText.setSelection(pos)
    }

    /**
     * The progress bar takes the place of the submit icon while loading, and hideLoading reverses
     * the swap.
     */
    override fun showLoading() {
        ViewUtils.hide(binding.fabImageView)
        ViewUtils.show(binding.fabProgressBar)
    }

    override fun hideLoading() {
        ViewUtils.show(binding.fabImageView)
        ViewUtils.hide(binding.fabProgressBar)
    }

    override fun setSubmitActive() {
        binding.submitButton.setBackgroundResource(R.drawable.bg_submit_button_active)
    }

    override fun setSubmitInactive() {
        binding.submitButton.setBackgroundResource(R.drawable.bg_submit_button_inactive)
    }

    /**
     * The listener's first argument is ignored; only the phone value and its completeness flag
     * reach the presenter.
     */
    private val phoneWatcher = PhoneInputListener { _, phone, isComplete -> createPresenter().phoneTextChanged(phone, isComplete) }
}
