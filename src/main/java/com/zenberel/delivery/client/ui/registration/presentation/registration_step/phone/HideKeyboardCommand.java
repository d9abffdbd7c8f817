/*
 * Queues a request to hide the keyboard on the phone view; the "keyboard" tag it shares with
 * ShowKeyboardCommand means a newer one evicts any queued show request, so replay leaves the
 * latest keyboard state.
 */
package com.zenberel.delivery.client.ui.registration.presentation.registration_step.phone;

import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleTagStrategy;

public class HideKeyboardCommand extends ViewCommand<PhoneView> {
    final PhoneViewState viewState;
    public HideKeyboardCommand(PhoneViewState viewState) {
        super("keyboard", AddToEndSingleTagStrategy.class);
        this.viewState = viewState;
    }

    @Override
    public void apply(PhoneView mvpView) {
        mvpView.hideKeyboard();
    }
}
