/*
 * Records a blockUserInteraction call so the Moxy view state can queue it and replay it; apply
 * only forwards the call to the given view.
 */
package com.zenberel.delivery.client.ui.registration.presentation.registration_step.survey;

import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleTagStrategy;

public class RegistrationSurveyView$$State$BlockUserInteractionCommand extends ViewCommand<RegistrationSurveyView> {
    final RegistrationSurveyViewState viewState;

    public RegistrationSurveyView$$State$BlockUserInteractionCommand(RegistrationSurveyViewState viewState) {
        // Uses the same "interactions" tag as the resume command, so whichever of the two came
        // last is the one left queued.
        super("interactions", AddToEndSingleTagStrategy.class);
        this.viewState = viewState;
    }

    @Override
    public void apply(RegistrationSurveyView mvpView) {
        mvpView.blockUserInteraction();
    }
}
