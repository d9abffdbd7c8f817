/*
 * Sets the floating action button state on the validation screen through the presenter's fragment
 * field, with kind choosing the state: 0 shows LOADING, any other value shows ACTIVE. It returns
 * Unit so it can serve as a Kotlin function returning no result.
 */
package com.zenberel.delivery.client.ui.phone_number_validation;

import com.zenberel.delivery.client.ui.registration.presentation.registration_step.FabButtonState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class PhoneNumberValidationFabStateAction implements Function0 {
    public final int kind;
    public final PhoneNumberValidationPresenter presenter;

    public PhoneNumberValidationFabStateAction(PhoneNumberValidationPresenter presenter, int kind) {
        this.kind = kind;
        this.presenter = presenter;
    }

    @Override
    public final Object invoke() {
            PhoneNumberValidationFragment it;
            switch (kind) {
                case 0:
                    it = presenter.fragment;
                    // The fragment field is read at call time and may be null; then the state
                    // change is skipped and Unit is still returned, so the callback never fails on
                    // a missing fragment.
                    if (it != null) {
                        it.setButtonState(FabButtonState.LOADING);
                    }
                    return Unit.INSTANCE;
                default:
                    it = presenter.fragment;
                    if (it != null) {
                        it.setButtonState(FabButtonState.ACTIVE);
                    }
                    return Unit.INSTANCE;
            }
        }
}
