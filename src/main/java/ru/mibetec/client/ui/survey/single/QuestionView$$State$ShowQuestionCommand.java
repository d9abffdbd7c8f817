/*
 * Captures one showQuestion call and its question for queueing and later replay on an attached
 * view.
 */
package ru.mibetec.client.ui.survey.single;

import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndStrategy;

import ru.mibetec.model.survey.local.SurveyQuestion;

public class QuestionView$$State$ShowQuestionCommand extends ViewCommand<QuestionView>
{
    final QuestionViewState viewState;

    public final SurveyQuestion question;

    public QuestionView$$State$ShowQuestionCommand(QuestionViewState viewState,
            SurveyQuestion question)
    {
        // AddToEndStrategy keeps each show call, so on replay a question hidden and then shown
        // again ends up shown.
        super("showQuestion", AddToEndStrategy.class);
        this.viewState = viewState;

        this.question = question;
    }

    @Override
    public void apply(QuestionView v)
    {
        v.showQuestion(question);
    }
}
