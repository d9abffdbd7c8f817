/*
 * Kotlin Function1 that routes its single argument to one of eight static presenter methods
 * selected by id, casting the argument to the type that method takes, and returns that method's
 * result.
 */
package com.zenberel.delivery.client.ui.registration.presentation.registration_step.phone_confirmation;

import com.zenberel.delivery.client.model.otp.OneTimePasswordValue;

import kotlin.jvm.functions.Function1;

public final class PresenterFunction1 implements Function1 {
    public final PhoneConfirmationPresenter $receiver;
    public final int $id;

    /**
     * The id and receiver are fixed here, and invoke uses only these plus its argument.
     */
    public PresenterFunction1(PhoneConfirmationPresenter phoneConfirmationPresenter, int i) {
        this.$id = i;
        this.$receiver = phoneConfirmationPresenter;
    }

    @Override
    public final Object invoke(Object obj) {
        // The cast depends on the id: 0 expects a OneTimePasswordValue, 1 and 4 a Throwable, and
        // the rest a String. A mismatched argument throws ClassCastException before the presenter
        // method runs, while null passes every cast.
        switch (this.$id) {
            case 0:
                return PhoneConfirmationPresenter.applyOtpState(this.$receiver, (OneTimePasswordValue)obj);
            case 1:
                return PhoneConfirmationPresenter.handleSendError(this.$receiver, (Throwable)obj);
            case 2:
                return PhoneConfirmationPresenter.formatConfirmationText(this.$receiver, (String)obj);
            case 3:
                return PhoneConfirmationPresenter.applyFirstAttachText(this.$receiver, (String)obj);
            case 4:
                return PhoneConfirmationPresenter.handleVerifyError(this.$receiver, (Throwable)obj);
            case 5:
                return PhoneConfirmationPresenter.onTextCodeSubmit(this.$receiver, (String)obj);
            case 6:
                return PhoneConfirmationPresenter.onFabCodeSubmit(this.$receiver, (String)obj);
            // Every id outside 0 to 6, not just 7, ends in onResendCodeSubmit, so the argument
            // must then be a String.
            default:
                return PhoneConfirmationPresenter.onResendCodeSubmit(this.$receiver, (String)obj);
        }
    }
}
