/*
 * Runs the phone-confirmation registration step: it shows the number the SMS code was sent to,
 * takes the typed or auto-filled code, confirms it through AuthProvider, and allows a new code to
 * be requested once a 60-second cooldown ends. Each time the phone number is needed, it is read
 * from the coordinator's phone Single, and the typed code and the last request time are stored on
 * the coordinator rather than in the presenter. A send stores its request time first, then
 * setTimer works out the remaining cooldown from it, and onSendAgainClicked does nothing while
 * isTimerActive is set. A verification error either marks the input field or shows a general
 * message, and invalid-code responses are counted and reported to analytics when verification
 * succeeds.
 */
package com.zenberel.delivery.client.ui.registration.presentation.registration_step.phone_confirmation

import app.analytics.Analytics
import android.annotation.SuppressLint
import android.os.CountDownTimer
import app.api.error.ApiErrorFormatter
import appconfig.AppConfigProvider
import auth.AuthProvider
import com.zenberel.delivery.client.model.otp.OneTimePasswordObservable
import com.zenberel.delivery.client.model.otp.OneTimePasswordValue
import com.zenberel.delivery.client.ui.registration.presentation.registration_step.FabButtonState
import app.analytics.events.ValidationErrorCountEvent
import kotlin.jvm.internal.Ref
import app.localization.Strings
import org.joda.time.DateTime
import org.joda.time.Duration
import phone.PhoneFormat
import java.util.concurrent.TimeUnit
import ru.mibetec.base.model.network.error.ApiErrorType
import ru.mibetec.base.model.network.error.ApiException
import ru.mibetec.base.ui.base.BaseMoxyPresenter
import ru.mibetec.base.utils.observeOnMainCompletable
import ru.mibetec.base.utils.observeOnMainFlowable
import ru.mibetec.base.utils.observeOnMainSingle
import ru.mibetec.base.utils.withProgressCompletableDefaults
import ru.mibetec.client.model.shared.SmsRequestContext

