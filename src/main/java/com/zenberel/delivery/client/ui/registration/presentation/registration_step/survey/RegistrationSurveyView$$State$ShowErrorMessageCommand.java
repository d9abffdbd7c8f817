/*
 * Carries an error text through the Moxy command queue to the survey view's showErrorMessage.
 */
package com.zenberel.delivery.client.ui.registration.presentation.registration_step.survey;

import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

public class RegistrationSurveyView$$State$ShowErrorMessageCommand extends ViewCommand<RegistrationSurveyView> {
    final RegistrationSurveyViewState viewState;
    public final String text;

    public RegistrationSurveyView$$State$ShowErrorMessageCommand(RegistrationSurveyViewState viewState, String text) {
        // OneExecutionStateStrategy removes the command once it has been applied, so a message
        // sent while no view is attached waits and is shown once, not on every reattach.
        super("showErrorMessage", OneExecutionStateStrategy.class);
        this.viewState = viewState;
        this.text = text;
    }

    @Override
    public void apply(RegistrationSurveyView mvpView) {
        mvpView.showErrorMessage(this.text);
    }
}
