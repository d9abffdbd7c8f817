/*
 * Captures a chosen answer for a question, so the view state can queue the selection and reapply
 * it to views that attach later.
 */
package ru.mibetec.client.ui.survey.single;

import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;

import ru.mibetec.model.survey.local.SurveyAnswer;
import ru.mibetec.model.survey.local.SurveyQuestion;

public class QuestionView$$State$SelectAnswerCommand extends ViewCommand<QuestionView>
{
    final QuestionViewState viewState;

    public final SurveyQuestion question;

    public final SurveyAnswer answer;

    public QuestionView$$State$SelectAnswerCommand(QuestionViewState viewState,
            SurveyQuestion question, SurveyAnswer answer)
    {
        // AddToEndSingleStrategy removes by command class, not by question: selecting an answer
        // for question A, then one for question B, leaves only B's selection for replay.
        super("selectAnswer", AddToEndSingleStrategy.class);
        this.viewState = viewState;

        this.question = question;
        this.answer = answer;
    }

    @Override
    public void apply(QuestionView v)
    {
        v.selectAnswer(question, answer);
    }
}
