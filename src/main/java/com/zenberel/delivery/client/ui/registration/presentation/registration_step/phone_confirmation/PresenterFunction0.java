/*
 * Kotlin Function0 that picks one of two static presenter calls by id and returns that call's
 * result.
 */
package com.zenberel.delivery.client.ui.registration.presentation.registration_step.phone_confirmation;

import kotlin.jvm.functions.Function0;

public final class PresenterFunction0 implements Function0 {
    public final PhoneConfirmationPresenter $receiver;
    public final int $id;

    public PresenterFunction0(PhoneConfirmationPresenter phoneConfirmationPresenter, int i) {
        this.$id = i;
        this.$receiver = phoneConfirmationPresenter;
    }

    @Override
    public final Object invoke() {
        // Only id 0 selects showLoadingFab; every other id, such as 1 or 5, goes to activateFab.
        switch (this.$id) {
            case 0:
                return PhoneConfirmationPresenter.showLoadingFab(this.$receiver);
            default:
                return PhoneConfirmationPresenter.activateFab(this.$receiver);
        }
    }
}
