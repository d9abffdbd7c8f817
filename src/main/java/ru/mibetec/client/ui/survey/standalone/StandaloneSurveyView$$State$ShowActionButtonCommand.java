/*
 * Captures a showActionButton call as a queued command that apply later runs on an attached view.
 */
package ru.mibetec.client.ui.survey.standalone;

import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;

public class StandaloneSurveyView$$State$ShowActionButtonCommand extends ViewCommand<StandaloneSurveyView>
{
    final StandaloneSurveyViewState viewState;

    public StandaloneSurveyView$$State$ShowActionButtonCommand(StandaloneSurveyViewState viewState)
    {
        // Show and hide are different classes, so both can sit in the queue and replay runs them
        // in the order they were queued.
        super("showActionButton", AddToEndSingleStrategy.class);
        this.viewState = viewState;

    }

    @Override
    public void apply(StandaloneSurveyView v)
    {
        v.showActionButton();
    }
}
