package com.zenberel.delivery.client.ui.registration.presentation.registration_step.phone_confirmation

import android.os.CountDownTimer
import app.localization.TranslationStrings
import com.zenberel.delivery.client.R
import kotlin.jvm.internal.Ref

/**
 * [CountDownTimer], который используется для обратного отсчета при подтверждении кода
 * @param presenter презентер, которому передается текст повторной отправки
 * @param seconds количество секунд, оставшихся до конца отсчета
 * @param millisInFuture количество времени счета
 */
class PhoneConfirmationTimer(
    private val presenter: PhoneConfirmationPresenter,
    private val seconds: Ref.IntRef,
    millisInFuture: Long
) : CountDownTimer(millisInFuture, 1000L) {

    override fun onFinish() {
        // время вышло, меняем текст и цвет
        val message = (presenter.strings as TranslationStrings).getString(R.string.phone_confirmation_screen_send_again)
        presenter.viewState.setSendAgainText(R.color.color_rojo, message)
        // Clears the flag after the text is shown.
        presenter.isTimerActive = false
    }

    override fun onTick(millisUntilFinished: Long) {
        val string = (presenter.strings as TranslationStrings).getString(R.string.phone_confirmation_screen_send_again_after_x_sec)
        // `seconds` is shared and this class never resets it. The current value is shown, then
        // decremented once per 1000 ms tick.
        val text = String.format(string, seconds.element--)
        presenter.viewState.setSendAgainText(R.color.color_javelin_secondary, text)
    }
}
