/*
 * RxJava Action that dispatches to one of three static presenter methods chosen by an integer id,
 * so one class can serve as several distinct callbacks.
 */
package com.zenberel.delivery.client.ui.registration.presentation.registration_step.phone_confirmation;

import io.reactivex.functions.Action;

public final class PresenterAction implements Action {
    public final PhoneConfirmationPresenter $receiver;
    public final int $id;

    /**
     * The receiver and id are fixed at construction, and run() takes no arguments and uses only
     * these two.
     */
    public PresenterAction(PhoneConfirmationPresenter phoneConfirmationPresenter, int i) {
        this.$id = i;
        this.$receiver = phoneConfirmationPresenter;
    }

    @Override
    public final void run() {
        // Id 0 calls finishVerification and 1 calls recordRequestTime; every other value, whether
        // 2, 7 or -1, goes to startTimerAfterSend.
        switch (this.$id) {
            case 0:
                PhoneConfirmationPresenter.finishVerification(this.$receiver);
                return;
            case 1:
                PhoneConfirmationPresenter.recordRequestTime(this.$receiver);
                return;
            default:
                PhoneConfirmationPresenter.startTimerAfterSend(this.$receiver);
                return;
        }
    }
}
