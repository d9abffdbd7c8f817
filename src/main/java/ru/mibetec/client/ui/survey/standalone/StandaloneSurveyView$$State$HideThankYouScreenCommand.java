/*
 * Captures a hideThankYouScreen call, so the view state can queue it and replay it to a view
 * through apply.
 */
package ru.mibetec.client.ui.survey.standalone;

import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;

public class StandaloneSurveyView$$State$HideThankYouScreenCommand extends ViewCommand<StandaloneSurveyView>
{
    final StandaloneSurveyViewState viewState;

    public StandaloneSurveyView$$State$HideThankYouScreenCommand(StandaloneSurveyViewState viewState)
    {
        // AddToEndSingleStrategy leaves a single queued hide, appended after whatever else is
        // already queued.
        super("hideThankYouScreen", AddToEndSingleStrategy.class);
        this.viewState = viewState;

    }

    @Override
    public void apply(StandaloneSurveyView v)
    {
        v.hideThankYouScreen();
    }
}
