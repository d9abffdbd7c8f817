/*
 * Runs the name step of registration: it picks the title and description by the survey's user type
 * and stores each edit of the name in the shared flow data. On a button press it validates the
 * stored name, then registers with the stored phone, code and password. A successful registration
 * then submits the survey, sets analytics ids and hands control back to the flow. Failures split
 * three ways: an unverified phone sends the flow back to verification, validation errors mark the
 * input, and API errors show as a message. Any stream error shows a generic message instead.
 * hasInputError carries over between attempts until non-empty text is entered.
 */
package com.zenberel.delivery.client.ui.registration.presentation.registration_step.name

import app.analytics.Analytics
import app.analytics.events.LoginSilentEvent
import app.analytics.events.RegistrationEvent
import app.analytics.events.RegistrationNameSuccessEvent
import app.api.error.ApiErrorFormatter
import appconfig.AppConfigProvider
import auth.AuthProvider
import app.auth.session.AuthResult
import app.auth.session.Failure
import app.auth.session.Success
import com.zenberel.delivery.client.R
import com.zenberel.delivery.client.ui.registration.presentation.registration_step.FabButtonState
import analytics.AnalyticIdentificationProvider
import io.reactivex.Single
import app.localization.Strings
import phone.PhoneFormat
import ru.mibetec.base.model.network.error.ApiErrorType
import ru.mibetec.base.model.network.error.ApiException
import ru.mibetec.base.ui.base.BaseMoxyPresenter
import ru.mibetec.base.utils.resolveInCompletable
import ru.mibetec.base.utils.withSchedulers
import ru.mibetec.client.model.auth.ValidationException
import ru.mibetec.client.model.shared.survey.UserType
import app.survey.SurveyRepository

