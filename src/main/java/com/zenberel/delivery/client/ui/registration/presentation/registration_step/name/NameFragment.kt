/*
 * Shows the name-entry step of registration and renders whatever NamePresenter pushes through the
 * NameView methods: title, description, input text, input errors, snackbar errors, keyboard
 * visibility and the floating button's state. The presenter is kept by MoxyKtxDelegate under a
 * fixed key and built by a FragmentValueProvider factory. onViewCreated sends text changes and
 * button clicks to dispatchers that receive this fragment. The keyboard and error methods cast the
 * host activity to ToolbarActivity, so any other host throws ClassCastException.
 */
package com.zenberel.delivery.client.ui.registration.presentation.registration_step.name

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.zenberel.delivery.client.R
import dagger.android.support.AndroidSupportInjection
import com.zenberel.delivery.client.databinding.RegistrationStepNameFragmentBinding
import app.core.context.ToolbarActivity
import com.zenberel.delivery.client.ui.orders.compose.blocks.rearrange_address.FragmentValueProvider
import com.zenberel.delivery.client.ui.recipient_point_detail.detail.ClickDispatcher
import com.zenberel.delivery.client.ui.registration.presentation.PresentationLambdaDispatcher
import com.zenberel.delivery.client.ui.registration.presentation.registration_step.FabButtonState
import moxy.ktx.MoxyKtxDelegate
import ru.mibetec.base.ui.base.BasePresenterFragment
import ru.mibetec.base.utils.PicassoFactory
import ru.mibetec.base.utils.ViewUtils
import ru.mibetec.base.utils.viewBindingOf
import ru.mibetec.client.model.shared.snackbars.SnackbarStyle
import app.ui.TextWatcherAdapter
import snackbar.showFragmentSnackbar

class NameFragment : BasePresenterFragment<NamePresenter>(), NameView {
    /**
     * The error is shown on the input layout, and the device also vibrates. This requires the host
     * activity to be a ToolbarActivity.
     */
    override fun showInputError(errorText: String) {
        binding.nameInputLayout.error = errorText
        (activity as ToolbarActivity).vibrateShort()
    }

    override fun preloadSuccessfulRegistrationImage(url: String) {
        // fetch() downloads the image into Picasso's cache without a target view, so a later load
        // of the same URL can be served from the cache.
        PicassoFactory.createPicasso(context).load(Uri.parse(url)).fetch()
    }

    override fun setFabButtonState(buttonState: FabButtonState) {
        // Stores the last state applied, so other code can read it without inspecting the views.
        this.fabButtonState = buttonState
        when (buttonState) {
            FabButtonState.ACTIVE -> {
                binding.fabImageView.setImageResource(R.drawable.ic_fab_next_active)
                // The spinner is hidden in both non-loading branches, because the previous state
                // may have been LOADING.
                binding.fabProgressBar.visibility = View.GONE
            }

            FabButtonState.INACTIVE -> {
                binding.fabImageView.setImageResource(R.drawable.ic_fab_next_inactive)
                binding.fabProgressBar.visibility = View.GONE
            }

            FabButtonState.LOADING -> {
                binding.fabImageView.setImageResource(R.drawable.ic_fab_loading)
                binding.fabProgressBar.visibility = View.VISIBLE
            }
        }
    }

    override fun setUserInput(text: String) {
        binding.nameEditText.setText(text)
        // Moves the cursor to the end of the new text; for "Anna" the selection becomes 4.
        binding.nameEditText.setSelection(text.length)
    }

    override fun showErrorMessage(text: String) {
        showFragmentSnackbar(this, text, SnackbarStyle.ERROR)
    }

    override fun showKeyboard() {
        (activity as ToolbarActivity).toggleKeyboard()
    }

    /**
     * Stays null until the presenter first calls setFabButtonState.
     */
    @JvmField
    var fabButtonState: FabButtonState? = null

    /**
     * The unchecked cast is not verified here; a wrong provider type fails only when the delegate
     * calls the factory.
     */
    @Suppress("UNCHECKED_CAST")
    override val presenter: NamePresenter by MoxyKtxDelegate(
        mvpDelegate,
        NamePresenter::class.java.name + ".presenter",
        FragmentValueProvider(this, 18) as () -> NamePresenter
    )

    /**
     * Inflated through the viewBindingOf delegate; onCreateView returns its root.
     */
    val binding: RegistrationStepNameFragmentBinding by viewBindingOf(RegistrationStepNameFragmentBinding::inflate)

    /**
     * Returns the instance held by the Moxy delegate, so no second presenter is built.
     */
    override fun createPresenter(): NamePresenter {
        return presenter
    }

    override fun clearInputError() {
        binding.nameInputLayout.error = null
        // Besides clearing the text, disabling the error removes the space the layout reserved for
        // it.
        binding.nameInputLayout.isErrorEnabled = false
    }

    override fun hideKeyboard() {
        (activity as ToolbarActivity).hideKeyboardFromContent()
    }

    override fun showDescription(description: CharSequence) {
        binding.descriptionTextView.text = description
    }

    override fun showTitle(title: CharSequence) {
        binding.titleTextView.text = title
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AndroidSupportInjection.inject(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so returning to this step focuses the field and reopens the
        // keyboard.
        binding.nameEditText.requestFocus()
        ViewUtils.showKeyboard(binding.nameEditText)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Each text change is forwarded to a dispatcher built with this fragment and 1; the
        // listener is attached once per created view.
        binding.nameEditText.addTextChangedListener(TextWatcherAdapter(PresentationLambdaDispatcher(this, 1)::invoke))
        binding.fabButton.setOnClickListener(ClickDispatcher(this, 4))
    }

    companion object
}
