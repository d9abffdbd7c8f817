/*
 * Runs the SMS code step of password recovery. On first attach it sets the title, a subtitle with
 * the formatted phone and the configured code length, then starts a 60-second countdown that keeps
 * resend disabled. Text from codeTextChanged verifies itself once it reaches the configured
 * length, and submitClick can retry. Verification goes through the coordinator, which is told of
 * success and gets first claim on failures before they are mapped to input or general errors.
 * isBusy is shared by verification and code requests, so no second verification starts while
 * either is running.
 */
package com.zenberel.delivery.client.login_ui.restore.person.sms_code

import android.annotation.SuppressLint
import app.api.error.ApiErrorFormatter
import appconfig.AppConfigProvider
import auth.AuthProvider
import app.localization.Strings
import logging.Logger
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import ru.mibetec.base.model.network.error.ApiErrorType
import ru.mibetec.base.model.network.error.ApiException
import ru.mibetec.base.ui.base.BaseMoxyPresenter
import ru.mibetec.base.utils.observeOnMain
import ru.mibetec.base.utils.observeOnMainCompletable
import ru.mibetec.base.utils.observeOnMainFlowable
import ru.mibetec.base.utils.withProgressCompletableDefaults
import ru.mibetec.client.model.shared.SmsRequestContext
import phone.PhoneFormat
import com.zenberel.delivery.client.model.otp.OneTimePasswordObservable

