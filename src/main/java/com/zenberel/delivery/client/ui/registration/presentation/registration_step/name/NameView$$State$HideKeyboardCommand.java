/*
 * Queued command that hides the keyboard on a NameView when the view state applies or replays it.
 */
package com.zenberel.delivery.client.ui.registration.presentation.registration_step.name;

import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleTagStrategy;

public class NameView$$State$HideKeyboardCommand extends ViewCommand<NameView> {

    final NameViewState viewState;

    public NameView$$State$HideKeyboardCommand(NameViewState viewState) {
        // The "keyboard" tag is shared with the show-keyboard command, so the newest of the two
        // replaces the other.
        super("keyboard", AddToEndSingleTagStrategy.class);
        this.viewState = viewState;
    }

    @Override
    public void apply(NameView mvpView) {
        mvpView.hideKeyboard();
    }
}
