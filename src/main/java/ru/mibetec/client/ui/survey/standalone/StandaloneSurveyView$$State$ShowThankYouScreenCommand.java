/*
 * Captures the message passed to showThankYouScreen, so the view state can queue it and apply it
 * to views that attach later.
 */
package ru.mibetec.client.ui.survey.standalone;

import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;

public class StandaloneSurveyView$$State$ShowThankYouScreenCommand extends ViewCommand<StandaloneSurveyView>
{
    final StandaloneSurveyViewState viewState;

    public final CharSequence message;

    public StandaloneSurveyView$$State$ShowThankYouScreenCommand(StandaloneSurveyViewState viewState,
            CharSequence message)
    {
        // Only the latest thank-you message is kept in the queue, because AddToEndSingleStrategy
        // removes the earlier one before appending.
        super("showThankYouScreen", AddToEndSingleStrategy.class);
        this.viewState = viewState;

        this.message = message;
    }

    @Override
    public void apply(StandaloneSurveyView v)
    {
        v.showThankYouScreen(message);
    }
}
