/*
 * Routes one callback value to one of four static PhonePresenter handlers chosen by kind, passing
 * the stored presenter as the first argument.
 */
package com.zenberel.delivery.client.ui.registration.presentation.registration_step.phone;

import io.reactivex.disposables.Disposable;

import kotlin.jvm.functions.Function1;

// One lambda class for several presenter callbacks; kind selects which one runs.
public final class PhonePresenterFunction implements Function1 {
    public final int kind;
    public final PhonePresenter presenter;

    public PhonePresenterFunction(PhonePresenter presenter, int kind) {
        this.kind = kind;
        this.presenter = presenter;
    }

    @Override
    public final Object invoke(Object value) {
        // Each case casts value to the type its handler takes, so pairing a kind with the wrong
        // value type throws ClassCastException. Every kind other than 0, 1 or 2 goes to
        // onPhoneSubmitted.
        switch (kind) {
            case 0:
                return PhonePresenter.onPhoneLoaded(presenter, (String) value);
            case 1:
                return PhonePresenter.onSubscribed(presenter, (Disposable) value);
            case 2:
                return PhonePresenter.onError(presenter, (Throwable) value);
            default:
                return PhonePresenter.onPhoneSubmitted(presenter, (String) value);
        }
    }
}
