/*
 * Adapts three presenter callbacks to the Kotlin one-argument function type. The kind fixed at
 * construction picks the callback that receives the argument and supplies the return value.
 */
package com.zenberel.delivery.client.login_ui.person;

import kotlin.jvm.functions.Function1;

public final class LoginPersonResultFunction
implements Function1 {

    public final int kind;
    public final LoginPersonPresenter presenter;

    public LoginPersonResultFunction(LoginPersonPresenter presenter, int kind) {
        this.kind = kind;
        this.presenter = presenter;
    }

    @Override
    public final Object invoke(Object object) {
        // The argument is cast without a check, so a value of the wrong type raises
        // ClassCastException; kind 0 and any kind other than 1 expect a Throwable.
        switch (this.kind) {
            case 0: {
                return LoginPersonPresenter.onLoginError(this.presenter, (Throwable)object);
            }
            case 1: {
                return LoginPersonPresenter.onLoginResult(this.presenter, (LoginPersonResult)object);
            }
            default: {
                return LoginPersonPresenter.onRestorePasswordError(this.presenter, (Throwable)object);
            }
        }
    }

}
