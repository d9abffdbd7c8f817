/*
 * Runs the store login screen. It tracks the email and password fields, turns submit on only for a
 * valid email plus a non-blank password, toggles password visibility and sends login and
 * password-recovery requests. The text handlers fill fields that submitClick and
 * forgotPasswordClick then read, so input must arrive before those clicks act. Each request is a
 * Completable observed on the main thread, shows loading while it runs and is disposed before
 * destroy. Its results and the email from the forgot-password screen are handled by the
 * companion's static functions.
 */
package com.zenberel.delivery.client.login_ui.store

import app.analytics.Analytics
import auth.AuthProvider
import app.analytics.events.LoginEvent
import analytics.AnalyticIdentificationProvider
import app.localization.Strings
import com.zenberel.delivery.client.R
import logging.Logger
import app.nav.ScreenRouter
import ru.mibetec.base.model.network.error.ApiErrorType
import ru.mibetec.base.model.network.error.ApiException
import ru.mibetec.base.ui.base.BaseMoxyPresenter
import ru.mibetec.base.utils.DeferredCompletable
import ru.mibetec.base.utils.isValidEmail
import ru.mibetec.base.utils.observeOnMainCompletable
import ru.mibetec.base.utils.withProgressCompletableDefaults

class LoginStorePresenter(
    private val router: ScreenRouter,
    private val screenFactoryContract: LoginStoreContract,
    private val strings: Strings,
    private val authProvider: AuthProvider,
    private val analyticIdentificationProvider: AnalyticIdentificationProvider
) : BaseMoxyPresenter<LoginStoreView>() {

    /**
     * This is the raw field text, sent as-is to login and recovery, so it is only usable once
     * isEmailEntered is true.
     */
    private var currentEmailText = ""
    /**
     * This is true after isValidEmail passes, or after onForgotPasswordEmail sets it without that
     * check.
     */
    private var isEmailEntered = false
    private var isPasswordVisible = false
    private var currentPasswordText = ""
    /**
     * A whitespace-only password such as "  " is blank, so it leaves this false and submit
     * inactive.
     */
    private var passwordEntered = false

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        viewState.setEmailHint(strings.getString(R.string.login_store_email_hint))
        viewState.setPasswordHint(strings.getString(R.string.login_store_password_hint))
        viewState.setForgotPasswordText(strings.getString(R.string.login_store_forgot_password_text))
    }

    fun emailTextChanged(text: String) {
        currentEmailText = text
        isEmailEntered = text.isValidEmail()
        // Both handlers apply the same rule: a valid email with an empty password gives inactive,
        // and only both together give active.
        if (isEmailEntered && passwordEntered) {
            viewState.setSubmitActive()
        } else {
            viewState.setSubmitInactive()
        }
    }

    fun passwordTextChanged(text: String) {
        currentPasswordText = text
        passwordEntered = text.isNotBlank()
        if (isEmailEntered && passwordEntered) {
            viewState.setSubmitActive()
        } else {
            viewState.setSubmitInactive()
        }
    }

    fun passwordVisibilityClick() {
        // Visibility starts hidden (false), and each click flips it.
        isPasswordVisible = !isPasswordVisible
        viewState.setPasswordVisibility(isPasswordVisible)
    }

    fun forgotPasswordClick() {
        // A valid typed email gets the recovery request at once, with no extra screen.
        if (isEmailEntered) {
            requestRestorationEmail()
        } else {
            // Without a valid email, ask for it on a separate screen first
            router.forward(screenFactoryContract.forgotPasswordScreen { email ->
                onForgotPasswordEmail(this, email)
            })
        }
    }

    fun requestRestorationEmail() {
        // ignoreElement drops the response value, so only success or failure reaches the handlers.
        authProvider.requestStorePasswordRecovery(currentEmailText)
            .ignoreElement()
            .observeOnMainCompletable()
            .withProgressCompletableDefaults(
                showProgress = viewState::showLoading,
                hideProgress = viewState::hideLoading
            ).subscribe(
                {
                    viewState.showSuccessMessage(strings.getString(R.string.login_store_success_message))
                },
                {
                    // The error handler takes this presenter explicitly because it is static.
                    handleRestorationError(this, it)
                }
            )
            .disposeBeforeDestroy()
    }

    fun submitClick() {
        // A click while either input is invalid does nothing.
        if (isEmailEntered && passwordEntered) {
            // Analytics identification follows only after login completes, and a failure in either
            // step goes to handleSubmitError.
            authProvider.loginStore(currentEmailText, currentPasswordText)
                .andThen(DeferredCompletable { analyticIdentificationProvider.setAnalyticIds() })
                .observeOnMainCompletable()
                .withProgressCompletableDefaults(
                    showProgress = viewState::showLoading,
                    hideProgress = viewState::hideLoading
                ).subscribe(
                    {
                        // The login event is tracked and the screen closed only when both steps
                        // succeed.
                        Analytics.trackEvent(LoginEvent.INSTANCE)
                        router.goBack()
                    },
                    {
                        handleSubmitError(this, it)
                    }
                ).disposeBeforeDestroy()
        }
    }

    // The store login's callbacks, static under the names that LoginStoreFunction calls; the
    // presenter's own chains run through them as well.
    companion object {
        @JvmStatic
        fun onForgotPasswordEmail(presenter: LoginStorePresenter, email: String): Any = with(presenter) {
            currentEmailText = email
            // The address from the other screen is marked as entered without running isValidEmail.
            isEmailEntered = true
            // The field is updated to show the chosen address before the request is sent.
            viewState.setEmailText(email)
            requestRestorationEmail()
        }

        @JvmStatic
        fun handleRestorationError(presenter: LoginStorePresenter, it: Throwable): Any = with(presenter) {
            viewState.showErrorMessage(strings.getString(R.string.login_store_error_message))
            Logger.e { "Failed to request store password recovery" }
        }

        @JvmStatic
        fun handleSubmitError(presenter: LoginStorePresenter, it: Throwable): Any = with(presenter) {
            // The credentials message is used only for an ApiException that lists
            // INVALID_CREDENTIALS among its apiErrors, and every other failure gets the generic
            // message.
            val requestError = if (it is ApiException && it.apiErrors.any { apiError ->
                    apiError.apiErrorType == ApiErrorType.INVALID_CREDENTIALS
                }
            ) {
                R.string.login_store
            } else {
                R.string.orders_list_flow_fail_message_1
            }

            viewState.showErrorMessage(strings.getString(requestError))
            // Submit stays off after a failure until the next text change re-checks the inputs.
            viewState.setSubmitInactive()
            viewState.hideLoading()
        }
    }
}
