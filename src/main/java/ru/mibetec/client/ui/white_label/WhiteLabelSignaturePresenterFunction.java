/*
 * Adapts WhiteLabelSignaturePresenter's static callbacks to Kotlin's Function1, so one class can
 * stand in for six different lambdas, each picked by an index fixed at construction. invoke casts
 * its untyped argument to the type the chosen callback takes and returns that callback's result
 * unchanged.
 */
package ru.mibetec.client.ui.white_label;

import io.reactivex.disposables.Disposable;

import kotlin.jvm.functions.Function1;

import app.api.error.RawApiErrorCode;
import network.whitelabel.ChangeWhitelabelResponse;

public final class WhiteLabelSignaturePresenterFunction implements Function1 {
    // selects which presenter callback this function forwards to
    public final int index;
    public final WhiteLabelSignaturePresenter presenter;

    public WhiteLabelSignaturePresenterFunction(WhiteLabelSignaturePresenter presenter, int index) {
        this.index = index;
        this.presenter = presenter;
    }

    @Override
    public final Object invoke(Object argument) {
        Object result;
        // Indexes 0 to 4 each have their own case, and 5 or any other value, negatives included,
        // reaches handleText. An argument of the wrong type for the index fails with
        // ClassCastException at the cast, for example a Throwable given at index 0.
        switch(this.index) {
            case 0:
                result = WhiteLabelSignaturePresenter.processResponse(this.presenter, (ChangeWhitelabelResponse)argument);
                break;
            case 1:
                result = WhiteLabelSignaturePresenter.handleErrorCode(this.presenter, (RawApiErrorCode)argument);
                break;
            case 2:
                result = WhiteLabelSignaturePresenter.handleSubscribe(this.presenter, (Disposable)argument);
                break;
            case 3:
                result = WhiteLabelSignaturePresenter.applyResponse(this.presenter, (ChangeWhitelabelResponse)argument);
                break;
            case 4:
                result = WhiteLabelSignaturePresenter.handleError(this.presenter, (Throwable)argument);
                break;
            default:
                result = WhiteLabelSignaturePresenter.handleText(this.presenter, (String)argument);
        }

        return result;
    }
}
