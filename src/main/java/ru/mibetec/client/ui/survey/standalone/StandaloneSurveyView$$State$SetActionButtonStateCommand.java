/*
 * Captures the ButtonState passed to setActionButtonState, so the view state can queue it and
 * reapply it to later views.
 */
package ru.mibetec.client.ui.survey.standalone;

import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;

public class StandaloneSurveyView$$State$SetActionButtonStateCommand extends ViewCommand<StandaloneSurveyView>
{
    final StandaloneSurveyViewState viewState;

    public final ButtonState state;

    public StandaloneSurveyView$$State$SetActionButtonStateCommand(StandaloneSurveyViewState viewState,
            ButtonState state)
    {
        // Each new state replaces the queued one: setting state X and then state Y leaves only Y
        // to replay.
        super("setActionButtonState", AddToEndSingleStrategy.class);
        this.viewState = viewState;

        this.state = state;
    }

    @Override
    public void apply(StandaloneSurveyView v)
    {
        v.setActionButtonState(state);
    }
}
