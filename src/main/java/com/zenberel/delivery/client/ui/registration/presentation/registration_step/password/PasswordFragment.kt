/*
 * Runs the password step of registration: it shows the view-bound layout, sends typing, eye-icon
 * taps and FAB taps to the presenter, and applies the presenter's PasswordView calls for FAB
 * state, errors, visibility, text and keyboard. currentFabButtonState is shared state.
 * setFabButtonState writes it and the FAB listener reads it, so a tap reaches the presenter only
 * while the state is ACTIVE. strings is injected in onCreate, which runs before onViewCreated
 * reads it.
 */
package com.zenberel.delivery.client.ui.registration.presentation.registration_step.password

import android.os.Bundle
import android.text.InputType
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.localization.TranslationStrings
import app.ui.TextWatcherAdapter
import com.zenberel.delivery.client.R
import dagger.android.support.AndroidSupportInjection
import app.binding.RegistrationStepPasswordFragmentBinding
import app.core.context.ToolbarActivity
import com.zenberel.delivery.client.ui.registration.presentation.registration_step.FabButtonState
import javax.inject.Inject
import com.zenberel.delivery.client.ui.orders.compose.blocks.rearrange_address.FragmentValueProvider
import moxy.ktx.moxyPresenter
import ru.mibetec.base.ui.base.BasePresenterFragment
import ru.mibetec.base.utils.ViewUtils
import ru.mibetec.base.utils.viewBindingOf
import ru.mibetec.client.model.shared.snackbars.SnackbarStyle
import app.util.showSnackbar

class PasswordFragment : BasePresenterFragment<PasswordPresenter>(), PasswordView {
    /**
     * The binding is built lazily from the layout, and onCreateView hands back its root as the
     * fragment view.
     */
    private val binding by viewBindingOf(RegistrationStepPasswordFragmentBinding::inflate)

    // The injected presenterProvider builds the step presenter
    @Suppress("UNCHECKED_CAST")
    override val presenter by moxyPresenter(factory = FragmentValueProvider(this, 19) as () -> PasswordPresenter)

    /**
     * This is lateinit, so setFabButtonState must run before the FAB listener first reads it, or
     * the read throws.
     */
    lateinit var currentFabButtonState: FabButtonState

    /**
     * This is filled by AndroidSupportInjection in onCreate, and onViewCreated reads it afterwards
     * to set the title texts.
     */
    @Inject lateinit var strings: TranslationStrings

    companion object;

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AndroidSupportInjection.inject(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // On every resume the field takes focus and the keyboard opens, so the user can type at
        // once.
        binding.passwordEditText.requestFocus()
        ViewUtils.showKeyboard(binding.passwordEditText)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The field starts hidden, which matches the presenter's initial isPasswordVisible of
        // false.
        binding.passwordEditText.inputType = InputType.TYPE_TEXT_VARIATION_PASSWORD or InputType.TYPE_CLASS_TEXT

        binding.etTitle.text = strings[R.string.password_2]
        binding.etSubtitle.text = strings[R.string.password_1]
        // The adapter's text value goes to onTextEntered, which stores it and picks the FAB state.
        binding.passwordEditText.addTextChangedListener(TextWatcherAdapter { presenter.onTextEntered(it) })

        binding.eyeIcon.setOnClickListener { presenter.onPasswordVisibilityClicked() }
        binding.fab.setOnClickListener {
            // Taps in INACTIVE or LOADING are ignored, so no second validation starts while one is
            // running.
            if (currentFabButtonState == FabButtonState.ACTIVE) {
                presenter.onFabClicked()
            }
        }
    }

    /**
     * Records the state for the click guard and swaps the icon; the progress indicator shows only
     * in LOADING.
     */
    override fun setFabButtonState(buttonState: FabButtonState) {
        currentFabButtonState = buttonState
        when (buttonState) {
            FabButtonState.ACTIVE -> {
                binding.fabIcon.setImageResource(R.drawable.ic_fab_check_active)
                binding.fabIndicator.visibility = View.GONE
            }
            FabButtonState.INACTIVE -> {
                binding.fabIcon.setImageResource(R.drawable.ic_fab_check_inactive)
                binding.fabIndicator.visibility = View.GONE
            }
            FabButtonState.LOADING -> {
                binding.fabIcon.setImageResource(R.drawable.ic_fab_loading)
                binding.fabIndicator.visibility = View.VISIBLE
            }
        }
    }

    override fun showErrorMessage(text: String) {
        showSnackbar(text, SnackbarStyle.ERROR)
    }

    /**
     * Puts the message on the input layout and vibrates briefly; the presenter pairs this with an
     * INACTIVE FAB.
     */
    override fun showInputError(errorText: String) {
        // The hosting activity must be a ToolbarActivity, or this cast throws.
        binding.etLayout.error = errorText
        (activity as ToolbarActivity).vibrateShort()
    }

    /**
     * Undoes showInputError by clearing the message and turning error display off.
     */
    override fun clearInputError() {
        binding.etLayout.error = null
        binding.etLayout.isErrorEnabled = false
    }

    override fun setPasswordInputVisibility(visible: Boolean) {
        // The cursor position is kept because replacing inputType can move the cursor, and it is
        // restored after the swap.
        val cursor = binding.passwordEditText.selectionEnd
        if (visible) {
            binding.passwordEditText.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD
            binding.eyeIcon.setImageResource(R.drawable.ic_eye_open)
        } else {
            binding.passwordEditText.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
            binding.eyeIcon.setImageResource(R.drawable.ic_eye_closed)
        }
        binding.passwordEditText.setSelection(cursor)
    }

    /**
     * The cursor is set to the end of the text, so for "abc" the selection is 3.
     */
    override fun setUserInput(text: String) {
        binding.passwordEditText.setText(text)
        binding.passwordEditText.setSelection(text.length)
    }

    /**
     * Like showInputError, this casts the host activity to ToolbarActivity.
     */
    override fun showKeyboard() {
        (activity as ToolbarActivity).toggleKeyboard()
    }

    /**
     * The host activity must be a ToolbarActivity for this cast.
     */
    override fun hideKeyboard() {
        (activity as ToolbarActivity).hideKeyboardFromContent()
    }
}
