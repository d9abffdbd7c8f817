/*
 * Captures the flag passed to setBackButtonVisible, so the view state can queue it and apply it to
 * views attached later.
 */
package ru.mibetec.client.ui.survey.standalone;

import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;

public class StandaloneSurveyView$$State$SetBackButtonVisibleCommand extends ViewCommand<StandaloneSurveyView>
{
    final StandaloneSurveyViewState viewState;

    public final boolean visible;

    public StandaloneSurveyView$$State$SetBackButtonVisibleCommand(StandaloneSurveyViewState viewState,
            boolean visible)
    {
        // Calling with true and then false leaves only the false command queued, so replay hides
        // the back button.
        super("setBackButtonVisible", AddToEndSingleStrategy.class);
        this.viewState = viewState;

        this.visible = visible;
    }

    @Override
    public void apply(StandaloneSurveyView v)
    {
        v.setBackButtonVisible(visible);
    }
}
