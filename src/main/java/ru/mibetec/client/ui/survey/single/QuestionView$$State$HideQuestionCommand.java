/*
 * Captures one hideQuestion call and the question it targets, so the view state can queue it and
 * replay it through apply.
 */
package ru.mibetec.client.ui.survey.single;

import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndStrategy;

import ru.mibetec.model.survey.local.SurveyQuestion;

public class QuestionView$$State$HideQuestionCommand extends ViewCommand<QuestionView>
{
    final QuestionViewState viewState;

    public final SurveyQuestion question;

    public QuestionView$$State$HideQuestionCommand(QuestionViewState viewState,
            SurveyQuestion question)
    {
        // With AddToEndStrategy every hide stays queued next to the show and add calls, so replay
        // repeats them in their original order.
        super("hideQuestion", AddToEndStrategy.class);
        this.viewState = viewState;

        this.question = question;
    }

    @Override
    public void apply(QuestionView v)
    {
        v.hideQuestion(question);
    }
}
