/*
 * Handles the result of each step of phone-code verification as an RxJava completion callback,
 * with the integer action choosing the step. Action 1 runs after the code is accepted. In quick
 * registration it logs in with the server response, refreshes the app config, switches to the io
 * scheduler to refresh bank cards, and subscribes a new instance with action 0 for the result.
 * Otherwise it records an analytics event and returns the number at once. Action 0 confirms and
 * returns the number flagged true. Any other value restarts the resend timer. Every step reads and
 * drives the presenter's fields and its optional fragment.
 */
package com.zenberel.delivery.client.ui.phone_number_validation

import app.analytics.Analytics
import app.analytics.events.OrderFormPhoneVerificationSuccessEvent
import app.scheduling.AppSchedulers
import app.util.showSnackbar
import com.zenberel.delivery.client.R
import com.zenberel.delivery.client.ui.registration.presentation.registration_step.FabButtonState
import io.reactivex.Completable
import io.reactivex.functions.Action
import ru.mibetec.base.utils.observeOnMainCompletable
import ru.mibetec.client.model.shared.snackbars.SnackbarStyle

class PhoneNumberValidationAction(
    val presenter: PhoneNumberValidationPresenter,
    val action: Int
) : Action {

    override fun run() {
        when (action) {
            1 -> { // Successfully validated
                presenter.apply {
                    if (isQuickRegistration) {
                        // A number that fails to normalize is still sent, as an empty string.
                        val normalizedPhone = phoneFormatUtils.normalize(phoneNumber) ?: ""
                        phoneNumberValidationProvider
                            .quickRegistration(normalizedPhone)
                            .flatMapCompletable { response -> authProvider.login(response) }
                            .observeOnMainCompletable()
                            .andThen(Completable.defer { appConfigProvider.refreshAppServerConfig().ignoreElement() })
                            .observeOn(AppSchedulers.ioScheduler)
                            .andThen(Completable.defer { bankCardProvider.refreshCards().ignoreElement() })
                            .observeOnMainCompletable()
                            .subscribe(PhoneNumberValidationAction(this, 0)) {
                                // Any failure in the chain only re-enables the button, so the user
                                // can submit again; no message is shown here.
                                fragment?.setButtonState(FabButtonState.ACTIVE)
                            }
                    } else {
                        Analytics.trackEvent(OrderFormPhoneVerificationSuccessEvent(errorCode))
                        // The button is disabled before the result goes back, so it cannot be
                        // submitted twice; false marks that no quick registration took place.
                        fragment?.setButtonState(FabButtonState.INACTIVE)
                        fragment?.returnResult(phoneNumber, false)
                    }
                }
            }
            0 -> { // Quick registration finished
                presenter.apply {
                    fragment?.run {
                        // Reached only after login and both refreshes have completed.
                        showSnackbar(strings.getString(R.string.kioda_registration_prolonged), SnackbarStyle.SUCCESS)
                        setButtonState(FabButtonState.INACTIVE)
                        returnResult(phoneNumber, true)
                    }
                }
            }
            else -> presenter.startResendTimer()
        }
    }
}