class PhoneConfirmationPresenter(
    internal val strings: Strings,
    private val coordinator: PhoneConfirmationContract,
    private val authProvider: AuthProvider,
    private val phoneFormatUtils: PhoneFormat,
    private val appConfigProvider: AppConfigProvider,
    private val oneTimePasswordProvider: OneTimePasswordObservable,
) : BaseMoxyPresenter<PhoneConfirmationView>() {

    companion object {
        /**
         * The resend cooldown in milliseconds, measured from
         * coordinator.lastVerificationCodeRequestTime.
         */
        private const val TIMER_LENGTH = 60 * 1000

        // The steps as the callback classes PresenterAction, PresenterFunction0 and
        // PresenterFunction1 call them: static, the presenter first; the Function ones return a value.
        @JvmStatic fun finishVerification(presenter: PhoneConfirmationPresenter) = presenter.finishVerification()
        @JvmStatic fun recordRequestTime(presenter: PhoneConfirmationPresenter) = presenter.recordRequestTime()
        @JvmStatic fun startTimerAfterSend(presenter: PhoneConfirmationPresenter) = presenter.startTimerAfterSend()
        @JvmStatic fun showLoadingFab(presenter: PhoneConfirmationPresenter): Any = presenter.showLoadingFab()
        @JvmStatic fun activateFab(presenter: PhoneConfirmationPresenter): Any = presenter.activateFab()
        @JvmStatic fun applyOtpState(presenter: PhoneConfirmationPresenter, state: OneTimePasswordValue): Any =
            presenter.applyOtpState(state)
        @JvmStatic fun handleSendError(presenter: PhoneConfirmationPresenter, error: Throwable): Any =
            presenter.handleSendError(error)
        @JvmStatic fun formatConfirmationText(presenter: PhoneConfirmationPresenter, phoneNumber: String): Any =
            presenter.formatConfirmationText(phoneNumber)
        @JvmStatic fun applyFirstAttachText(presenter: PhoneConfirmationPresenter, text: String): Any =
            presenter.applyFirstAttachText(text)
        @JvmStatic fun handleVerifyError(presenter: PhoneConfirmationPresenter, error: Throwable): Any =
            presenter.handleVerifyError(error)
        @JvmStatic fun onTextCodeSubmit(presenter: PhoneConfirmationPresenter, phone: String): Any =
            presenter.onTextCodeSubmit(phone)
        @JvmStatic fun onFabCodeSubmit(presenter: PhoneConfirmationPresenter, phone: String): Any =
            presenter.onFabCodeSubmit(phone)
        @JvmStatic fun onResendCodeSubmit(presenter: PhoneConfirmationPresenter, phone: String): Any =
            presenter.onResendCodeSubmit(phone)
    }

    private var timer: CountDownTimer? = null
    /**
     * Set only by handleVerifyError for an invalid code; while it is true, the next non-empty
     * input clears the inline error.
     */
    private var hasInputError: Boolean = false
    /**
     * Internal rather than private; setTimer sets it, and onSendAgainClicked reads it to block
     * resends during the countdown.
     */
    internal var isTimerActive = false
    /**
     * Only ever incremented, once per invalid-code response, and reported as a whole in
     * finishVerification.
     */
    private var validationErrorCount: Int = 0

    @SuppressLint("CheckResult")
    override fun onFirstViewAttach() {
        super.onFirstViewAttach()

        viewState.setFabButtonState(FabButtonState.INACTIVE)
        viewState.setRequiredCodeLength(targetLength)
        // Restores any code already typed on this step from the coordinator, so a recreated view
        // keeps it.
        viewState.setUserInput(coordinator.verificationCode ?: "")

        getConfirmationText()
            .subscribe(
                { applyFirstAttachText(it) }
            )
        // Resumes any cooldown still running from an earlier request instead of always starting at
        // the full minute.
        setTimer()
    }

    override fun attachView(view: PhoneConfirmationView) {
        super.attachView(view)

        // Subscribed on every attach and disposed before detach, so only the attached view gets
        // auto-filled codes.
        oneTimePasswordProvider.observe()
            .observeOnMainFlowable()
            .subscribe {
                applyOtpState(it)
            }
            .disposeBeforeDetach()
    }

    fun onSendAgainClicked() {
        if (isTimerActive) return

        // Ignored while the countdown runs; otherwise it resolves the phone and sends a new code.
        coordinator.phone.subscribe { onResendCodeSubmit(it) }.disposeBeforeDestroy()
    }

    fun onFabClicked() {
        coordinator.phone.subscribe { onFabCodeSubmit(it) }.disposeBeforeDestroy()
    }

    fun onTextEntered(text: String) {
        // The error stays on screen when the field is empty, for example right after
        // handleVerifyError cleared it.
        if (hasInputError && text.isNotEmpty()) {
            viewState.clearInputError()
            hasInputError = false
        }

        coordinator.verificationCode = text

        // Submits automatically once the input reaches the configured length, with no FAB press
        // needed; any other length sets the FAB inactive again.
        if (coordinator.verificationCode!!.length == targetLength) {
            coordinator.phone.subscribe { onTextCodeSubmit(it) }.disposeBeforeDestroy()
        } else {
            viewState.setFabButtonState(FabButtonState.INACTIVE)
        }
    }

    private val targetLength: Int
        get() = appConfigProvider.getAppClientConfig().getInt(4, "verification_code_length")

    private fun getConfirmationText() = coordinator
        .phone
        .observeOnMainSingle()
        .map { formatConfirmationText(it) }

    private fun formatConfirmationText(phoneNumber: String): String {
        return String.format(
            strings.getString(R.string.signup_sms_verification_description_sent_to),
            phoneFormatUtils.formatInput(phoneNumber) ?: ""
        )
    }

    private fun applyFirstAttachText(text: String) {
        viewState.setBodyText(text)
    }

    private fun applyOtpState(state: OneTimePasswordValue) {
        viewState.setUserInput(state.code.value)
    }

    private fun onTextCodeSubmit(phone: String) {
        validateVerificationCode(coordinator.verificationCode!!, phone)
    }

    private fun onFabCodeSubmit(phone: String) {
        validateVerificationCode(coordinator.verificationCode!!, phone)
    }

    private fun onResendCodeSubmit(phone: String) {
        sendVerificationCode(phone)
    }

    private fun activateFab() {
        viewState.setFabButtonState(FabButtonState.ACTIVE)
    }

    private fun showLoadingFab() {
        viewState.setFabButtonState(FabButtonState.LOADING)
    }

    private fun recordRequestTime() {
        val requestTime = DateTime.now()
        // Stored on the coordinator so setTimer, even after a screen is recreated, can compute the
        // cooldown from the time of this request.
        coordinator.lastVerificationCodeRequestTime = requestTime.millis
    }

    private fun startTimerAfterSend() {
        setTimer()
    }

    private fun sendVerificationCode(phoneNumber: String) {
        authProvider
            .sendPhoneVerificationCode(
                phoneNumber = phoneFormatUtils.normalize(phoneNumber) ?: "",
                context = SmsRequestContext.SIGNUP
            )
            .doOnComplete { recordRequestTime() }
            .observeOnMainCompletable()
            .subscribe({ startTimerAfterSend() }, { handleSendError(it) })
            .disposeBeforeDestroy()
    }

    private fun handleSendError(error: Throwable) {
        val apiError = error as ApiException
        viewState.showErrorMessage(
            apiError.apiErrors.joinToString(", ") { ApiErrorFormatter.format(it, strings) }
        )
    }

    private fun setTimer() {
        // Example: a code requested 15,500 ms ago gives 60,000 - 15,500 = 44,500 ms, so
        // secondsRemaining is 44 and the timer runs for 44,000 ms; a request from 75 s ago gives a
        // negative value and takes the else branch.
        val timeRemaining = TIMER_LENGTH - (DateTime.now().millis - coordinator.lastVerificationCodeRequestTime)
        // A mutable IntRef is passed to PhoneConfirmationTimer in place of a plain Int, so the
        // timer and this method share the same count object.
        val secondsRemaining = Ref.IntRef()
        // Integer division drops the partial second, so 500 ms left still passes the check below
        // but gives a 0 ms timer.
        secondsRemaining.element = (timeRemaining / 1000).toInt()

        if (timeRemaining > 0) {
            isTimerActive = true
            val timerMillis = TimeUnit.SECONDS.toMillis(secondsRemaining.element.toLong())

            timer = PhoneConfirmationTimer(this, secondsRemaining, timerMillis).apply {
                start()
            }
        } else {
            // With the cooldown over, the resend text is shown in the primary color and resends
            // are allowed again.
            viewState.setSendAgainText(R.color.colorPrimary, strings.getString(R.string.signup_sms_verification_description_resend_button))
            isTimerActive = false
        }
    }

    private fun validateVerificationCode(code: String, number: String) {
        authProvider
            .confirmPhoneNumber(phoneFormatUtils.normalize(number) ?: "", code)
            .observeOnMainCompletable()
            .withProgressCompletableDefaults({ showLoadingFab() }, { activateFab() }, Duration(0))
            .subscribe({ finishVerification() }, { handleVerifyError(it) })
            .disposeBeforeDestroy()
    }

    private fun finishVerification() {
        // Sets the FAB inactive before the coordinator moves on, so it cannot be pressed again for
        // a code that is already confirmed.
        viewState.setFabButtonState(FabButtonState.INACTIVE)
        coordinator.onCodeVerified()
        Analytics.trackEvent(ValidationErrorCountEvent(validationErrorCount))
    }

    private fun handleVerifyError(error: Throwable) {
        val apiError = error as ApiException

        // Only the first INVALID_SMS_CODE error is used; any other error type goes to the general
        // message branch.
        val smsCodeError = apiError.apiErrors.firstOrNull {
            it.apiErrorType == ApiErrorType.INVALID_SMS_CODE
        }
        hasInputError = smsCodeError != null

        smsCodeError?.let {
            validationErrorCount++
            viewState.showInputError(ApiErrorFormatter.format(it, strings))
            // Clears the wrong code; because hasInputError is now true, typing again removes the
            // inline error.
            viewState.setUserInput("")
        } ?: kotlin.run {
            viewState.showErrorMessage(
                apiError.apiErrors.map { ApiErrorFormatter.format(it, strings) }.joinToString(", ")
            )
            // The FAB is set active again so the same code can be resubmitted after a non-code
            // error.
            viewState.setFabButtonState(FabButtonState.ACTIVE)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops the countdown so it no longer ticks after the presenter is destroyed.
        timer?.cancel()
    }
}
