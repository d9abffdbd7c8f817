/*
 * Acts as a passive Moxy view for the store login form. User taps and edits go to
 * LoginStorePresenter, and the presenter calls back through the LoginStoreView setters to change
 * hints, field errors, password masking, the loading spinner and the submit button background. The
 * fragment keeps no form state of its own, so it only reflects what the presenter sends. On every
 * resume it moves focus to the email field and opens the keyboard.
 */
package com.zenberel.delivery.client.login_ui.store

import android.os.Bundle
import android.text.InputType
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import ru.mibetec.base.utils.ViewUtils
import com.zenberel.delivery.client.R
import com.zenberel.delivery.client.databinding.FragmentLoginStoreBinding
import moxy.ktx.moxyPresenter
import ru.mibetec.base.ui.base.BasePresenterFragment
import ru.mibetec.base.utils.hide
import ru.mibetec.base.utils.setupFocusBehavior
import ru.mibetec.base.utils.show
import ru.mibetec.base.utils.viewBindingOf
import ru.mibetec.client.model.shared.snackbars.SnackbarStyle
import snackbar.showFragmentSnackbar

/**
 * Login screen for store
 */
class LoginStoreFragment : BasePresenterFragment<LoginStorePresenter>(), LoginStoreView {

    companion object;

    /**
     * The cast needs presenterProvider to hand back a LoginStorePresenter. Any other type throws
     * ClassCastException when moxyPresenter first creates the presenter.
     */
    override val presenter: LoginStorePresenter by moxyPresenter {
        presenterProvider.get() as LoginStorePresenter
    }

    val binding by viewBindingOf(FragmentLoginStoreBinding::inflate)

    override fun setPasswordVisibility(visible: Boolean) {
        // Setting inputType can move the cursor, so the old end position is saved and put back at
        // the end. With the cursor at 5 in "secret", it stays at 5 after the mask changes.
        val prevSelection = binding.passwordEditText.selectionEnd
        if (visible) {
            binding.passwordEditText.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD
            binding.passwordToggle.setImageResource(R.drawable.eye_icon)
        } else {
            binding.passwordEditText.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
            binding.passwordToggle.setImageResource(R.drawable.eye_off_icon)
        }
        // Uses selectionEnd only, so a selected range shrinks to a single cursor at its end.
        binding.passwordEditText.setSelection(prevSelection)
    }

    override fun setPasswordHint(text: String) {
        binding.passwordLayout.hint = text
    }

    override fun setForgotPasswordText(text: String) {
        binding.forgotPasswordText.text = text
    }

    override fun setEmailHint(text: String) {
        binding.emailLayout.hint = text
    }

    override fun showEmailError(text: String) {
        // The message is set first and then the error slot is switched on. hideEmailError and
        // hidePasswordError undo both steps.
        binding.emailLayout.error = text
        binding.emailLayout.isErrorEnabled = true
    }

    override fun showLoading() {
        // The arrow image and the progress bar take turns in the same container. hideLoading swaps
        // them back.
        binding.fabImageView.hide()
        binding.fabProgressBar.show()
    }

    override fun hideLoading() {
        binding.fabImageView.show()
        binding.fabProgressBar.hide()
    }

    override fun setSubmitActive() {
        binding.fabContainer.setBackgroundResource(R.drawable.filter_create_button_active)
    }

    override fun setSubmitInactive() {
        binding.fabContainer.setBackgroundResource(R.drawable.filter_create_button_unactive)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Returns the root of the binding that the viewBindingOf delegate inflates. The inflater
        // and container given here are not used.
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // Posting waits for the view's message queue, so the keyboard and focus request run once
        // the field is attached.
        binding.emailEditText.post(Runnable {
            ViewUtils.showKeyboard(binding.emailEditText)
            binding.emailEditText.requestFocus()
        })
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.passwordToggle.setOnClickListener {
            presenter.passwordVisibilityClick()
        }

        binding.forgotPasswordText.setOnClickListener {
            presenter.forgotPasswordClick()
        }

        binding.passwordEditText.onTextChangedByUser = {
            presenter.passwordTextChanged(it)
        }

        binding.fabContainer.setOnClickListener {
            presenter.submitClick()
        }

        binding.emailEditText.onTextChangedByUser = {
            presenter.emailTextChanged(it)
        }
        binding.emailEditText.setupFocusBehavior()
        binding.passwordEditText.tag = "passwordEditTextStore"
    }

    override fun showErrorMessage(text: String) {
        showFragmentSnackbar(text, SnackbarStyle.ERROR)
    }

    override fun showSuccessMessage(text: String) {
        showFragmentSnackbar(text, SnackbarStyle.SUCCESS)
    }

    override fun showPasswordError(text: String) {
        binding.passwordLayout.error = text
        binding.passwordLayout.isErrorEnabled = true
    }

    override fun hidePasswordError() {
        binding.passwordLayout.error = null
        binding.passwordLayout.isErrorEnabled = false
    }

    override fun hideEmailError() {
        binding.emailLayout.error = null
        binding.emailLayout.isErrorEnabled = false
    }

    override fun setEmailText(email: String) {
        binding.emailLayout.editText?.setText(email)
        binding.emailLayout.editText?.setSelection(email.length)
    }
}
