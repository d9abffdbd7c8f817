/*
 * Captures a FabButtonState handed to the view state so the Moxy command queue can replay it;
 * apply passes the stored state to the view's setFabButtonState.
 */
package com.zenberel.delivery.client.ui.registration.presentation.registration_step.survey;

import com.zenberel.delivery.client.ui.registration.presentation.registration_step.FabButtonState;

import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;

public class RegistrationSurveyView$$State$SetFabButtonStateCommand extends ViewCommand<RegistrationSurveyView> {
    final RegistrationSurveyViewState viewState;
    public final FabButtonState buttonState;

    public RegistrationSurveyView$$State$SetFabButtonStateCommand(RegistrationSurveyViewState viewState, FabButtonState buttonState) {
        // AddToEndSingleStrategy drops any earlier command of this class before queuing, so a view
        // that attaches later gets only the most recent button state.
        super("setFabButtonState", AddToEndSingleStrategy.class);
        this.viewState = viewState;
        this.buttonState = buttonState;
    }

    @Override
    public void apply(RegistrationSurveyView mvpView) {
        mvpView.setFabButtonState(this.buttonState);
    }
}
