/*
 * Captures a hideActionButton call as a queued command, which apply later runs on an attached
 * view.
 */
package ru.mibetec.client.ui.survey.standalone;

import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;

public class StandaloneSurveyView$$State$HideActionButtonCommand extends ViewCommand<StandaloneSurveyView>
{
    final StandaloneSurveyViewState viewState;

    public StandaloneSurveyView$$State$HideActionButtonCommand(StandaloneSurveyViewState viewState)
    {
        // AddToEndSingleStrategy removes an earlier queued hide command before appending this one,
        // leaving one hide in the queue.
        super("hideActionButton", AddToEndSingleStrategy.class);
        this.viewState = viewState;

    }

    @Override
    public void apply(StandaloneSurveyView v)
    {
        v.hideActionButton();
    }
}
