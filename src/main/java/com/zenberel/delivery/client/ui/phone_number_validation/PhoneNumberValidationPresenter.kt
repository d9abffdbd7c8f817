/*
 * Holds the state of the SMS code screen: the number, the mode flag, the entered code, status
 * flags and the fragment, which may be absent. verifyCode sends the normalized number and code to
 * the repository and shows a loading button while the request is pending. It delivers the outcome
 * on the main thread, and keeps the subscription in disposables. startResendTimer works out how
 * much of the one-minute wait since the repository's last request remains. It then starts a
 * ResendCodeTimer or shows the resend prompt at once. Because fragment is nullable, every UI
 * update is silently skipped while no fragment is attached.
 */
package com.zenberel.delivery.client.ui.phone_number_validation

import appconfig.AppConfigProvider
import auth.AuthProvider
import app.bankcard.BankCardProvider
import com.zenberel.delivery.client.R
import com.zenberel.delivery.client.model.otp.OneTimePasswordObservable
import com.zenberel.delivery.client.model.phone_number_validation.PhoneNumberValidationRepository
import com.zenberel.delivery.client.ui.orders.compose.confirmation.ZenreRixConfirmationCallbackAdapter
import com.zenberel.delivery.client.ui.registration.presentation.registration_step.FabButtonState
import io.reactivex.CompletableEmitter
import io.reactivex.disposables.CompositeDisposable
import org.joda.time.DateTime
import org.joda.time.Duration
import ru.mibetec.base.utils.observeOnMainCompletable
import ru.mibetec.base.utils.withProgressCompletableDefaults
import ru.mibetec.client.model.shared.SmsRequestContext
import java.util.concurrent.TimeUnit

class PhoneNumberValidationPresenter internal constructor(
    val strings: app.localization.Strings,
    val phoneFormatUtils: phone.PhoneFormat,
    val appConfigProvider: AppConfigProvider,
    val bankCardProvider: BankCardProvider,
    val phoneNumberValidationProvider: PhoneNumberValidationRepository,
    val phoneNumber: String,
    val isQuickRegistration: Boolean,
    val authProvider: AuthProvider,
    val context: SmsRequestContext,
    val oneTimePasswordProvider: OneTimePasswordObservable
) : PhoneNumberValidationHost {
    @JvmField
    var fragment: PhoneNumberValidationFragment? = null
    /**
     * Replaced on each call to startResendTimer.
     */
    var resendTimer: ResendCodeTimer? = null
    /**
     * Set true when a countdown starts; cleared when no wait remains or by the timer's onFinish.
     */
    var resendTimerRunning = false
    var isBusy = false
    /**
     * Passed with the analytics event on the non-quick success path.
     */
    var errorCode = 0
    var isFirstAttempt = true
    /**
     * Sent as-is to verifyPhoneNumber; empty until something sets it.
     */
    var code = ""
    var emitter: CompletableEmitter? = null
    /**
     * Collects the verifyCode subscriptions so they can be disposed together.
     */
    val disposables: CompositeDisposable = CompositeDisposable()

    fun startResendTimer() {
        // Stays zero when no request time is recorded, which leads straight to the resend prompt.
        var remainingMillis: Long = 0
        phoneNumberValidationProvider.lastRequestTime?.let {
            // A new code may be requested one minute after the last request
            remainingMillis = 60000 - (DateTime.now().millis - it.millis)
        }
        // Example: last request 15,400 ms ago gives 44,600 ms remaining, so 44 seconds and a
        // 44,000 ms timer; the sub-second part is dropped.
        val seconds = (remainingMillis / 1000).toInt()
        if (remainingMillis > 0) {
            resendTimerRunning = true
            resendTimer = ResendCodeTimer(this, seconds, TimeUnit.SECONDS.toMillis(seconds.toLong()))
            resendTimer?.start()
        } else {
            fragment?.setStatusText(R.color.main_classic, strings.getString(R.string.resend_code))
            resendTimerRunning = false
        }
    }

    fun verifyCode() {
        // A number that fails to normalize is sent as an empty string.
        val normalizedPhone = phoneFormatUtils.normalize(phoneNumber) ?: ""
        val completable = phoneNumberValidationProvider
                .verifyPhoneNumber(normalizedPhone, code)
                .withProgressCompletableDefaults(
                    { fragment?.setButtonState(FabButtonState.LOADING) },
                    { fragment?.setButtonState(FabButtonState.ACTIVE) },
                    Duration(0)
                )
                .observeOnMainCompletable()

        // Success hands off to action 1, a failure to the code verification error handler.
        val d = completable.subscribe(
            PhoneNumberValidationAction(
                this,
                1
            ), ZenreRixConfirmationCallbackAdapter(PhoneNumberValidationErrorHandler(this, 1), 24)
        )
        disposables.add(d)
    }

    /**
     * The card could not be bound after the phone was confirmed; the screen closes with
     * is_payment_error set.
     */
    class CardBindingError : Throwable()
}
