/*
 * Runs a phone-and-password login screen: text callbacks keep the current phone, password and
 * their completeness flags, and switch the submit button on only when both are filled. Submitting
 * logs in through the auth provider, then sets analytic ids; on success it tracks a login event
 * and leaves, on failure it shows an error. Forgot-password opens the restore screen, first
 * requesting a recovery SMS code when a complete phone is known. The restore screen's result
 * writes its phone back into this screen. A completed restore also shows a success message and
 * goes back after two seconds. Every Rx subscription is tied to the presenter's lifetime through
 * disposeBeforeDestroy.
 */
package com.zenberel.delivery.client.login_ui.person

import app.analytics.Analytics
import auth.AuthProvider
import app.analytics.events.LoginEvent
import analytics.AnalyticIdentificationProvider
import io.reactivex.Completable
import io.reactivex.schedulers.Schedulers
import app.localization.Strings
import logging.Logger
import app.nav.ScreenRouter
import phone.PhoneFormat
import screen.ScreenFactory
import ru.mibetec.base.model.network.error.ApiErrorType
import ru.mibetec.base.model.network.error.ApiException
import ru.mibetec.base.ui.base.BaseMoxyPresenter
import ru.mibetec.base.utils.andThenDeferred
import ru.mibetec.base.utils.observeOnMainCompletable
import ru.mibetec.base.utils.withProgressCompletableDefaults
import ru.mibetec.client.model.shared.SmsRequestContext
import java.util.concurrent.TimeUnit

class LoginPersonPresenter(
    private val router: ScreenRouter,
    private val screenFactoryContract: ScreenFactory,
    private val strings: Strings,
    private val authProvider: AuthProvider,
    private val phoneFormatUtils: PhoneFormat,
    private val analyticIdentificationProvider: AnalyticIdentificationProvider,
) : BaseMoxyPresenter<LoginPersonMvpView>() {
    private var isPasswordVisible = false
    /**
     * Comes from the view's completeness flag, not from checking the text here.
     */
    private var isPhoneEntered = false
    private var currentPhoneText: String = ""
    private var passwordEntered = false
    private var currentPasswordText: String = ""

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        viewState.setPhoneHint(strings.getString(R.string.login_phone_hint))
        viewState.setPasswordHint(strings.getString(R.string.login_password_hint))
        viewState.setForgotPasswordText(strings.getString(R.string.login_forgot_password))
    }

    fun phoneTextChanged(text: String, isCompletePhone: Boolean) {
        currentPhoneText = text
        isPhoneEntered = isCompletePhone
        if (isCompletePhone && passwordEntered) {
            viewState.setSubmitActive()
        } else {
            viewState.setSubmitInactive()
        }
    }

    fun passwordTextChanged(text: String) {
        currentPasswordText = text
        // isBlank means whitespace-only input counts as no password, so "   " keeps submit
        // inactive.
        passwordEntered = !text.isBlank()
        if (isPhoneEntered && passwordEntered) {
            viewState.setSubmitActive()
        } else {
            viewState.setSubmitInactive()
        }
    }

    fun passwordVisibilityClick() {
        isPasswordVisible = !isPasswordVisible
        viewState.setPasswordVisibility(isPasswordVisible)
    }

    fun forgotPasswordClick() {
        // An incomplete phone is dropped, so the restore screen opens with null and no code is
        // requested.
        val phone = if (isPhoneEntered) currentPhoneText else null

        phone?.let {
            val context = SmsRequestContext.RECOVER_PASSWORD
            // The number is normalized only for the code request; an unparseable number falls back
            // to an empty string.
            authProvider.sendPhoneVerificationCode(phoneFormatUtils.normalize(it) ?: "", context)
                .observeOnMainCompletable()
                .withProgressCompletableDefaults(viewState::showLoading, viewState::hideLoading)
                .subscribe(
                    {
                        // The restore screen receives the raw entered text, not the normalized
                        // number.
                        navigateRestorePassword(it)
                    },
                    {
                        Logger.error(it) { "Failed to request code" }
                        viewState.showErrorMessage(strings.getString(R.string.connection_error))
                    }
                )
                .disposeBeforeDestroy()
        } ?: navigateRestorePassword(null)
    }

    fun submitClick() {
        // Repeats the button's enabling rule, so a click with incomplete input does nothing.
        if (isPhoneEntered && passwordEntered) {
            // The raw phone text is sent unnormalized; setAnalyticIds is subscribed only after
            // login completes, and a failure in either step reaches handleLoginError.
            authProvider.loginPerson(currentPhoneText, currentPasswordText)
                .andThenDeferred { analyticIdentificationProvider.setAnalyticIds() }
                .observeOnMainCompletable()
                .withProgressCompletableDefaults(viewState::showLoading, viewState::hideLoading)
                .subscribe(::onLoginSuccess, ::handleLoginError)
                .disposeBeforeDestroy()
        }
    }

    private fun handleLoginError(throwable: Throwable) {
        val errorMessageId = if (throwable is ApiException) {
            // Any INVALID_CREDENTIALS entry selects the wrong-password text; an ApiException with
            // other errors or an empty list falls back to the connection error.
            throwable.apiErrors.firstOrNull { it.apiErrorType == ApiErrorType.INVALID_CREDENTIALS }?.let {
                R.string.login_wrong_password
            } ?: R.string.connection_error
        } else {
            R.string.connection_error
        }
        viewState.showErrorMessage(strings.getString(errorMessageId))
        viewState.setSubmitInactive()
        viewState.hideLoading()
    }

    private fun navigateRestorePassword(phone: String?) {
        router.forward(
            screenFactoryContract.restorePasswordScreen(phone) {
                handleRestorePasswordResult(it)
            }
        )
    }

    /**
     * Only the two phone-carrying results act; any other result type is ignored.
     */
    private fun handleRestorePasswordResult(loginPersonResult: LoginPersonResult) = when (loginPersonResult) {
        is CancelledWithPhone -> phoneChangedByRestorePassword(loginPersonResult.phone)
        is CompletedWithPhone -> {
            phoneChangedByRestorePassword(loginPersonResult.phone)
            passwordChanged()
        }
        else -> Unit
    }

    private fun phoneChangedByRestorePassword(phone: String) {
        currentPhoneText = phone
        isPhoneEntered = true
        viewState.setPhoneText(phone)
    }

    // Shows the success message, then leaves the screen after a short delay.
    private fun passwordChanged() {
        viewState.showSuccessMessage(strings.getString(R.string.login_restore_password_success_message))
        // The timer ticks on the computation scheduler, so it is moved to the main thread before
        // navigating; disposal before destroy cancels the pending goBack.
        Completable.timer(2, TimeUnit.SECONDS, Schedulers.computation()).observeOnMainCompletable().subscribe {
            router.goBack()
        }.disposeBeforeDestroy()
    }

    private fun onLoginSuccess() {
        // The event is tracked before navigation, while the presenter is still attached.
        Analytics.trackEvent(LoginEvent.INSTANCE)
        router.goBack()
    }
}
