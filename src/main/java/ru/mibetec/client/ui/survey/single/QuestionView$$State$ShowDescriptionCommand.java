/*
 * Captures the description text passed to showDescription, so the view state can queue it and
 * apply it to later views.
 */
package ru.mibetec.client.ui.survey.single;

import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;

public class QuestionView$$State$ShowDescriptionCommand extends ViewCommand<QuestionView>
{
    final QuestionViewState viewState;

    public final CharSequence description;

    public QuestionView$$State$ShowDescriptionCommand(QuestionViewState viewState,
            CharSequence description)
    {
        // Only the latest description survives in the queue, because AddToEndSingleStrategy
        // removes the earlier one first.
        super("showDescription", AddToEndSingleStrategy.class);
        this.viewState = viewState;

        this.description = description;
    }

    @Override
    public void apply(QuestionView v)
    {
        v.showDescription(description);
    }
}
