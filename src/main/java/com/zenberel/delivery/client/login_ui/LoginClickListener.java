/*
 * Routes clicks on the login screen to the fragment's presenter. The handler is chosen by the
 * action code fixed at construction, so one listener class serves the back button and both tabs.
 */
package com.zenberel.delivery.client.login_ui;

import android.view.View;

/**
 * Обработчики нажатий: 0 — назад, 1 — вкладка физического лица, иначе — вкладка магазина.
 */
public final class LoginClickListener implements View.OnClickListener {
    public final int action;
    public final LoginFragment fragment;

    public LoginClickListener(LoginFragment loginFragment, int action) {
        this.action = action;
        this.fragment = loginFragment;
    }

    @Override
    public final void onClick(View view) {
        int action = this.action;
        LoginFragment loginFragment = this.fragment;
        // Codes 0 and 1 have their own cases; any other value, such as 2 or -1, falls through to
        // the store tab handler.
        switch (action) {
            case 0:
                // Calling getClass() on the static factory throws NullPointerException if it is
                // null, before any presenter method runs.
                LoginFragment.factory.getClass();
                loginFragment.createPresenter().onBackPressed();
                return;
            case 1:
                LoginFragment.factory.getClass();
                loginFragment.createPresenter().personTabClick();
                return;
            default:
                LoginFragment.factory.getClass();
                loginFragment.createPresenter().storeTabClick();
                return;
        }
    }
}
