/*
 * Captures the ButtonState passed to setFabButtonState, so the view state can queue it and reapply
 * it when a view attaches.
 */
package ru.mibetec.client.ui.survey.standalone;

import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;

public class StandaloneSurveyView$$State$SetFabButtonStateCommand extends ViewCommand<StandaloneSurveyView>
{
    final StandaloneSurveyViewState viewState;

    public final ButtonState state;

    public StandaloneSurveyView$$State$SetFabButtonStateCommand(StandaloneSurveyViewState viewState,
            ButtonState state)
    {
        // This state is queued apart from the action button state, since the two commands are
        // different classes.
        super("setFabButtonState", AddToEndSingleStrategy.class);
        this.viewState = viewState;

        this.state = state;
    }

    @Override
    public void apply(StandaloneSurveyView v)
    {
        v.setFabButtonState(state);
    }
}
