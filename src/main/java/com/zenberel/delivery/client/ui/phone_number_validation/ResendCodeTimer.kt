/*
 * Counts down once per second and writes the remaining seconds into the fragment's status text.
 * When it finishes, it restores the resend prompt and clears the presenter's resendTimerRunning
 * flag.
 */
package com.zenberel.delivery.client.ui.phone_number_validation

import android.os.CountDownTimer
import com.zenberel.delivery.client.R

class ResendCodeTimer(val presenter: PhoneNumberValidationPresenter, secondsLeft: Int, millisInFuture: Long) :
    CountDownTimer(millisInFuture, 1000) {
    /**
     * Decremented after each use, so a timer started with 44 shows 44, 43, and so on.
     */
    private var secondsLeft = secondsLeft
    override fun onFinish() {
        presenter.run {
            fragment?.setStatusText(R.color.main_classic, strings.getString(R.string.resend_code))
            resendTimerRunning = false
        }
    }

    override fun onTick(millisUntilFinished: Long) {
        presenter.run {
            val message = String.format(
                strings.getString(R.string.time_until_resend_code),
                secondsLeft--
            )
            fragment?.setStatusText(R.color.black_30, message)
        }
    }
}
