/*
 * Shows the screen where a person restoring access enters a new password, and passes every user
 * action to NewPasswordPromptPresenter. The presenter answers through the NewPasswordPromptView
 * methods below, which set the title, input error, submit button look, loading indicator and
 * snackbar. The binding is inflated lazily and returned from onCreateView. Listeners are attached
 * in onViewCreated, after which the field takes focus and the keyboard is requested.
 */
package com.zenberel.delivery.client.login_ui.restore.person.password

import android.os.Bundle
import android.text.InputType
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import app.binding.FragmentNewPasswordPromptBinding
import com.zenberel.delivery.client.R
import com.zenberel.delivery.client.login_ui.person.PresenterProviderFunction
import app.core.context.ToolbarActivity
import snackbar.showFragmentSnackbar
import moxy.ktx.moxyPresenter
import ru.mibetec.base.ui.base.BasePresenterFragment
import ru.mibetec.base.utils.gone
import ru.mibetec.base.utils.requestShowKeyboard
import ru.mibetec.base.utils.viewBindingOf
import ru.mibetec.base.utils.visible
import ru.mibetec.client.model.shared.snackbars.SnackbarStyle

class NewPasswordPromptFragment :
    BasePresenterFragment<NewPasswordPromptPresenter>(),
    NewPasswordPromptView {

    @Suppress("UNCHECKED_CAST")
    override val presenter: NewPasswordPromptPresenter by moxyPresenter(
        factory = PresenterProviderFunction(this, 2) as () -> NewPasswordPromptPresenter
    )

    val binding: FragmentNewPasswordPromptBinding by viewBindingOf(FragmentNewPasswordPromptBinding::inflate)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        binding.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.run {
            toolbar.run {
                navigationIcon = ContextCompat.getDrawable(requireContext(), R.drawable.ic_toolbar_back)
                setNavigationOnClickListener { presenter.onBackPressed() }
            }
            showHideButton.setOnClickListener { presenter.passwordVisibilityClick() }
            // Each text change reported by the field goes to the presenter, which trims it and
            // decides whether submit looks active.
            passwordEditText.onTextChangedByUser = { presenter.passwordTextChanged(it) }
            submitButton.setOnClickListener {
                presenter.submitClick()
            }
            passwordEditText.requestFocus()
            passwordEditText.requestShowKeyboard()
        }
    }

    override fun setTitle(text: String) = binding.run {
        title.text = text
    }

    override fun setSubtitle(text: String) = binding.run {
        subtitle.text = text
    }

    override fun setPasswordVisibility(isVisible: Boolean) {
        // Changing inputType can move the caret, so the selection end is read first and restored
        // afterwards; toggling visibility keeps the cursor in place.
        val position = binding.passwordEditText.selectionEnd
        binding.run {
            if (isVisible) {
                passwordEditText.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD
                showHideButton.setImageResource(R.drawable.ic_eye_open)
            } else {
                // Adding the two flags gives the same value as or-ing them, because they share no
                // bits.
                passwordEditText.inputType = InputType.TYPE_CLASS_TEXT + InputType.TYPE_TEXT_VARIATION_PASSWORD
                showHideButton.setImageResource(R.drawable.ic_eye_closed)
            }
        }
        binding.passwordEditText.setSelection(position)
    }

    /**
     * The host activity must be a ToolbarActivity, because the cast throws a ClassCastException
     * otherwise.
     */
    override fun showInputError(text: String) = binding.run {
        passwordInput.error = text
        (activity as ToolbarActivity).vibrateShort()
    }

    override fun hideInputError() = binding.run {
        passwordInput.error = null
        // Clearing the text alone leaves the error area enabled; turning it off also removes that
        // space below the field.
        passwordInput.isErrorEnabled = false
    }

    override fun setSubmitActive() = binding.run {
        submitButton.setBackgroundResource(R.drawable.bg_submit_button_active)
    }

    override fun setSubmitInactive() = binding.run {
        submitButton.setBackgroundResource(R.drawable.bg_submit_button_inactive)
    }

    /**
     * Returning true reports the press as handled here; where to go back is decided by the
     * presenter's coordinator.
     */
    override fun onBackPressed(): Boolean {
        presenter.onBackPressed()
        return true
    }

    override fun showLoading() = binding.run {
        // While loading, the progress bar takes the place of the button icon; hideLoading swaps
        // them back.
        fabImageView.gone()
        fabProgressBar.visible()
    }

    override fun hideLoading() = binding.run {
        fabImageView.visible()
        fabProgressBar.gone()
    }

    override fun showErrorMessage(text: String) {
        showFragmentSnackbar(this, text, SnackbarStyle.ERROR)
    }

    companion object {
        fun newInstance(): NewPasswordPromptFragment {
            // No arguments are stored; the phone and other presenter inputs come through the
            // presenter factory.
            val fragment = NewPasswordPromptFragment()
            return fragment
        }
    }
}
