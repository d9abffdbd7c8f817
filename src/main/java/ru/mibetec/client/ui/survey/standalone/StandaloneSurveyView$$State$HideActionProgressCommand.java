/*
 * Captures a hideActionProgress call, so the view state can queue it and apply it to views that
 * attach later.
 */
package ru.mibetec.client.ui.survey.standalone;

import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;

public class StandaloneSurveyView$$State$HideActionProgressCommand extends ViewCommand<StandaloneSurveyView>
{
    final StandaloneSurveyViewState viewState;

    public StandaloneSurveyView$$State$HideActionProgressCommand(StandaloneSurveyViewState viewState)
    {
        // Repeated hide calls collapse into a single queued command under AddToEndSingleStrategy.
        super("hideActionProgress", AddToEndSingleStrategy.class);
        this.viewState = viewState;

    }

    @Override
    public void apply(StandaloneSurveyView v)
    {
        v.hideActionProgress();
    }
}
