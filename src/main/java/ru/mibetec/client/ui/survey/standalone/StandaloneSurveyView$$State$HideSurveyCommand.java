/*
 * Captures a hideSurvey call as a queued command that apply runs on an attached view.
 */
package ru.mibetec.client.ui.survey.standalone;

import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;

public class StandaloneSurveyView$$State$HideSurveyCommand extends ViewCommand<StandaloneSurveyView>
{
    final StandaloneSurveyViewState viewState;

    public StandaloneSurveyView$$State$HideSurveyCommand(StandaloneSurveyViewState viewState)
    {
        // Keeps only the newest hideSurvey command in the queue; it does not remove the show
        // command, whose strategy differs.
        super("hideSurvey", AddToEndSingleStrategy.class);
        this.viewState = viewState;

    }

    @Override
    public void apply(StandaloneSurveyView v)
    {
        v.hideSurvey();
    }
}
