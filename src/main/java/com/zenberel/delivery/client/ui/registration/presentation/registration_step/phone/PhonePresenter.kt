/*
 * Drives the phone step. On first attach it fills in the title, subtitle, terms text and any known
 * number. After that, each edit is stored in the PhoneStepHost coordinator and sets the button to
 * ACTIVE or INACTIVE. On a button tap, a number equal to coordinator.verifiedPhone skips straight
 * to onCodeVerified. Any other number is validated by AuthProvider, and a signup SMS code is sent
 * only if validation succeeds. Failures are split: validation problems appear under the field,
 * while other API errors appear as a snackbar and leave the button usable.
 */
package com.zenberel.delivery.client.ui.registration.presentation.registration_step.phone

import android.annotation.SuppressLint

import app.analytics.Analytics

import appconfig.AppConfigProvider

import auth.AuthProvider

import com.zenberel.delivery.client.R
import com.zenberel.delivery.client.ui.registration.presentation.registration_step.FabButtonState

import app.api.error.ApiErrorFormatter

import app.analytics.events.PhoneValidationErrorEvent

import app.localization.Strings

import phone.PhoneFormat

import ru.mibetec.base.model.network.error.ApiException
import ru.mibetec.base.ui.base.BaseMoxyPresenter
import ru.mibetec.base.utils.observeOnMainCompletable
import ru.mibetec.base.utils.observeOnMainSingle
import ru.mibetec.client.model.auth.ValidationException
import ru.mibetec.client.model.shared.SmsRequestContext

internal class PhonePresenter(
    private val strings: Strings,
    private val coordinator: PhoneStepHost,
    private val authProvider: AuthProvider,
    private val appConfigProvider: AppConfigProvider,
    private val phoneFormatUtils: PhoneFormat,
    private val initialPhone: String?,
    private val customTitle: String?,
    private val customSubtitle: String?
) : BaseMoxyPresenter<PhoneView>() {

    /**
     * True while a validation error is shown under the field, so the next non-empty edit clears it
     * once.
     */
    private var hasInputError = false
    /**
     * Counts validation failures over this presenter's life; the count is sent with the analytics
     * event on success, so two rejected numbers followed by an accepted one report 2.
     */
    private var validationErrorCount: Int = 0

    //region Presenter
    @SuppressLint("CheckResult")
    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        // A custom title or subtitle from the arguments wins over the default strings.
        viewState.setTitle(customTitle ?: strings.getString(R.string.registration_step_phone_title))
        viewState.setSubtitle(customSubtitle ?: strings.getString(R.string.registration_step_phone_subtitle))
        initialPhone?.let { viewState.setUserInput(it) }
        // formatString fills the eula_url and privacy_policy_url placeholders from the server
        // config.
        viewState.setEulaText(
            strings.formatString(
                R.string.registration_step_phone_eula,
                mapOf(
                    "eula_url" to appConfigProvider.getAppServerConfig().eulaUrl,
                    "privacy_policy_url" to appConfigProvider.getAppServerConfig().privacyPolicyUrl
                )
            )
        )
        // Sets the number the coordinator already holds. It arrives after any initialPhone, so it
        // replaces that value.
        coordinator.phone.observeOnMainSingle().subscribe { phone ->
            viewState.setUserInput(phone)
        }
    }
    //endregion Presenter

    //region Interactor
    fun onTextEntered(text: String, maskFilled: Boolean) {
        // The error is kept when the field is emptied and cleared only once text is present again.
        if (hasInputError && text.isNotEmpty()) {
            viewState.clearInputError()
            hasInputError = false
        }
        // The button state is set only after the coordinator has stored the text; for example, a
        // partly typed number gives maskFilled false, so INACTIVE.
        coordinator.setPhone(text)
            .observeOnMainCompletable()
            .subscribe {
                viewState.setFabButtonState(
                    if (maskFilled) {
                        FabButtonState.ACTIVE
                    } else {
                        FabButtonState.INACTIVE
                    }
                )
            }
            .disposeBeforeDestroy()
    }

    fun onFabClicked() {
        // The stored number is read from the coordinator, not from the field, before deciding
        // whether an SMS is needed.
        coordinator.phone.observeOnMainSingle().subscribe { phone ->
            if (phone == coordinator.verifiedPhone) {
                coordinator.onCodeVerified()
            } else {
                verifyPhone(phone)
            }
        }.disposeBeforeDestroy()
    }

    fun linkClick(url: String) {
        // Only the suffix is checked, so a URL like doc.pdf?x=1 opens as an external link.
        if (url.endsWith(".pdf")) {
            viewState.openPdf(url)
        } else {
            viewState.openExternalUrl(url)
        }
    }
    //endregion Interactor

    //region Listener
    fun pdfOpenFailed() {
        viewState.showPdfViewers(
            strings.getString(R.string.registration_step_phone_pdf_error),
            strings.getString(R.string.registration_step_phone_pdf_view_in_store),
            strings.getString(R.string.registration_step_phone_pdf_cancel)
        )
    }
    //endregion Listener

    //region Private
    private fun verifyPhone(phone: String) {
        // If normalize returns null, an empty number is sent and the server's validation decides.
        val normalizedPhone = phoneFormatUtils.normalize(phone) ?: ""
        authProvider.validateRegistration(
            phoneNumber = normalizedPhone,
            password = null,
            name = null
        ).doOnSubscribe {
            // LOADING shows as soon as the chain is subscribed, before any network reply; because
            // andThen runs the SMS request only after validation completes, a rejected number
            // sends no code.
            viewState.setFabButtonState(FabButtonState.LOADING)
        }.andThen(
            authProvider.sendPhoneVerificationCode(
                phoneNumber = normalizedPhone,
                context = SmsRequestContext.SIGNUP
            )
        ).observeOnMainCompletable()
            .subscribe(
                {
                    // On success the button resets to INACTIVE before the coordinator moves on to
                    // the code step.
                    viewState.setFabButtonState(FabButtonState.INACTIVE)
                    coordinator.onVerificationCodeSent()
                    Analytics.trackEvent(PhoneValidationErrorEvent(validationErrorCount))
                },
                { error ->
                    hasInputError = false
                    val errors = when (error) {
                        is ApiException -> {
                            error.apiErrors.map { ApiErrorFormatter.format(it, strings) }
                        }
                        is ValidationException -> {
                            hasInputError = true
                            validationErrorCount++
                            error.errorTypes.map { it.message }
                        }
                        else -> {
                            throw RuntimeException("Unexpected type of exception in PhonePresenter")
                        }
                    }
                    // For example, two validation messages show as "a, b" under the field with the
                    // button INACTIVE until the text changes; API errors go to a snackbar with the
                    // button ACTIVE, so the user can retry.
                    if (hasInputError) {
                        viewState.showInputError(errors.joinToString(", "))
                        viewState.setFabButtonState(FabButtonState.INACTIVE)
                    } else {
                        viewState.showErrorMessage(errors.joinToString(", "))
                        viewState.setFabButtonState(FabButtonState.ACTIVE)
                    }
                }
            )
            .disposeBeforeDestroy()
    }
    //endregion Private
}
