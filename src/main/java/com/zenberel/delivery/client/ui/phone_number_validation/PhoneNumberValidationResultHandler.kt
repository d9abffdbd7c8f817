/*
 * Reacts to three fragment streams, selected by the constructor integer: edits to the entered
 * code, bank card binding steps, and received one-time passwords. Code edits store the code in the
 * presenter. Once the length matches the configured verification_code_length, they verify it
 * automatically; shorter codes disable the button. Binding steps settle the presenter's pending
 * emitter a single time, then clear it. A received one-time password is written into the code
 * field through setCode.
 */
package com.zenberel.delivery.client.ui.phone_number_validation

import com.zenberel.delivery.client.model.otp.OneTimePasswordValue
import app.core.context.ToolbarActivity
import com.zenberel.delivery.client.ui.registration.presentation.registration_step.FabButtonState
import ru.mibetec.client.ui.bank_card_binding.BankCardBindingStep
import ru.mibetec.client.ui.bank_card_binding.BankCardBindingStepType

class PhoneNumberValidationResultHandler(
    val fragment: PhoneNumberValidationFragment,
    val startButtonClickListener: Int
) : Function1<Any?, Unit> {
    override fun invoke(p1: Any?) {
        // 0: entered code changed, 1: bank card binding result, otherwise: one-time password received
        when (startButtonClickListener) {
            0 -> {
                val newCode = p1 as String
                val presenter = this.fragment.presenter
                // The inline error from an invalid code is cleared only on the first non-empty
                // input. Clearing the field programmatically with an empty code keeps it visible.
                if (presenter.isBusy && newCode.isNotEmpty()) {
                    presenter.fragment?.let {
                        it.binding.codeInputLayout.error = null
                        it.binding.codeInputLayout.isErrorEnabled = false
                    }
                    presenter.isBusy = false
                }
                presenter.code = newCode
                // The length is read from client config on each edit. For example, with a
                // configured length of 6, the fifth digit sets the button INACTIVE and the sixth
                // triggers verifyCode and hides the keyboard.
                val verificationCodeLength = presenter.appConfigProvider.getAppClientConfig().getInt(4, "verification_code_length")
                if (newCode.length == verificationCodeLength) {
                    presenter.verifyCode()
                    presenter.fragment?.let { (it.host as ToolbarActivity).hideKeyboardFromContent() }
                } else {
                    presenter.fragment?.setButtonState(FabButtonState.INACTIVE)
                }
            }
            1 -> {
                val cardBindingStep = p1 as BankCardBindingStepType
                val presenter = this.fragment.presenter
                when (cardBindingStep) {
                    BankCardBindingStep.FIRST -> {
                        // A disposed emitter is skipped. Setting the emitter to null means any
                        // later step is ignored, so the Completable ends exactly once.
                        presenter.emitter?.takeUnless { it.isDisposed }?.let {
                            // PhoneNumberValidationErrorHandler mode 1 recognises this error type
                            // and closes the activity with the payment error extra.
                            it.onError(PhoneNumberValidationPresenter.CardBindingError())
                            presenter.emitter = null
                        }
                    }
                    BankCardBindingStep.THIRD -> {
                        presenter.emitter?.takeUnless { it.isDisposed }?.let {
                            it.onComplete()
                            presenter.emitter = null
                        }
                    }
                    BankCardBindingStep.SECOND -> {
                        presenter.emitter?.takeUnless { it.isDisposed }?.let {
                            it.onError(PhoneNumberValidationPresenter.CardBindingError())
                            presenter.emitter = null
                        }
                    }
                    else -> throw NoWhenBranchMatchedException()
                }
            }
            else -> {
                this.fragment.setCode((p1 as OneTimePasswordValue).code.value)
            }
        }
    }
}
