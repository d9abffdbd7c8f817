/*
 * Wraps one of two presenter loading-state callbacks as a no-argument Kotlin function, so a single
 * class can be passed wherever a Function0 is expected.
 */
package com.zenberel.delivery.client.login_ui.restore.person.phone;

import kotlin.jvm.functions.Function0;

public final class PhonePromptPresenterFunction implements Function0 {
    public final int action;
    public final PhonePromptPresenter presenter;

    public PhonePromptPresenterFunction(PhonePromptPresenter phonePromptPresenter, int i) {
        this.action = i;
        this.presenter = phonePromptPresenter;
    }

    @Override
    public final Object invoke() {
        int i = this.action;
        PhonePromptPresenter phonePromptPresenter = this.presenter;
        // Action 0 shows the loading state; any other value hides it, and the presenter method's
        // result is returned unchanged.
        switch (i) {
            case 0:
                return PhonePromptPresenter.showLoadingState(phonePromptPresenter);
            default:
                return PhonePromptPresenter.hideLoadingState(phonePromptPresenter);
        }
    }
}
