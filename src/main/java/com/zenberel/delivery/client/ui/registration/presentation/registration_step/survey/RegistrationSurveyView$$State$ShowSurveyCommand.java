/*
 * Holds the arguments of a showSurvey call so the Moxy view state can queue them and later deliver
 * them to a view.
 */
package com.zenberel.delivery.client.ui.registration.presentation.registration_step.survey;

import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

public class RegistrationSurveyView$$State$ShowSurveyCommand extends ViewCommand<RegistrationSurveyView> {
    final RegistrationSurveyViewState viewState;
    public final String title;
    public final String description;
    public final int index;

    public RegistrationSurveyView$$State$ShowSurveyCommand(RegistrationSurveyViewState viewState, String title, String description, int index) {
        // This is a one-shot command, removed after its first delivery, so a survey sent while no
        // view is attached is shown once, when a view attaches.
        super("showSurvey", OneExecutionStateStrategy.class);
        this.viewState = viewState;
        this.title = title;
        this.description = description;
        this.index = index;
    }

    @Override
    public void apply(RegistrationSurveyView mvpView) {
        // The constructor takes title, description, index, but the view method takes index first,
        // so the two argument orders differ.
        mvpView.showSurvey(this.index, this.title, this.description);
    }
}
