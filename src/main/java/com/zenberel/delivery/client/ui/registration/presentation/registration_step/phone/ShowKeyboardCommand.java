/*
 * Queues a request to show the keyboard. The "keyboard" tag it shares with HideKeyboardCommand
 * means the newer of the two replaces the older in the replay queue.
 */
package com.zenberel.delivery.client.ui.registration.presentation.registration_step.phone;

import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleTagStrategy;

public class ShowKeyboardCommand extends ViewCommand<PhoneView> {
    final PhoneViewState viewState;
    public ShowKeyboardCommand(PhoneViewState viewState) {
        super("keyboard", AddToEndSingleTagStrategy.class);
        this.viewState = viewState;
    }

    @Override
    public void apply(PhoneView mvpView) {
        mvpView.showKeyboard();
    }
}
