/*
 * Queued command that asks a NameView to show the keyboard.
 */
package com.zenberel.delivery.client.ui.registration.presentation.registration_step.name;

import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleTagStrategy;

public class NameView$$State$ShowKeyboardCommand extends ViewCommand<NameView> {

    final NameViewState viewState;

    public NameView$$State$ShowKeyboardCommand(NameViewState viewState) {
        // This command shares the "keyboard" tag with the hide command, so queueing either one
        // drops the other. A re-attached view gets only the latest keyboard request.
        super("keyboard", AddToEndSingleTagStrategy.class);
        this.viewState = viewState;
    }

    @Override
    public void apply(NameView mvpView) {
        mvpView.showKeyboard();
    }
}
