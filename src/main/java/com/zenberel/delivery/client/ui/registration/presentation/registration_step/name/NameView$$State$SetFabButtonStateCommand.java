/*
 * Holds a FabButtonState for NameView.setFabButtonState, letting the view state reapply the last
 * button state to a newly attached view.
 */
package com.zenberel.delivery.client.ui.registration.presentation.registration_step.name;

import com.zenberel.delivery.client.ui.registration.presentation.registration_step.FabButtonState;

import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;

public class NameView$$State$SetFabButtonStateCommand extends ViewCommand<NameView> {

    final NameViewState viewState;
    public final FabButtonState buttonState;

    public NameView$$State$SetFabButtonStateCommand(NameViewState viewState, FabButtonState buttonState) {
        // Only the latest state is retained, because a new command of this class removes the
        // earlier one from the queue before being added.
        super("setFabButtonState", AddToEndSingleStrategy.class);
        this.viewState = viewState;
        this.buttonState = buttonState;
    }

    @Override
    public void apply(NameView mvpView) {
        mvpView.setFabButtonState(buttonState);
    }
}
