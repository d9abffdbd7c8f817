/*
 * Adapts the presenter's Rx callbacks to a single Kotlin function type, so one subscription can be
 * given separate instances for subscribe, success and error. The callbackType fixed at
 * construction decides which static PasswordPresenter handler each invoke call forwards to.
 */
package com.zenberel.delivery.client.ui.registration.presentation.registration_step.password;

import io.reactivex.disposables.Disposable;

import kotlin.jvm.functions.Function1;

import ru.mibetec.base.utils.ValueHolder;

public final class PasswordPresenterCallback implements Function1 {
    public final int callbackType;
    public final PasswordPresenter presenter;

    public PasswordPresenterCallback(PasswordPresenter passwordPresenter, int callbackType) {
        this.callbackType = callbackType;
        this.presenter = passwordPresenter;
    }

    @Override
    public final Object invoke(Object obj) {
        // Any callbackType other than 0 or 1 falls to the error handler, so obj must then be a
        // Throwable or the cast fails.
        switch (this.callbackType) {
            case 0:
                return PasswordPresenter.handleSubscribe(this.presenter, (Disposable) obj);
            case 1:
                return PasswordPresenter.handleResult(this.presenter, (ValueHolder) obj);
            default:
                return PasswordPresenter.handleError(this.presenter, (Throwable) obj);
        }
    }
}
