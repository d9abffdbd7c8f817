/*
 * Drives the top-up email screen. On first attach it sets the title and subtitle, it turns the
 * submit button on or off as the user types, and on submit it checks the address locally before
 * sending it through authProvider.editProfile. A success hands control to the coordinator through
 * emailSet. A failure is turned into an input error message by onSubmitError, which the
 * companion's static forms also reach.
 */
package ru.mibetec.client.ui.top_up.email

import auth.AuthProvider
import app.editparams.EmailEditParams
import app.localization.Strings
import moxy.InjectViewState
import ru.mibetec.base.model.network.error.ApiErrorType
import ru.mibetec.base.model.network.error.ApiException
import ru.mibetec.base.ui.base.BaseMoxyPresenter
import ru.mibetec.base.utils.isValidEmail
import ru.mibetec.base.utils.withProgressSingleDefaults
import ru.mibetec.client.ui.top_up.EmailSetListener
import ru.mibetec.client.ui.top_up.R
import ru.mibetec.client.model.auth.local.User

@InjectViewState
class TopUpEmailPresenter(
    private val coordinator: EmailSetListener,
    private val strings: Strings,
    private val authProvider: AuthProvider,
) : BaseMoxyPresenter<TopUpEmailView>() {

    fun backClick() {
        coordinator.backClick()
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        viewState.setTitle(strings.getString(R.string.top_up_email_title))
        viewState.setSubTitle(strings.getString(R.string.top_up_email_message))
    }

    fun onTextEntered(text: String) {
        // Any earlier error is cleared on every keystroke, so a server message shown by
        // onSubmitError disappears as soon as the text changes.
        viewState.clearInputError()
        val valid = text.isValidEmail()
        if (valid) {
            viewState.setFabActive()
        } else {
            viewState.setFabInactive()
        }
    }

    fun submitClick(email: String) {
        val emailValid = email.isValidEmail()
        if (!emailValid) {
            // Local validation stops here, so no request is sent for a malformed address.
            viewState.showInputError(strings.getString(R.string.top_up_email_error_invalid_format))
            return
        }

        // The button state during the request is passed to withProgressSingleDefaults as
        // setFabLoading and setFabActive, and disposeBeforeDestroy ties the subscription to the
        // presenter's destruction.
        authProvider.editProfile(EmailEditParams(email))
            .withProgressSingleDefaults(viewState::setFabLoading, viewState::setFabActive)
            .subscribe({ user -> coordinator.emailSet() }) { e -> onSubmitError(e) }
            .disposeBeforeDestroy()
    }

    private fun onSubmitError(e: Throwable) {
        val apiException = e as ApiException
        // The checks run in order, so a response that lists both INVALID_PARAMETERS and
        // NO_CONNECTION shows the invalid-email message and disables the button. Any other error
        // falls through to the generic message.
        if (apiException.apiErrors.any { it.apiErrorType == ApiErrorType.INVALID_PARAMETERS }) {
            viewState.setFabInactive()
            viewState.showInputError(strings.getString(R.string.top_up_email_error_invalid_email))
            return
        }
        if (apiException.apiErrors.any { it.apiErrorType == ApiErrorType.NO_CONNECTION }) {
            viewState.showInputError(strings.getString(R.string.error_no_connection))
            return
        }
        viewState.showInputError(strings.getString(R.string.error_something_went_wrong))
    }

    /** Static forms of the profile-edit callbacks, as TopUpEmailPresenterCallback calls them. */
    companion object {
        @JvmStatic
        fun onUserLoaded(presenter: TopUpEmailPresenter, user: User): Any = presenter.coordinator.emailSet()

        @JvmStatic
        fun onUserLoadFailed(presenter: TopUpEmailPresenter, error: Throwable): Any = presenter.onSubmitError(error)
    }
}
