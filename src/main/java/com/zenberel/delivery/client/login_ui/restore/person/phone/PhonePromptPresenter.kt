/*
 * Handles the phone step of password recovery. It tracks the latest phone text and whether that
 * text is complete, and enables or disables submit to match. On submit it asks AuthRepository to
 * send a verification code with the RECOVER_PASSWORD context. While the request runs, the view
 * shows progress with submit greyed out. Success passes the phone text to the coordinator through
 * notifyPhoneEntered, while failure logs the error and shows a message.
 */
package com.zenberel.delivery.client.login_ui.restore.person.phone

import auth.AuthProvider
import app.auth.session.AuthRepository
import app.localization.Strings
import app.localization.TranslationStrings
import com.zenberel.delivery.client.R
import logging.Logger
import phone.PhoneFormat
import ru.mibetec.base.ui.base.BaseMoxyPresenter
import ru.mibetec.base.utils.observeOnMainCompletable
import ru.mibetec.base.utils.withProgressCompletableDefaults
import ru.mibetec.client.model.shared.SmsRequestContext

class PhonePromptPresenter(
    val strings: Strings,
    val coordinator: PhonePromptListener,
    val authProvider: AuthProvider,
    val phoneFormatUtils: PhoneFormat
) : BaseMoxyPresenter<PhonePromptMvpView>() {

    /**
     * Starts false, so submitClick does nothing until phoneTextChanged reports a complete phone.
     */
    private var isPhoneEntered = false
    private var currentPhoneText: String = ""

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        // Casts strings to TranslationStrings, so any other Strings implementation makes this
        // throw ClassCastException.
        viewState.setTitle((strings as TranslationStrings).getString(R.string.phone_prompt_title))
        viewState.setSubtitle((strings as TranslationStrings).getString(R.string.phone_prompt_subtitle))
    }

    fun onBackPressed() {
        coordinator.onPhoneBackPress()
    }

    /**
     * Stores the raw text as given; normalization happens only at submit time.
     */
    fun phoneTextChanged(text: String, isCompletePhone: Boolean) {
        currentPhoneText = text
        isPhoneEntered = isCompletePhone
        if (isCompletePhone) {
            viewState.setSubmitActive()
        } else {
            viewState.setSubmitInactive()
        }
    }

    fun submitClick() {
        // If normalize returns null, an empty string is sent instead. Results are observed on the
        // main thread, and the subscription is disposed before the presenter is destroyed.
        if (!isPhoneEntered) return
        (authProvider as AuthRepository).sendPhoneVerificationCode(
            phoneFormatUtils.normalize(currentPhoneText).orEmpty(),
            SmsRequestContext.RECOVER_PASSWORD
        )
            .observeOnMainCompletable()
            .withProgressCompletableDefaults(
                {
                    // The first step shows progress and greys out the button while the request is
                    // in flight.
                    viewState.showLoading()
                    viewState.setSubmitInactive()
                },
                {
                    // The second step undoes the first by restoring the icon and the active
                    // background.
                    viewState.hideLoading()
                    viewState.setSubmitActive()
                }
            )
            .subscribe(
                { notifyPhoneEntered(this) },
                { handleSubmitError(it) }
            )
            .disposeBeforeDestroy()
    }

    /**
     * Shows the same translated message whatever the error was; the error itself goes only to the
     * log.
     */
    private fun handleSubmitError(error: Throwable) {
        Logger.logError(error, message = { "Failed to request code" })
        viewState.showErrorMessage((strings as TranslationStrings).getString(R.string.orders_list_flow_fail_message_1))
    }

    companion object {
        // Also invoked through PresenterAction once the code request completes.
        @JvmStatic
        fun notifyPhoneEntered(presenter: PhonePromptPresenter) {
            // Reads currentPhoneText when called, not when submit was tapped. An edit made while
            // the request was running is therefore the text the coordinator receives.
            presenter.coordinator.onPhoneEntered(presenter.currentPhoneText)
        }
    }
}
