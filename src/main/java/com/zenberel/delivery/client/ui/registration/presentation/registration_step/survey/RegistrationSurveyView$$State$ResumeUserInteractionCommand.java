/*
 * Records a resumeUserInteraction call so the Moxy view state can queue it and replay it to views;
 * apply just forwards it.
 */
package com.zenberel.delivery.client.ui.registration.presentation.registration_step.survey;

import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleTagStrategy;

public class RegistrationSurveyView$$State$ResumeUserInteractionCommand extends ViewCommand<RegistrationSurveyView> {
    final RegistrationSurveyViewState viewState;

    public RegistrationSurveyView$$State$ResumeUserInteractionCommand(RegistrationSurveyViewState viewState) {
        // Shares its tag with the block command, so under this strategy a resume replaces a queued
        // block and a view that attaches later sees only the newer one.
        super("interactions", AddToEndSingleTagStrategy.class);
        this.viewState = viewState;
    }

    @Override
    public void apply(RegistrationSurveyView mvpView) {
        mvpView.resumeUserInteraction();
    }
}
