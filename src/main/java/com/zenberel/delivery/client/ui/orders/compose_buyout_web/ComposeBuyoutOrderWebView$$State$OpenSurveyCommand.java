/*
 * Carries a survey so the view state can deliver a single request to open it.
 */
package com.zenberel.delivery.client.ui.orders.compose_buyout_web;

import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

import ru.mibetec.model.survey.local.Survey;

public class ComposeBuyoutOrderWebView$$State$OpenSurveyCommand extends ViewCommand<ComposeBuyoutOrderWebMvpView> {
    final ComposeBuyoutOrderWebViewState viewState;
    public final Survey survey;

    public ComposeBuyoutOrderWebView$$State$OpenSurveyCommand(ComposeBuyoutOrderWebViewState viewState, Survey survey) {
        // With OneExecutionStateStrategy the command waits while no view is attached and is
        // dropped once applied, so the survey opens once, not on every reattach.
        super("openSurvey", OneExecutionStateStrategy.class);
        this.viewState = viewState;
        this.survey = survey;
    }

    @Override
    public void apply(ComposeBuyoutOrderWebMvpView mvpView) {
        mvpView.openSurvey(this.survey);
    }
}
