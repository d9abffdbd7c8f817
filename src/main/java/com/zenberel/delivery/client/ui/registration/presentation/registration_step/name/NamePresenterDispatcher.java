/*
 * Adapts NamePresenter's static handlers to Kotlin's one-argument function type. One class can
 * serve as several callbacks, each fixed by the id given at construction, and invoke casts the
 * value to the type that handler expects.
 */
package com.zenberel.delivery.client.ui.registration.presentation.registration_step.name;

import app.auth.session.AuthResult;

import io.reactivex.disposables.Disposable;

import kotlin.Pair;
import kotlin.jvm.functions.Function1;

// Forwards the callback value to the NamePresenter handler selected by id.
public final class NamePresenterDispatcher implements Function1 {

    /**
     * Values 0 through 5 pick a handler. Any other value, including negatives, falls through to
     * onAuthResult.
     */
    public final int id;
    public final NamePresenter presenter;

    public NamePresenterDispatcher(NamePresenter presenter, int id) {
        this.id = id;
        this.presenter = presenter;
    }

    @Override
    public final Object invoke(Object value) {
        // A mismatched id and value type throws ClassCastException at the cast, for example id 1
        // given a Throwable.
        switch (this.id) {
            case 0:
                return NamePresenter.onSubscribe(presenter, (Disposable) value);
            case 1:
                return NamePresenter.onUserNameLoaded(presenter, (String) value);
            case 2:
                return NamePresenter.onInputChanged(presenter, (String) value);
            case 3:
                return NamePresenter.onError(presenter, (Throwable) value);
            case 4:
                return NamePresenter.onDataLoaded(presenter, (Pair) value);
            case 5:
                return NamePresenter.onAuthSuccess(presenter, (AuthResult) value);
            default:
                return NamePresenter.onAuthResult(presenter, (AuthResult) value);
        }
    }
}
