/*
 * Wraps one of two presenter completion callbacks as an RxJava Action. The kind passed at
 * construction fixes which callback runs.
 */
package com.zenberel.delivery.client.login_ui.person;

import io.reactivex.functions.Action;

public final class LoginPersonActionRunnable
implements Action {

    public final int kind;
    public final LoginPersonPresenter presenter;

    public LoginPersonActionRunnable(LoginPersonPresenter presenter, int kind) {
        this.kind = kind;
        this.presenter = presenter;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0: {
                LoginPersonPresenter.onLoginFinished(this.presenter);
                return;
            }
            // Any kind other than 0, not just 1, goes to the password-restore callback.
            default: {
                LoginPersonPresenter.onRestorePasswordFinished(this.presenter);
                return;
            }
        }
    }

}
