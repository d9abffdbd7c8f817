/*
 * Captures the error text passed to showErrorMessage, so the view state can queue it and apply it
 * to a view.
 */
package ru.mibetec.client.ui.survey.standalone;

import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;

public class StandaloneSurveyView$$State$ShowErrorMessageCommand extends ViewCommand<StandaloneSurveyView>
{
    final StandaloneSurveyViewState viewState;

    public final String text;

    public StandaloneSurveyView$$State$ShowErrorMessageCommand(StandaloneSurveyViewState viewState,
            String text)
    {
        // Under AddToEndSingleStrategy the message stays queued, so it is shown again on replay; a
        // newer message replaces it.
        super("showErrorMessage", AddToEndSingleStrategy.class);
        this.viewState = viewState;

        this.text = text;
    }

    @Override
    public void apply(StandaloneSurveyView v)
    {
        v.showErrorMessage(text);
    }
}
