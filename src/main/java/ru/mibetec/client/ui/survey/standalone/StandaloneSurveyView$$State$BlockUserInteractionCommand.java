/*
 * Captures a blockUserInteraction call, so the view state can queue it and run it on a view that
 * attaches later.
 */
package ru.mibetec.client.ui.survey.standalone;

import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;

public class StandaloneSurveyView$$State$BlockUserInteractionCommand extends ViewCommand<StandaloneSurveyView>
{
    final StandaloneSurveyViewState viewState;

    public StandaloneSurveyView$$State$BlockUserInteractionCommand(StandaloneSurveyViewState viewState)
    {
        // AddToEndSingleStrategy keeps one queued block command at a time; it does not remove a
        // queued resume command.
        super("blockUserInteraction", AddToEndSingleStrategy.class);
        this.viewState = viewState;

    }

    @Override
    public void apply(StandaloneSurveyView v)
    {
        v.blockUserInteraction();
    }
}
