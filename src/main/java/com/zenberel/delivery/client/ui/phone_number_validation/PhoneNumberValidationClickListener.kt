/*
 * Handles taps on the phone number validation screen, choosing one action from the integer given
 * at construction: request a new code, go back, or confirm the entered code. The resend path
 * normalizes the presenter's phone number and subscribes to the validation provider's Completable
 * on the main thread. The disposable is kept in the presenter's disposables.
 */
package com.zenberel.delivery.client.ui.phone_number_validation

import android.view.View
import com.zenberel.delivery.client.ui.orders.compose.confirmation.ZenreRixConfirmationCallbackAdapter
import com.zenberel.delivery.client.ui.registration.presentation.registration_step.FabButtonState
import ru.mibetec.base.utils.observeOnMainCompletable

class PhoneNumberValidationClickListener(
    val fragment: PhoneNumberValidationFragment,
    val startButtonClickListener: Int
) : View.OnClickListener {
    override fun onClick(view: View?) {
        // 0: request the code again, 1: go back, otherwise: confirm the entered code
        when (startButtonClickListener) {
            0 -> {
                val presenter = this.fragment.presenter
                // While the resend timer runs, taps do nothing, so repeated presses cannot send
                // extra code requests.
                if (!presenter.resendTimerRunning) {
                    // If normalize returns null, the request is still sent, with an empty string
                    // as the phone.
                    val phone = presenter.phoneFormatUtils.normalize(presenter.phoneNumber)
                    // On success, PhoneNumberValidationAction mode 2 runs. Errors go through
                    // PhoneNumberValidationErrorHandler mode 4, which shows the joined API error
                    // messages.
                    presenter.disposables.add(
                        presenter.phoneNumberValidationProvider.requestVerificationCode(phone ?: "", presenter.context)
                            .observeOnMainCompletable()
                            .subscribe(
                                PhoneNumberValidationAction(presenter, 2),
                                ZenreRixConfirmationCallbackAdapter(PhoneNumberValidationErrorHandler(presenter, 4), 24)
                            )
                    )
                }
            }
            1 -> {
                this.fragment.requireActivity().onBackPressed()
            }
            else -> {
                // Confirmation is ignored unless the button is ACTIVE.
                // PhoneNumberValidationResultHandler sets it INACTIVE while the entered code is
                // shorter than the configured length.
                if (this.fragment.buttonState == FabButtonState.ACTIVE) {
                    this.fragment.presenter.verifyCode()
                }
            }
        }
    }
}
