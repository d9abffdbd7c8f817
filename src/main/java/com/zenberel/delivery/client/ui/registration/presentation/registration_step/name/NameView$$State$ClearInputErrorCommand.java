/*
 * Records a request to clear the name input's error, so the view state can apply or replay it on a
 * NameView.
 */
package com.zenberel.delivery.client.ui.registration.presentation.registration_step.name;

import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;

public class NameView$$State$ClearInputErrorCommand extends ViewCommand<NameView> {

    final NameViewState viewState;

    public NameView$$State$ClearInputErrorCommand(NameViewState viewState) {
        // Under AddToEndSingleStrategy a newer command of this class replaces the queued one.
        super("clearInputError", AddToEndSingleStrategy.class);
        this.viewState = viewState;
    }

    @Override
    public void apply(NameView mvpView) {
        mvpView.clearInputError();
    }
}
