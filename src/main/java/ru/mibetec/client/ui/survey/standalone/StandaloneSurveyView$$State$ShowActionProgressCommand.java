/*
 * Captures a showActionProgress call, so the view state can queue it and run it on an attached
 * view.
 */
package ru.mibetec.client.ui.survey.standalone;

import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;

public class StandaloneSurveyView$$State$ShowActionProgressCommand extends ViewCommand<StandaloneSurveyView>
{
    final StandaloneSurveyViewState viewState;

    public StandaloneSurveyView$$State$ShowActionProgressCommand(StandaloneSurveyViewState viewState)
    {
        // Repeated show-progress calls leave a single queued command, appended after what is
        // already in the queue.
        super("showActionProgress", AddToEndSingleStrategy.class);
        this.viewState = viewState;

    }

    @Override
    public void apply(StandaloneSurveyView v)
    {
        v.showActionProgress();
    }
}