class NamePresenter(
    private val strings: Strings,
    private val coordinator: RegistrationFlowData,
    private val authProvider: AuthProvider,
    private val phoneFormatUtils: PhoneFormat,
    private val appConfigProvider: AppConfigProvider,
    private val surveyProvider: SurveyRepository,
    private val analyticIdentificationProvider: AnalyticIdentificationProvider
) : BaseMoxyPresenter<NameView>() {

    /**
     * Set by a validation failure and cleared only by later non-empty input; while it is set, any
     * failure text, API errors included, goes to the input error.
     */
    private var hasInputError = false
    /**
     * Counts validation failures over the presenter's lifetime and is sent with the success event
     * on every registration attempt.
     */
    private var validationErrorCount = 0

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()

        if (coordinator.survey?.userType == UserType.BUSINESS) {
            viewState.showTitle(strings.getString(R.string.name_title_1))
            viewState.showDescription(strings.getString(R.string.name_description_1))
        } else {
            viewState.showTitle(strings.getString(R.string.name_title_2))
            viewState.showDescription(strings.getString(R.string.name_description_2))
        }
        viewState.preloadSuccessfulRegistrationImage(appConfigProvider.getAppClientConfig().successfulRegistrationPopupImageUrl)

        // Fills the input with whatever name the flow data already holds.
        coordinator.userName
            .resolveInCompletable()
            .subscribe { viewState.setUserInput(it) }
            .disposeBeforeDestroy()
    }

    /**
     * The name comes from the flow data, not the view, so it is the last text stored by
     * onTextEntered.
     */
    fun onFabClicked() {
        coordinator.userName
            .subscribe { validateNameAndRegisterUser(it) }
            .disposeBeforeDestroy()
    }

    private fun validateNameAndRegisterUser(name: String) {
        // Only the name is validated, since the other two arguments are null; a failed validation
        // or any stream error reaches the error callback, which re-enables the button and shows
        // the generic message.
        authProvider.validateRegistration(null, null, name)
            .doOnSubscribe { viewState.setFabButtonState(FabButtonState.LOADING) }
            .andThen(Single.zip(coordinator.userName, coordinator.phone, { userName, phone -> userName to phone }))
            .flatMap { registerUserRequest(it.first, it.second) }
            .flatMap(this::resolveSurveyResult)
            .flatMap(this::analyticsIdentificationResult)
            .resolveInCompletable()
            .subscribe({
                handleRegistrationResult(name, it)
            }, {
                viewState.setFabButtonState(FabButtonState.ACTIVE)
                showRegistrationError()
            })
            .disposeBeforeDestroy()
    }

    fun onTextEntered(text: String) {
        // The error is cleared only on non-empty text, so emptying the field keeps it shown.
        if (hasInputError && text.isNotEmpty()) {
            viewState.clearInputError()
            hasInputError = false
        }
        // The button state is set only after the store completes: empty text gives INACTIVE,
        // anything else gives ACTIVE.
        coordinator.setUserName(text)
            .withSchedulers()
            .subscribe {
                viewState.setFabButtonState(if (text.isEmpty()) {
                    FabButtonState.INACTIVE
                } else {
                    FabButtonState.ACTIVE
                })
            }
            .disposeBeforeDestroy()
    }

    private fun registerUserRequest(userName: String, userPhone: String): Single<AuthResult> {
        // Tracked on each attempt before the request, with the failure count so far.
        Analytics.trackEvent(RegistrationNameSuccessEvent(validationErrorCount))

        // A null here throws inside flatMap, so the stream errors and the generic message is
        // shown.
        val verificationCode = coordinator.verificationCode!!
        val password = coordinator.password!!
        // A phone that fails normalization is sent as an empty string.
        val normalizedPhone = phoneFormatUtils.normalize(userPhone) ?: ""
        return authProvider.registerPerson(normalizedPhone, verificationCode, password, userName)
    }

    /**
     * A Failure passes straight through, and so does a Success when there is no survey.
     */
    private fun resolveSurveyResult(result: AuthResult): Single<AuthResult> {
        return when (result) {
            is Failure -> Single.just(result)
            // The survey is submitted only after a successful registration, retrying on errors
            is Success -> coordinator.survey?.let {
                // Up to three retries; a submission that still fails is dropped, so the registration
                // result goes on.
                surveyProvider.submitSurvey(it).retry(3).onErrorComplete().andThen(Single.just(result))
            } ?: Single.just(result)
        }
    }

    /**
     * This also runs for Failure results, which pass through unchanged.
     */
    private fun analyticsIdentificationResult(result: AuthResult): Single<AuthResult> {
        // An identification error is ignored, since registration already succeeded.
        return analyticIdentificationProvider.setAnalyticIds().onErrorComplete().andThen(Single.just(result))
    }

    private fun handleRegistrationResult(userName: String, result: AuthResult) {
        when (result) {
            is Success -> {
                // A new account and a silent login take different events, but both continue the
                // flow.
                if (result.isUserCreated) {
                    Analytics.trackEvent(RegistrationEvent.INSTANCE)
                } else {
                    Analytics.trackEvent(LoginSilentEvent.INSTANCE)
                }
                viewState.setFabButtonState(FabButtonState.INACTIVE)
                viewState.hideKeyboard()
                coordinator.onUserRegistered(userName)
            }
            is Failure -> {
                // An unverified phone is checked first, because it ends handling before the error
                // text is built.
                if (result.error != null
                    && checkForPhoneIsNotVerifiedError(result.error)) {
                    return
                }

                // Any other error type, and a null error too, falls to the else branch and throws.
                val errors = when (result.error) {
                    is ApiException -> result.error.apiErrors.map { ApiErrorFormatter.format(it, strings) }
                    is ValidationException -> {
                        hasInputError = true
                        validationErrorCount++
                        result.error.errorTypes.map { it.message }
                    }
                    else -> throw RuntimeException("Unexpected type of exception in ${this.javaClass.simpleName}")
                }

                // For example, two validation messages become "a, b" as an input error with the
                // button INACTIVE. An API error alone is shown as a message with the button
                // ACTIVE, so the user can retry.
                if (hasInputError) {
                    viewState.showInputError(errors.joinToString())
                    viewState.setFabButtonState(FabButtonState.INACTIVE)
                } else {
                    viewState.showErrorMessage(errors.joinToString())
                    viewState.setFabButtonState(FabButtonState.ACTIVE)
                }
            }
        }
    }

    /**
     * A true result means the view and the flow have already been updated, so the caller must stop
     * there.
     */
    private fun checkForPhoneIsNotVerifiedError(it: Throwable): Boolean {
        if (it !is ApiException) {
            return false
        }

        if (it.apiErrors.any { errorResult ->
                errorResult.apiErrorType == ApiErrorType.PHONE_IS_NOT_VERIFIED
            }) {
            viewState.setFabButtonState(FabButtonState.INACTIVE)
            viewState.showErrorMessage(strings.getString(R.string.name_error_message))
            coordinator.onVerificationRequired()
            return true
        }

        return false
    }

    private fun showRegistrationError() {
        viewState.showErrorMessage(strings.getString(R.string.orders_list_flow_fail_message_1))
    }
}
