/*
 * Captures one addQuestion call and its question so the view state can queue it and later replay
 * it on a view through apply.
 */
package ru.mibetec.client.ui.survey.single;

import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndStrategy;

import ru.mibetec.model.survey.local.SurveyQuestion;

public class QuestionView$$State$AddQuestionCommand extends ViewCommand<QuestionView>
{
    final QuestionViewState viewState;

    public final SurveyQuestion question;

    public QuestionView$$State$AddQuestionCommand(QuestionViewState viewState,
            SurveyQuestion question)
    {
        // AddToEndStrategy keeps every queued addQuestion call in call order, so adding three
        // questions replays three additions to a newly attached view.
        super("addQuestion", AddToEndStrategy.class);
        this.viewState = viewState;

        this.question = question;
    }

    @Override
    public void apply(QuestionView v)
    {
        v.addQuestion(question);
    }
}
