/*
 * Runs the phone-number step of registration: a masked phone field, a title and subtitle, terms
 * text with tappable links, and a forward button whose look follows a FabButtonState. Edits and
 * button taps go to PhonePresenter, which answers through the PhoneView methods here: it sets
 * text, toggles the button, shows errors and opens links. Link taps go to presenter.linkClick.
 * That call comes back as openPdf or openExternalUrl, and a failed PDF open goes through
 * pdfOpenFailed to showPdfViewers. Injection in onCreate must finish before onViewCreated, because
 * phoneFormatUtils is only set by it.
 */
package com.zenberel.delivery.client.ui.registration.presentation.registration_step.phone

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import app.dialog.AlertDialogs

import dagger.android.support.AndroidSupportInjection
import com.zenberel.delivery.client.R
import com.zenberel.delivery.client.databinding.RegistrationStepPhoneFragmentBinding
import app.core.context.ToolbarActivity
import com.zenberel.delivery.client.ui.registration.presentation.registration_step.FabButtonState

import logging.logError

import moxy.ktx.moxyPresenter

import phone.PhoneFormat

import app.util.compose.bindPhoneInput
import phone.PhoneInputListener

import ru.mibetec.base.ui.alerts.AlertMessageOption
import ru.mibetec.base.ui.base.BasePresenterFragment
import ru.mibetec.base.utils.fromHtml
import ru.mibetec.base.utils.makeLinksClickable
import ru.mibetec.base.utils.viewBinding
import ru.mibetec.client.model.shared.snackbars.SnackbarStyle

import snackbar.showFragmentSnackbar

internal class PhoneFragment : BasePresenterFragment<PhonePresenter>(), PhoneView {

    /**
     * The injected presenterProvider builds it on first access; the parent fragment must implement
     * PhoneStepHost.
     */
    override val presenter: PhonePresenter by moxyPresenter { presenterProvider.get() as PhonePresenter }
    /**
     * The listener gets the formatted text and whether the mask is complete, and ignores its
     * middle argument; the complete flag alone later decides ACTIVE or INACTIVE.
     */
    private val phoneControlsInteractor = PhoneInputListener { text, _, maskFilled ->
        presenter.onTextEntered(text, maskFilled)
    }

    /**
     * Holds the last state the presenter pushed. It stays null until the first setFabButtonState
     * call, so taps before then do nothing.
     */
    private var fabButtonState: FabButtonState? = null

    /**
     * onCreateView returns the root of this binding; every view method below goes through it.
     */
    private val binding by viewBinding(RegistrationStepPhoneFragmentBinding::inflate)
    val initialPhoneLazy: Lazy<String?> = lazy { arguments?.getString(SUPPLY_PHONE) }
    val customTitleLazy: Lazy<String?> = lazy { arguments?.getString(CUSTOM_TITLE) }
    val customSubtitleLazy: Lazy<String?> = lazy { arguments?.getString(CUSTOM_SUBTITLE) }
    lateinit var phoneFormatUtils: PhoneFormat

