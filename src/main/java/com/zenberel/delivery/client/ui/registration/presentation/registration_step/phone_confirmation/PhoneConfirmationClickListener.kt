/*
 * Sends a click on the phone-confirmation screen to the fragment's presenter. A type of 0 asks for
 * the code to be sent again. Any other type presses the FAB, which acts only while its state is
 * ACTIVE.
 */
package com.zenberel.delivery.client.ui.registration.presentation.registration_step.phone_confirmation

import android.view.View
import com.zenberel.delivery.client.ui.registration.presentation.registration_step.FabButtonState

/** [type]: 0 — повторная отправка кода, иначе — нажатие на FAB */
class PhoneConfirmationClickListener(
    private val fragment: PhoneConfirmationFragment,
    private val type: Int
) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (type) {
            0 -> fragment.presenter.onSendAgainClicked()
            else -> if (fragment.currentFabButtonState == FabButtonState.ACTIVE) fragment.presenter.onFabClicked()
        }
    }
}
