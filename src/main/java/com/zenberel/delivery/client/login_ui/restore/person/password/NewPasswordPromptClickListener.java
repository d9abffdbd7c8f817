/*
 * Routes clicks on the new-password prompt to the fragment's presenter. Each listener instance is
 * bound to one action code when it is constructed. On every click, onClick fetches the presenter
 * through createPresenter() and calls the matching presenter method.
 */
package com.zenberel.delivery.client.login_ui.restore.person.password;

import android.view.View;

public final class NewPasswordPromptClickListener implements View.OnClickListener {
    /**
     * The action code is fixed at construction. Any value other than 0 or 1 reaches submitClick,
     * so an unknown code submits rather than failing.
     */
    public final int clickAction;
    public final NewPasswordPromptFragment fragment;

    public NewPasswordPromptClickListener(NewPasswordPromptFragment newPasswordPromptFragment, int clickAction) {
        this.clickAction = clickAction;
        this.fragment = newPasswordPromptFragment;
    }

    @Override
    public final void onClick(View view) {
        int i = this.clickAction;
        NewPasswordPromptFragment newPasswordPromptFragment = this.fragment;

        // 0 = back, 1 = toggle password visibility, otherwise submit
        switch (i) {
            case 0:
                newPasswordPromptFragment.createPresenter().onBackPressed();
                return;
            case 1:
                newPasswordPromptFragment.createPresenter().passwordVisibilityClick();
                return;
            default:
                newPasswordPromptFragment.createPresenter().submitClick();
                return;
        }
    }
}
