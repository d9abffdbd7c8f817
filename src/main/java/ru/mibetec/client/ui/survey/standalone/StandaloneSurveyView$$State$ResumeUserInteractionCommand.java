/*
 * Captures a resumeUserInteraction call, so the view state can queue it and run it on an attached
 * view.
 */
package ru.mibetec.client.ui.survey.standalone;

import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;

public class StandaloneSurveyView$$State$ResumeUserInteractionCommand extends ViewCommand<StandaloneSurveyView>
{
    final StandaloneSurveyViewState viewState;

    public StandaloneSurveyView$$State$ResumeUserInteractionCommand(StandaloneSurveyViewState viewState)
    {
        // The block and resume commands are separate classes, so each keeps its own latest entry
        // and replay runs them in queue order.
        super("resumeUserInteraction", AddToEndSingleStrategy.class);
        this.viewState = viewState;

    }

    @Override
    public void apply(StandaloneSurveyView v)
    {
        v.resumeUserInteraction();
    }
}
