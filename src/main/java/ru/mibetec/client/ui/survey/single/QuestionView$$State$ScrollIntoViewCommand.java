/*
 * Captures a request to scroll a question into view, so the view state can queue it and apply it
 * to a view attached later.
 */
package ru.mibetec.client.ui.survey.single;

import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;

import ru.mibetec.model.survey.local.SurveyQuestion;

public class QuestionView$$State$ScrollIntoViewCommand extends ViewCommand<QuestionView>
{
    final QuestionViewState viewState;

    public final SurveyQuestion question;

    public QuestionView$$State$ScrollIntoViewCommand(QuestionViewState viewState,
            SurveyQuestion question)
    {
        // AddToEndSingleStrategy drops any earlier queued scroll command before appending this
        // one, so replay scrolls only to the last requested question.
        super("scrollIntoView", AddToEndSingleStrategy.class);
        this.viewState = viewState;

        this.question = question;
    }

    @Override
    public void apply(QuestionView v)
    {
        v.scrollIntoView(question);
    }
}
