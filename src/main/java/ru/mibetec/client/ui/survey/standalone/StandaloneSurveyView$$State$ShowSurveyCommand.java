/*
 * Captures the survey index, title and description for showSurvey, so the view state can hand them
 * to a view once.
 */
package ru.mibetec.client.ui.survey.standalone;

import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

public class StandaloneSurveyView$$State$ShowSurveyCommand extends ViewCommand<StandaloneSurveyView>
{
    final StandaloneSurveyViewState viewState;

    public final String title;

    public final String description;

    public final int index;

    public StandaloneSurveyView$$State$ShowSurveyCommand(StandaloneSurveyViewState viewState,
            String title, String description, int index)
    {
        // OneExecutionStateStrategy drops the command after it has run once; if no view is
        // attached, it waits for the first view to attach.
        super("showSurvey", OneExecutionStateStrategy.class);
        this.viewState = viewState;

        this.title = title;
        this.description = description;
        this.index = index;
    }

    @Override
    public void apply(StandaloneSurveyView v)
    {
        // The view method takes the index first, so apply passes the stored fields in a different
        // order from the constructor.
        v.showSurvey(index, title, description);
    }
}
