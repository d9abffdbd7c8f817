/*
 * Captures the title passed to showTitle, so the view state can queue it and apply it when a view
 * attaches.
 */
package ru.mibetec.client.ui.survey.single;

import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;

public class QuestionView$$State$ShowTitleCommand extends ViewCommand<QuestionView>
{
    final QuestionViewState viewState;

    public final CharSequence title;

    public QuestionView$$State$ShowTitleCommand(QuestionViewState viewState,
            CharSequence title)
    {
        // Each new title replaces the queued one, so a view that reattaches gets only the last
        // title.
        super("showTitle", AddToEndSingleStrategy.class);
        this.viewState = viewState;

        this.title = title;
    }

    @Override
    public void apply(QuestionView v)
    {
        v.showTitle(title);
    }
}
