/*
 * Captures the title passed to setCloseButtonTitle, so the view state can queue it and replay it
 * to a view through apply.
 */
package ru.mibetec.client.ui.survey.standalone;

import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;

public class StandaloneSurveyView$$State$SetCloseButtonTitleCommand extends ViewCommand<StandaloneSurveyView>
{
    final StandaloneSurveyViewState viewState;

    public final CharSequence title;

    public StandaloneSurveyView$$State$SetCloseButtonTitleCommand(StandaloneSurveyViewState viewState,
            CharSequence title)
    {
        // Only the latest close button title is kept in the queue, because the earlier one is
        // removed first.
        super("setCloseButtonTitle", AddToEndSingleStrategy.class);
        this.viewState = viewState;

        this.title = title;
    }

    @Override
    public void apply(StandaloneSurveyView v)
    {
        v.setCloseButtonTitle(title);
    }
}
