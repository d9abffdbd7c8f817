/*
 * Sends a view click to one of three presenter actions, chosen by the kind given at construction,
 * so one listener class can serve several buttons of the fragment.
 */
package com.zenberel.delivery.client.login_ui.person;

import android.view.View;

public final class LoginPersonClickListener
implements android.view.View.OnClickListener {

    public final int kind;
    public final LoginPersonFragment fragment;

    public LoginPersonClickListener(LoginPersonFragment fragment, int n) {
        this.kind = n;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0: {
                // The presenter is fetched from the fragment on each click and is not held by the
                // listener.
                this.fragment.getPresenter().passwordVisibilityClick();
                return;
            }
            case 1: {
                this.fragment.getPresenter().forgotPasswordClick();
                return;
            }
            // Any kind other than 0 or 1 falls through to submit.
            default: {
                this.fragment.getPresenter().submitClick();
                return;
            }
        }
    }

}
