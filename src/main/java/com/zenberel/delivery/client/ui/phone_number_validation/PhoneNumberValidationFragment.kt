/*
 * Verification code screen where the user enters or receives a one-time code, and the result is
 * reported to the hosting activity. The injected presenter holds the state and is wired to the
 * fragment by direct field access. It is attached in onResume and detached in onPause, so those
 * two methods must stay paired. While the screen is resumed, codes from the one-time password
 * provider are written into the input automatically and a resend timer runs. Success returns
 * through returnResult as RESULT_OK, and the back button finishes with RESULT_CANCELED.
 */
package com.zenberel.delivery.client.ui.phone_number_validation

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.zenberel.delivery.client.R
import com.zenberel.delivery.client.databinding.PhoneNumberValidationFragmentBinding
import com.zenberel.delivery.client.ui.registration.presentation.registration_step.FabButtonState
import app.core.context.BaseFragment
import snackbar.showFragmentSnackbar
import javax.inject.Inject
import app.localization.Strings
import ru.mibetec.base.utils.getDrawableFromFragment
import ru.mibetec.base.utils.hideKeyboard
import ru.mibetec.base.utils.observeOnMainFlowable
import ru.mibetec.base.utils.showKeyboard
import ru.mibetec.base.utils.viewBindingOf
import ru.mibetec.client.model.shared.SmsRequestContext
import ru.mibetec.client.model.shared.snackbars.SnackbarStyle

class PhoneNumberValidationFragment : BaseFragment() {

    override fun getScreenName(): String = "verify_code_screen"

    @Inject
    lateinit var strings: Strings

    @Inject
    lateinit var presenter: PhoneNumberValidationPresenter

    /**
     * A missing argument becomes an empty string.
     */
    val phoneNumber by lazy { requireArguments().getString(EXTRA_PHONE_NUMBER).orEmpty() }

    val shouldAddCard by lazy { requireArguments().getBoolean(EXTRA_NEED_ADD_CARD) }

    val binding by viewBindingOf(PhoneNumberValidationFragmentBinding::inflate)

    companion object
    {
        const val EXTRA_PHONE_NUMBER = "phone_number"
        const val EXTRA_NEED_ADD_CARD = "should_add_card"
        const val EXTRA_IS_PAYMENT_ERROR = "is_payment_error"

        fun newInstance(phoneNumber: String, shouldAddCard: Boolean, context: SmsRequestContext): Fragment {
            val fragment = PhoneNumberValidationFragment()
            val args = Bundle()
            args.putString(EXTRA_PHONE_NUMBER, phoneNumber)
            args.putBoolean(EXTRA_NEED_ADD_CARD, shouldAddCard)
            // Stored under the same key the activity reads, though this fragment does not read it
            // back itself.
            args.putSerializable("sms_request_context", context)
            fragment.arguments = args
            return fragment
        }
    }

    @JvmField
    var buttonState: FabButtonState? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? = binding.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.hintText.text = strings.getString(R.string.phone_validation_title)
        // Replaced in onResume by the same string formatted with the phone number.
        binding.subtitleText.text = strings.getString(R.string.phone_validation_text)
        // Each listener gets this fragment and an index, and the listener classes decide which
        // action each index picks.
        binding.statusText.setOnClickListener(PhoneNumberValidationClickListener(this, 2))

        binding.verificationCodeView.inputListener = PhoneNumberValidationResultHandler(this, 0)

        // Gives the same result as the activity's onBackPressed: RESULT_CANCELED with the payment
        // error flag set to false.
        binding.backButton.setOnClickListener {
            val intent = Intent()
            intent.putExtra(EXTRA_IS_PAYMENT_ERROR, false)
            requireActivity().setResult(Activity.RESULT_CANCELED, intent)
            requireActivity().finish()
        }

        binding.resendButton.setOnClickListener(PhoneNumberValidationClickListener(this, 0))
    }

    override fun onResume() {
        super.onResume()

        // The presenter is bound to the view only while the screen is visible
        val validationPresenter = presenter
        validationPresenter.fragment = this
        // The next button starts inactive only on the presenter's first resume; the flag is
        // cleared so that later resumes do not reset it.
        if (validationPresenter.isFirstAttempt) {
            validationPresenter.isFirstAttempt = false
            setButtonState(FabButtonState.INACTIVE)
        }
        binding.subtitleText.text = String.format(
            validationPresenter.strings.getString(R.string.phone_validation_text),
            validationPresenter.phoneFormatUtils.formatInput(validationPresenter.phoneNumber)
        )
        // The code length is read again from the client config on every resume.
        binding.verificationCodeView.codeLength =
            validationPresenter.appConfigProvider.getAppClientConfig().getInt(
                4,
                "verification_code_length"
            )
        // Restores any code the presenter already holds into the input.
        setCode(validationPresenter.code)
        validationPresenter.startResendTimer()
        // Incoming one-time codes fill the input on the main thread. The subscription joins the
        // presenter's disposables, so onPause disposes it and the next resume does not add a
        // second subscription.
        val disposable = validationPresenter.oneTimePasswordProvider.observe()
            .observeOnMainFlowable()
            .subscribe { code -> setCode(code.code.value) }
        validationPresenter.disposables.add(disposable)

        binding.verificationCodeView.requestFocus()

        showKeyboard(binding.verificationCodeView)
    }

    override fun onPause() {
        super.onPause()

        val validationPresenter = presenter
        validationPresenter.fragment = null
        // Undoes onResume by stopping the code subscription and the resend timer that onResume
        // started, right after the presenter lets go of the fragment.
        validationPresenter.disposables.clear()
        validationPresenter.resendTimer?.cancel()
        validationPresenter.resendTimerRunning = false

        hideKeyboard(binding.verificationCodeView)
    }

    fun setCode(text: String) {
        binding.verificationCodeView.code = text
    }

    /**
     * The state is kept in buttonState, and the progress bar shows only while LOADING.
     */
    fun setButtonState(buttonState: FabButtonState) {
        this.buttonState = buttonState
        when (buttonState) {
            FabButtonState.INACTIVE -> {
                binding.imageView.setImageDrawable(getDrawableFromFragment(R.drawable.ic_next_disabled))
                binding.progressBar.visibility = View.GONE
            }
            FabButtonState.ACTIVE -> {
                binding.imageView.setImageDrawable(getDrawableFromFragment(R.drawable.ic_next))
                binding.progressBar.visibility = View.GONE
            }
            FabButtonState.LOADING -> {
                binding.imageView.setImageDrawable(getDrawableFromFragment(R.drawable.ic_next_loading))
                binding.progressBar.visibility = View.VISIBLE
            }
        }
    }

    /**
     * textColor is a color resource id, not a color value, since it goes through
     * resources.getColor.
     */
    fun setStatusText(textColor: Int, text: String) {
        binding.statusText.text = text
        binding.statusText.setTextColor(resources.getColor(textColor))
    }

    fun showErrorMessage(text: String) {
        showFragmentSnackbar(text, style = SnackbarStyle.ERROR)
    }

    fun returnResult(
        phoneNumber: String,
        isCardAdded: Boolean
    ) {
        // The cast throws if the fragment is hosted by any other activity.
        val activity = requireActivity() as PhoneNumberValidationActivity
        val intent = Intent()
        intent.putExtra(EXTRA_PHONE_NUMBER, phoneNumber)
        intent.putExtra("is_card_added", isCardAdded)
        activity.setResult(Activity.RESULT_OK, intent)
        activity.finish()
    }

}
