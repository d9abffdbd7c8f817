/*
 * Adapts presenter result handlers to a Kotlin Function1: kind 0 casts its argument to User and
 * passes it to onUserLoaded, and any other kind casts it to Throwable and passes it to
 * onUserLoadFailed, returning their result.
 */
package ru.mibetec.client.ui.top_up.email;

import kotlin.jvm.functions.Function1;

import ru.mibetec.client.model.auth.local.User;

public final class TopUpEmailPresenterCallback implements Function1 {
    public final int kind;
    public final TopUpEmailPresenter presenter;

    public TopUpEmailPresenterCallback(TopUpEmailPresenter presenter, int kind) {
        this.kind = kind;
        this.presenter = presenter;
    }

    @Override
    public final Object invoke(Object p0) {
        switch (this.kind) {
            case 0:
                return TopUpEmailPresenter.onUserLoaded(this.presenter, (User)p0);
            default:
                return TopUpEmailPresenter.onUserLoadFailed(this.presenter, (Throwable)p0);
        }
    }
}