    //region Fragment
    companion object {
        /**
         * These keys are written by newInstance and read back by the three lazy argument readers
         * above.
         */
        private const val SUPPLY_PHONE = "phone"
        private const val CUSTOM_TITLE = "custom_title"
        private const val CUSTOM_SUBTITLE = "custom_subtitle"

        /**
         * Omitted values are stored as null, so the matching lazy reader yields null for them.
         */
        fun newInstance(phone: String? = null, customTitle: String? = null, customSubtitle: String? = null) =
            PhoneFragment().apply {
                arguments = Bundle().apply {
                    putString(SUPPLY_PHONE, phone)
                    putString(CUSTOM_TITLE, customTitle)
                    putString(CUSTOM_SUBTITLE, customSubtitle)
                }
            }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This runs after super.onCreate and before onViewCreated, which reads the lateinit
        // phoneFormatUtils; if it ran later, that read would throw
        // UninitializedPropertyAccessException.
        AndroidSupportInjection.inject(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // post waits until the field is attached before focusing it and raising the keyboard; this
        // repeats on each resume.
        binding.phoneEditText.post { showKeyboard() }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Without LinkMovementMethod, link spans in the terms text would not react to taps.
        binding.eulaTextView.movementMethod = LinkMovementMethod.getInstance()
        // Taps count only while the number is complete (ACTIVE), as on the other steps.
        binding.fab.setOnClickListener { if (fabButtonState == FabButtonState.ACTIVE) presenter.onFabClicked() }
        // Hooks the formatter and listener to the field, so each edit reaches
        // presenter.onTextEntered.
        bindPhoneInput(phoneFormatUtils, binding.phoneEditText, phoneControlsInteractor)
    }
    //endregion Fragment

    //region PhoneView
    override fun setUserInput(text: String) {
        binding.phoneEditText.setText(text)
        // Moves the cursor to the end, so typing after a restore adds to the number instead of
        // inserting at the start.
        binding.phoneEditText.setSelection(binding.phoneEditText.length())
    }

    override fun setTitle(text: String) {
        binding.title.text = text
    }

    override fun setSubtitle(text: String) {
        binding.subtitle.text = text
    }

    override fun setEulaText(text: String) {
        // The HTML is turned into spans, and each link's URL goes to presenter.linkClick, which
        // picks PDF or browser handling.
        binding.eulaTextView.text = text.fromHtml()
        binding.eulaTextView.makeLinksClickable { url ->
            presenter.linkClick(url)
        }
    }

    override fun openExternalUrl(url: String) {
        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
    }

    override fun openPdf(url: String) {
        try {
            val intent = Intent(Intent.ACTION_VIEW).also {
                // The explicit PDF MIME type makes the system offer PDF viewers, and the flag
                // grants them read access to the URI.
                it.setDataAndType(Uri.parse(url), "application/pdf")
                it.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            }
            requireContext().startActivity(intent)
        } catch (e: Exception) {
            logError(e) { "Failed to open pdf" }
            presenter.pdfOpenFailed()
        }
    }

    override fun showPdfViewers(message: String, okButtonText: String, cancelButtonText: String) {
        AlertDialogs.error(
            fragment = this,
            text = message,
            confirm = AlertMessageOption(okButtonText, AlertMessageOption.Style.PRIMARY) {
                // Confirming opens a store search for PDF apps through the market scheme; the
                // cancel option has no action attached.
                startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://search?q=pdf")))
            },
            cancel = AlertMessageOption(cancelButtonText, AlertMessageOption.Style.FLAT_SECONDARY, null)
        )
    }

    override fun setFabButtonState(buttonState: FabButtonState) {
        // Stored so the click listener can ignore taps unless the state is ACTIVE.
        fabButtonState = buttonState
        when (buttonState) {
            FabButtonState.ACTIVE -> {
                binding.fabIcon.setImageResource(R.drawable.registration_arrow_right_active)
                binding.fabProgress.visibility = View.GONE
            }

            FabButtonState.INACTIVE -> {
                binding.fabIcon.setImageResource(R.drawable.registration_arrow_right_square)
                binding.fabProgress.visibility = View.GONE
            }

            // While loading, the spinner shows, and taps are ignored because the state is not
            // ACTIVE.
            FabButtonState.LOADING -> {
                binding.fabIcon.setImageResource(R.drawable.registration_arrow_right_inactive)
                binding.fabProgress.visibility = View.VISIBLE
            }
        }
    }

    override fun showInputError(errorText: String) {
        // The cast requires the host activity to be a ToolbarActivity.
        binding.phoneInputLayout.error = errorText
        (activity as ToolbarActivity).vibrateShort()
    }

    override fun clearInputError() {
        binding.phoneInputLayout.error = null
        // Turns error display off as well as clearing the message, rather than only emptying the
        // text.
        binding.phoneInputLayout.isErrorEnabled = false
    }

    override fun showErrorMessage(text: String) {
        showFragmentSnackbar(text, SnackbarStyle.ERROR)
    }

    override fun showKeyboard() {
        // Focus is requested first, so the keyboard opens for this field.
        binding.phoneEditText.requestFocus()
        (activity as ToolbarActivity).showKeyboard(binding.phoneEditText)
    }

    override fun hideKeyboard() {
        (activity as ToolbarActivity).hideKeyboardFromContent()
    }
    //endregion PhoneView

}
