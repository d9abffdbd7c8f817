/*
 * Maps one input to a result or UI effect, chosen by the constructor integer. Mode 0 turns a
 * UserCreatedResponse into analytics events plus a user refresh Completable. Mode 2 formats a
 * single RawApiErrorCode. Modes 1 and 3 handle a failed verification. An invalid SMS code sets
 * presenter.isBusy, increments presenter.errorCode and clears the entered code. Other API errors
 * are shown as joined messages and the button is re-enabled. Mode 1 also handles CardBindingError
 * by closing the activity, and the remaining mode only shows the joined messages.
 */
package com.zenberel.delivery.client.ui.phone_number_validation

import android.app.Activity
import android.content.Intent
import app.analytics.Analytics
import app.api.error.RawApiErrorCode
import app.core.context.ToolbarActivity
import com.zenberel.delivery.client.ui.registration.presentation.registration_step.FabButtonState
import app.api.error.ApiErrorFormatter
import app.analytics.events.ValidationErrorCountEvent as ErrorCodeEvent
import app.analytics.events.LoginSilentEvent
import app.analytics.events.RegistrationEvent
import io.reactivex.internal.operators.completable.CompletableFromSingle
import app.auth.UserCreatedResponse
import ru.mibetec.base.model.network.error.ApiErrorType
import ru.mibetec.base.model.network.error.ApiException

class PhoneNumberValidationErrorHandler(
    val presenter: PhoneNumberValidationPresenter,
    val startButtonClickListener: Int
) : Function1<Any?, Any?> {
    // 0: after login, 1: code verification error, 2: error text, 3: invalid code error, otherwise: show the errors
    override operator fun invoke(p1: Any?): Any? {
        return when (startButtonClickListener) {
            0 -> {
                val it = p1 as UserCreatedResponse
                // A new user is tracked with RegistrationEvent and the failed-attempt count. An existing
                // user is tracked with LoginSilentEvent only. Either way the user is then
                // refreshed as a Completable.
                if (it.isUserCreated()) {
                    Analytics.trackEvent(RegistrationEvent.INSTANCE)
                } else {
                    Analytics.trackEvent(LoginSilentEvent.INSTANCE)
                }
                // errorCode is incremented on each invalid code in modes 1 and 3, so this event
                // reports how many wrong codes preceded a successful registration.
                if (it.isUserCreated()) {
                    Analytics.trackEvent(ErrorCodeEvent(presenter.errorCode))
                }
                CompletableFromSingle(presenter.authProvider.refreshUser())
            }
            1 -> {
                val error = p1 as Throwable
                // PhoneNumberValidationResultHandler emits CardBindingError when card binding
                // reaches step FIRST or SECOND.
                val isCardBindingError = error is PhoneNumberValidationPresenter.CardBindingError
                var message: String? = null
                if (!isCardBindingError) {
                    if (error !is ApiException) {
                        // Any error that is neither CardBindingError nor ApiException is rethrown
                        // from here.
                        throw RuntimeException("Unsupported Exception type")
                    }
                    val invalidCode = error.apiErrors.firstOrNull { it.apiErrorType == ApiErrorType.INVALID_SMS_CODE }
                    val isInvalidCode = invalidCode != null
                    // isBusy stays true while the invalid code error is on screen, and
                    // PhoneNumberValidationResultHandler clears it once the user types again.
                    presenter.isBusy = isInvalidCode
                    message = if (isInvalidCode) {
                        ApiErrorFormatter.format(invalidCode!!, presenter.strings)
                    } else {
                        // Each error is formatted by a nested handler in mode 2 and joined with ",
                        // ". For example, two errors formatted as "A" and "B" give "A, B".
                        val errorFormatter = PhoneNumberValidationErrorHandler(presenter, 2)
                        error.apiErrors.joinToString(", ") { errorFormatter(it) as CharSequence }
                    }
                }

                // For CardBindingError the message stays null, so no error text is shown before
                // the activity closes.
                if (!message.isNullOrEmpty()) {
                    presenter.fragment?.showErrorMessage(message)
                }
                if (isCardBindingError) {
                    presenter.fragment?.let { fragment ->
                        val activity = fragment.host as PhoneNumberValidationActivity
                        val result = Intent().also {
                            it.putExtra("is_payment_error", true)
                        }
                        activity.setResult(Activity.RESULT_CANCELED, result)
                        activity.finish()
                    }
                } else if (presenter.isBusy) {
                    // After a wrong code, the counter grows and the field is emptied so the user
                    // retypes. The button state is left unchanged.
                    presenter.errorCode++
                    presenter.fragment?.setCode("")
                } else {
                    // For other API errors the button is re-enabled, so the same code can be
                    // submitted again.
                    presenter.fragment?.setButtonState(FabButtonState.ACTIVE)
                }
                Unit
            }
            2 -> {
                val it = p1 as RawApiErrorCode
                ApiErrorFormatter.format(it, presenter.strings)
            }
            3 -> {
                val error = p1 as ApiException
                val invalidCode = error.apiErrors.firstOrNull { it.apiErrorType == ApiErrorType.INVALID_SMS_CODE }
                val isInvalidCode = invalidCode != null
                // Unlike mode 1, an invalid code is shown inline on the input layout with a short
                // vibration instead of an error message.
                presenter.isBusy = isInvalidCode
                val strings = presenter.strings
                if (isInvalidCode) {
                    presenter.errorCode++
                    presenter.fragment?.let { fragment ->
                        val errorText = ApiErrorFormatter.format(invalidCode!!, strings)
                        fragment.binding.codeInputLayout.error = errorText
                        (fragment.host as ToolbarActivity).vibrateShort()
                    }

                    presenter.fragment?.setCode("")
                } else {
                    val messages = error.apiErrors.map { ApiErrorFormatter.format(it, strings) }

                    presenter.fragment?.showErrorMessage(messages.joinToString(", "))
                    presenter.fragment?.setButtonState(FabButtonState.ACTIVE)
                }
                Unit
            }
            else -> {
                // Unlike modes 1 and 3, this path changes neither the button state nor the code
                // field.
                val error = p1 as ApiException
                presenter.fragment?.showErrorMessage(error
                    .apiErrors
                    .map { ApiErrorFormatter.format(it, presenter.strings) }
                    .joinToString(", "))
                Unit
            }
        }
    }

}