class SmsCodePromptPresenter(
    val authProvider: AuthProvider,
    val phone: String,
    val strings: Strings,
    val coordinator: SmsCodePromptListener,
    val appConfigProvider: AppConfigProvider,
    val phoneFormatUtils: PhoneFormat,
    val oneTimePasswordProvider: OneTimePasswordObservable
) : BaseMoxyPresenter<SmsCodePromptView>() {
    /**
     * True while a verification or code request is running; codeTextChanged and submitClick start
     * no verification while it is set.
     */
    var isBusy = false

    /**
     * Non-null and not disposed only while the countdown runs; resendClick uses this to ignore
     * taps.
     */
    var timerDisposable: Disposable? = null
    private var isCodeEntered: Boolean = false
    private var currentCodeText = ""

    companion object {
        private const val TIMER_LENGTH_SEC = 60
    }

    @SuppressLint("CheckResult")
    private fun startResendTimer() {
        // With an initial delay of one second, the first tick is 0 and shows 60. Tick 59 shows 1,
        // and tick 60 gives 0, which ends the countdown about 61 seconds after start.
        timerDisposable = Observable.interval(1, 1, TimeUnit.SECONDS, Schedulers.computation())
            .observeOnMain()
            .subscribe { seconds ->
                val secondsLeft = TIMER_LENGTH_SEC - seconds
                if (secondsLeft <= 0) {
                    // Disposing inside its own subscriber stops further ticks, and clearing the
                    // field lets resendClick through.
                    timerDisposable?.dispose()
                    timerDisposable = null
                    viewState.setResendActive()
                    viewState.setResendText(strings.getString(R.string.auth_vc_code_prompt_view_new_code_button))
                } else {
                    viewState.setResendInactive()
                    viewState.setResendText(
                        strings.formatString(
                            R.string.auth_vc_code_prompt_view_new_code_timer_format,
                            mapOf("seconds" to secondsLeft.toString())
                        )
                    )
                }
            }
        timerDisposable?.disposeBeforeDestroy()
    }

    /**
     * The progress callbacks set and clear isBusy around the coordinator's request. On success,
     * control passes to coordinator.onCodeVerified.
     */
    private fun verifyCode(code: String) {
        coordinator.verifyCode(code)
            .observeOnMainCompletable()
            .withProgressCompletableDefaults(
                showProgress = {
                    isBusy = true
                    viewState.showLoading()
                },
                hideProgress = {
                    isBusy = false
                    viewState.hideLoading()
                }
            )
            .subscribe(
                { coordinator.onCodeVerified() },
                { error ->
                    if (coordinator.codeVerifyFailed(error)) return@subscribe

                    // Errors the coordinator does not claim are read as an ApiException and
                    // searched for an invalid-SMS-code entry.
                    val apiException = error as ApiException
                    val invalidCodeError = apiException.apiErrors.find { errorCode ->
                        errorCode.apiErrorType == ApiErrorType.INVALID_SMS_CODE
                    }
                    // For a wrong code the input is cleared, the error is shown under it and
                    // submit stays disabled until a full new code is typed.
                    if (invalidCodeError != null) {
                        viewState.clearCode()
                        viewState.showInputError(ApiErrorFormatter.format(invalidCodeError, strings))
                        viewState.setSubmitInactive()
                    } else {
                        // Otherwise each API error is formatted and joined, so "A" and "B" become
                        // "A, B". With no errors the list becomes null, nothing is shown and the
                        // submit state is left as it was.
                        val alternativeErrorStrings = apiException.apiErrors
                            .map { error -> ApiErrorFormatter.format(error, strings) }
                            .takeIf { list -> list.isNotEmpty() }
                        if (alternativeErrorStrings != null) {
                            viewState.showErrorMessage(alternativeErrorStrings.joinToString(", "))
                            viewState.setSubmitActive()
                        }
                    }
                })
            .disposeBeforeDestroy()
    }

    /**
     * Only an exact length match counts. For example, with a configured length of 4, "123" and
     * "12345" disable submit, while "1234" enables it and verifies at once.
     */
    fun codeTextChanged(text: String) {
        viewState.hideInputError()
        currentCodeText = text
        isCodeEntered = text.length == appConfigProvider.getAppClientConfig()
            .getInt(4, "verification_code_length")
        // A full code typed while a request is running falls to the else branch and leaves submit
        // disabled.
        if (isCodeEntered && !isBusy) {
            viewState.setSubmitActive()
            verifyCode(currentCodeText)
        } else {
            viewState.setSubmitInactive()
        }
    }

    fun onBackPressed() {
        coordinator.onSmsCodePromptBackPress()
    }

    /**
     * Runs once for the presenter's view state, not on every reattach, so the countdown is started
     * once here.
     */
    override fun onFirstViewAttach() {
        super.onFirstViewAttach()

        viewState.setTitle(strings.getString(R.string.auth_vc_code_prompt_view_title))
        // If formatInput returns null, the subtitle gets an empty phone.
        viewState.setSubtitle(strings.formatString(
            R.string.auth_vc_code_prompt_view_subtitle_format,
            mapOf("phone" to phoneFormatUtils.formatInput(phone).orEmpty())
        ))
        viewState.setTargetCodeLength(
            appConfigProvider.getAppClientConfig().getInt(
                4,
                "verification_code_length"
            )
        )

        startResendTimer()
    }

    /**
     * Sends a new code for the normalized phone in the password-recovery context. isBusy follows
     * the subscription itself, not the progress callbacks. Success restarts the countdown, and
     * failure logs the error and re-enables resend at once.
     */
    fun requestCode() {
        authProvider.sendPhoneVerificationCode(
            phoneFormatUtils.normalize(phone).orEmpty(),
            SmsRequestContext.RECOVER_PASSWORD
        )
            .observeOnMainCompletable()
            .doOnSubscribe { isBusy = true }
            .doOnTerminate { isBusy = false }
            .withProgressCompletableDefaults(
                showProgress = {
                    viewState.setResendInactive()
                    viewState.showLoading()
                },
                hideProgress = { viewState.hideLoading() },
            ).subscribe(
                { startResendTimer() },
                {
                    Logger.error(it) { "Failed to request code" }
                    viewState.setResendText(strings.getString(R.string.auth_vc_code_prompt_view_new_code_button))
                    viewState.setResendActive()
                }
            )
            .disposeBeforeDestroy()
    }

    fun resendClick() {
        // Passes only when there is no countdown, either because it has ended and the field was
        // cleared or because it was disposed.
        if (timerDisposable?.isDisposed?.not() == true) return
        requestCode()
    }

    /**
     * Retries verification of the last full code; it does nothing while busy.
     */
    fun submitClick() {
        if (isBusy) return
        if (isCodeEntered) {
            verifyCode(currentCodeText)
        } else {
            viewState.setSubmitInactive()
        }
    }

    /**
     * Runs on every attach and is disposed on detach, so one-time passwords reach the view's input
     * only while a view is attached.
     */
    override fun attachView(view: SmsCodePromptView) {
        super.attachView(view)
        oneTimePasswordProvider.observe()
            .observeOnMainFlowable()
            .subscribe { otp ->
                viewState.setUserInput(otp.code.value)
            }
            .disposeBeforeDetach()
    }
}
