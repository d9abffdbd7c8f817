/*
 * Checks the email typed on the prompt screen and, once it is valid, hands it to the
 * onEmailSelected callback and leaves the screen. emailTextChanged stores the latest text and its
 * validity, and submitClick later reads both.
 */
package com.zenberel.delivery.client.login_ui.restore.store.email

import app.localization.Strings
import app.nav.ScreenRouter

import com.zenberel.delivery.client.R
import ru.mibetec.base.ui.base.BaseMoxyPresenter
import ru.mibetec.base.utils.isValidEmail

class EmailPromptPresenter(
    val strings: Strings,
    val onEmailSelected: (email: String) -> Unit,
    val router: ScreenRouter
) : BaseMoxyPresenter<EmailPromptView>() {

    private var currentEmailText = ""

    private var isEmailEntered = false

    fun emailTextChanged(text: String) {
        currentEmailText = text
        // Validity is recomputed on every change, so deleting one character from a valid address
        // makes submit inactive again.
        isEmailEntered = text.isValidEmail()

        if (isEmailEntered) {
            viewState.setSubmitActive()
        } else {
            viewState.setSubmitInactive()
        }
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()

        viewState.setTitle(strings.getString(R.string.email_prompt_title))
        viewState.setSubtitle(strings.getString(R.string.email_prompt_subtitle))
        viewState.setEmailHint(strings.getString(R.string.email_prompt_email_hint))
    }

    fun submitClick() {
        // The inactive button still reaches this method; this flag, not the button's look, stops
        // an invalid email.
        if (isEmailEntered) {
            onEmailSelected(currentEmailText)
            router.goBack()
        }
    }

    fun onBackPressed() {
        router.goBack()
    }
}
