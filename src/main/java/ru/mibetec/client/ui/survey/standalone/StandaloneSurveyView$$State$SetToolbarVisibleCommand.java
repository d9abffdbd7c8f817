/*
 * Captures the flag passed to setToolbarVisible, so the view state can queue it and apply it to a
 * view attached later.
 */
package ru.mibetec.client.ui.survey.standalone;

import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;

public class StandaloneSurveyView$$State$SetToolbarVisibleCommand extends ViewCommand<StandaloneSurveyView>
{
    final StandaloneSurveyViewState viewState;

    public final boolean visible;

    public StandaloneSurveyView$$State$SetToolbarVisibleCommand(StandaloneSurveyViewState viewState,
            boolean visible)
    {
        // Replay applies only the last visibility flag, because AddToEndSingleStrategy removes
        // earlier queued toolbar commands.
        super("setToolbarVisible", AddToEndSingleStrategy.class);
        this.viewState = viewState;

        this.visible = visible;
    }

    @Override
    public void apply(StandaloneSurveyView v)
    {
        v.setToolbarVisible(visible);
    }
}
