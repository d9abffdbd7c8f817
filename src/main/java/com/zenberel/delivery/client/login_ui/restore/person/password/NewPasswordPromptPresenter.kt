/*
 * Handles entering a new password: it tracks the typed text and visibility toggle, and sends the
 * password with the phone through AuthProvider. Text changes are trimmed and stored, and they
 * switch submit between active and inactive. submitClick sends the request only when
 * passwordTextChanged has already stored non-blank text. A successful change refreshes the user
 * and then notifies the coordinator. A failure is turned into one of several localized messages.
 */
package com.zenberel.delivery.client.login_ui.restore.person.password

import auth.AuthProvider
import app.localization.Strings
import app.api.error.ApiParameterErrorTypeResolver
import com.zenberel.delivery.client.R
import logging.Logger
import com.google.gson.JsonNull
import com.google.gson.JsonObject
import io.reactivex.Single
import ru.mibetec.base.model.network.error.ApiErrorType
import ru.mibetec.base.model.network.error.ApiException
import ru.mibetec.base.model.network.error.ApiParameterErrorType
import ru.mibetec.base.ui.base.BaseMoxyPresenter
import ru.mibetec.base.utils.observeOnMainCompletable
import ru.mibetec.base.utils.withProgressCompletableDefaults

class NewPasswordPromptPresenter(
    val authProvider: AuthProvider,
    val phone: String,
    val strings: Strings,
    val coordinator: NewPasswordPromptListener,
) : BaseMoxyPresenter<NewPasswordPromptView>() {

    /**
     * These fields are shared between passwordTextChanged, submitClick and
     * passwordVisibilityClick; all start empty or false, so submit does nothing until text
     * arrives.
     */
    private var isPasswordVisible = false
    private var isPasswordOk = false
    private var currentPasswordText = ""

    /**
     * Runs once per presenter, on the first view attach, so title and subtitle are set a single
     * time.
     */
    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        viewState.setTitle(strings.getString(R.string.new_password_prompt_title))
        viewState.setSubtitle(strings.getString(R.string.new_password_prompt_subtitle))
    }

    fun onBackPressed() {
        coordinator.onPasswordBackPress()
    }

    fun passwordTextChanged(text: String) = viewState.run {
        hideInputError()
        // The trimmed text is what gets sent: "  abc " becomes "abc", and "   " becomes "", which
        // makes isPasswordOk false.
        currentPasswordText = text.trim()
        isPasswordOk = !currentPasswordText.isBlank()
        if (isPasswordOk) {
            setSubmitActive()
        } else {
            setSubmitInactive()
        }
    }

    fun submitClick() {
        if (isPasswordOk) {
            changePassword()
        } else {
            // Without valid text no request is made; the button is only shown inactive again.
            viewState.setSubmitInactive()
        }
    }

    fun passwordVisibilityClick() = viewState.run {
        // The flag starts false, so the first click makes the password visible.
        isPasswordVisible = !isPasswordVisible
        setPasswordVisibility(isPasswordVisible)
    }

    fun changePassword() {
        // refreshUser starts only after the password change completes. onErrorComplete turns a
        // refresh failure into completion, so onPasswordSet still runs.
        authProvider
            .changePersonPassword(phoneNumber = phone, password = currentPasswordText)
            .observeOnMainCompletable()
            .withProgressCompletableDefaults(
                showProgress = viewState::showLoading,
                hideProgress = viewState::hideLoading
            )
            .andThen(
                Single.defer {
                    // Single.defer delays refreshUser() until this source is subscribed, not when
                    // the chain is built. Its failures are logged here.
                    authProvider.refreshUser()
                        .doOnError { e -> Logger.error(e) { "Failed to update user" } }
                }.ignoreElement().onErrorComplete()
            )
            .subscribe(
                { coordinator.onPasswordSet() },
                { e ->
                    Logger.error(e) { "Failed to change password" }
                    // Any error that is not an ApiException leaves both branches empty and ends in
                    // the generic message 4.
                    val apiError = e as? ApiException
                    val parameterErrors: List<ApiParameterErrorType>? = apiError
                        ?.parameterErrors
                        ?.let {
                            // JsonNull gives an empty list, which takeIf turns into null, so the
                            // apiErrors branch is used. Each value of a JsonObject is resolved by
                            // code, and any other JSON shape counts as UNKNOWN.
                            when (it) {
                                is JsonNull -> emptyList()
                                is JsonObject -> {
                                    it.asJsonObject.entrySet()
                                        .map { entry -> ApiParameterErrorTypeResolver.fromCode(entry.value.asString) }
                                }
                                else -> listOf(ApiParameterErrorType.UNKNOWN)
                            }
                        }
                        ?.takeIf { it.isNotEmpty() }
                    val message = if (parameterErrors != null) {
                        when {
                            // Reuse is checked before easiness, so if both are present the reuse
                            // message wins. Other codes, such as UNKNOWN, fall to message 4.
                            parameterErrors.contains(ApiParameterErrorType.INVALID_PASSWORD_REUSED) ->
                                strings.getString(R.string.new_password_prompt_1)
                            parameterErrors.contains(ApiParameterErrorType.INVALID_PASSWORD_EASY) ->
                                strings.getString(R.string.new_password_prompt_2)
                            else -> strings.getString(R.string.new_password_prompt_4)
                        }
                    } else {
                        // Without parameter errors, only NOT_REGISTERED among the API errors gets
                        // its own message 3.
                        val errors = apiError?.apiErrors ?: emptySet()
                        when {
                            errors.map { it.apiErrorType }.contains(ApiErrorType.NOT_REGISTERED) ->
                                strings.getString(R.string.new_password_prompt_3)
                            else ->
                                strings.getString(R.string.new_password_prompt_4)
                        }
                    }
                    // Every failure ends in a snackbar. The request is not retried, and the
                    // coordinator is not told.
                    viewState.showErrorMessage(message)
                }
            )
            .disposeBeforeDestroy()
    }
}
