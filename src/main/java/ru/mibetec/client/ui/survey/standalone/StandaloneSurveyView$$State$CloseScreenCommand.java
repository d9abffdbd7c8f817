/*
 * Captures a closeScreen call, so the view state can queue it and run it on whichever view is
 * attached.
 */
package ru.mibetec.client.ui.survey.standalone;

import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;

public class StandaloneSurveyView$$State$CloseScreenCommand extends ViewCommand<StandaloneSurveyView>
{
    final StandaloneSurveyViewState viewState;

    public StandaloneSurveyView$$State$CloseScreenCommand(StandaloneSurveyViewState viewState)
    {
        // Only one close command is kept in the queue; repeated calls do not stack up on replay.
        super("closeScreen", AddToEndSingleStrategy.class);
        this.viewState = viewState;

    }

    @Override
    public void apply(StandaloneSurveyView v)
    {
        v.closeScreen();
    }
}
