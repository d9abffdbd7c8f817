/*
 * Drives the registration password step. Typed text is copied into PasswordStepData, and the FAB
 * is enabled only for non-blank text. A FAB tap validates the password through AuthProvider, then
 * gets a survey, stores it, tells the coordinator the password is set and logs analytics. Failures
 * go either to an inline field error or to a snackbar. The password must already be stored by
 * onTextEntered before onFabClicked runs, because onFabClicked force-unwraps it.
 */
package com.zenberel.delivery.client.ui.registration.presentation.registration_step.password

import app.analytics.Analytics
import app.analytics.events.PasswordSetEvent
import app.api.error.ApiErrorFormatter
import auth.AuthProvider
import app.localization.Strings
import app.survey.SurveyRepository
import appconfig.AppConfigProvider
import com.zenberel.delivery.client.ui.registration.presentation.registration_step.FabButtonState
import io.reactivex.Single
import ru.mibetec.base.model.network.error.ApiException
import ru.mibetec.base.ui.base.BaseMoxyPresenter
import ru.mibetec.base.utils.ValueHolder
import ru.mibetec.base.utils.observeOnMain
import ru.mibetec.client.model.auth.ValidationException
import ru.mibetec.model.survey.local.Survey

class PasswordPresenter(private val strings: Strings,
                        private val coordinator: PasswordStepData,
                        private val authProvider: AuthProvider,
                        private val appConfigProvider: AppConfigProvider,
                        private val surveyProvider: SurveyRepository): BaseMoxyPresenter<PasswordView>() {
    /**
     * Set by a ValidationException and cleared by the next non-empty text; it selects the inline
     * error path.
     */
    private var hasInputError = false
    /**
     * Counts validation failures over this presenter's life and is sent with PasswordSetEvent on
     * success.
     */
    private var validationErrorCount = 0
    /**
     * Toggled on each eye tap; it starts false to match the hidden input.
     */
    private var isPasswordVisible = false

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        // Restores a previously stored password, or an empty field when none is stored.
        viewState.setUserInput(coordinator.password ?: "")
    }

    fun onTextEntered(text: String) {
        // Emptying the field leaves the error shown; only non-empty text clears it.
        if (hasInputError && text.isNotEmpty()) {
            viewState.clearInputError()
            hasInputError = false
        }

        coordinator.password = text
        // Whitespace such as "  " is stored but still gives INACTIVE.
        val fabButtonState = if (text.isNotBlank()) {
            FabButtonState.ACTIVE
        } else {
            FabButtonState.INACTIVE
        }
        viewState.setFabButtonState(fabButtonState)
    }

    fun onPasswordVisibilityClicked() {
        isPasswordVisible = !isPasswordVisible
        viewState.setPasswordInputVisibility(isPasswordVisible)
    }

    fun onFabClicked() {
        // The force-unwrap relies on the fragment calling this only when ACTIVE, which requires
        // earlier non-blank input.
        authProvider.validateRegistration(null, coordinator.password!!, null)
                .andThen(prepareSurvey())
                .observeOnMain()
                .doOnSubscribe {
                    // LOADING is shown on subscribe, which makes the fragment ignore further taps
                    // until a result arrives.
                    viewState.setFabButtonState(FabButtonState.LOADING)
                }
                .subscribe(
                        { surveyHolder ->
                            viewState.setFabButtonState(FabButtonState.INACTIVE)
                            // The survey can be null when surveys are disabled or loading failed.
                            coordinator.survey = surveyHolder.value
                            coordinator.onPasswordSet()
                            Analytics.trackEvent(PasswordSetEvent(validationErrorCount))
                        },
                        { error ->
                            val errorList = when (error) {
                                is ApiException -> error.apiErrors.map { ApiErrorFormatter.format(it, strings) }
                                is ValidationException -> {
                                    hasInputError = true
                                    validationErrorCount++
                                    error.errorTypes.map { it.message }
                                }
                                else -> throw RuntimeException("Unexpected type of exception in ${this::class.java.simpleName}")
                            }

                            // Messages are joined with ", ", so "a" and "b" become "a, b". A
                            // validation error stays inline with the FAB INACTIVE until the user
                            // edits. An API error shows a snackbar and leaves the FAB ACTIVE so
                            // the user can retry.
                            if (hasInputError) {
                                viewState.showInputError(errorList.joinToString(", "))
                                viewState.setFabButtonState(FabButtonState.INACTIVE)
                            } else {
                                viewState.showErrorMessage(errorList.joinToString(", "))
                                viewState.setFabButtonState(FabButtonState.ACTIVE)
                            }
                        }
                )
                .disposeBeforeDestroy()
    }

    /**
     * A survey already held by the coordinator is reused without loading. Otherwise one is loaded
     * only when the flag allows it, and a failed load yields an empty holder so registration still
     * proceeds.
     */
    private fun prepareSurvey(): Single<ValueHolder<Survey?>> {
        val survey = coordinator.survey
        return when {
            survey != null -> {
                Single.just(ValueHolder(coordinator.survey))
            }

            // If the key is missing from the config, the default is true, so the survey is loaded.
            appConfigProvider.getAppClientConfig().getBoolean("is_survey_enabled_in_registration", true) -> {
                surveyProvider.loadSurvey().onErrorReturnItem(ValueHolder(null))
            }

            else -> Single.just(ValueHolder(null))
        }
    }
}
