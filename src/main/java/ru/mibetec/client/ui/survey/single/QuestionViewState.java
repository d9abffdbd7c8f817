/*
 * Stands between a presenter and its QuestionView instances. Each method builds the matching
 * command, lets the command queue apply that command's strategy, forwards the call to every
 * attached view, then calls afterApply. Because the command is queued before the view check, a
 * call made while no view is attached is still kept, and the base class can replay it when a view
 * attaches.
 */
package ru.mibetec.client.ui.survey.single;

import moxy.viewstate.MvpViewState;

import ru.mibetec.model.survey.local.SurveyAnswer;
import ru.mibetec.model.survey.local.SurveyQuestion;

/**
 * Every method here follows one pattern: build the command, call beforeApply, return early if no
 * view is attached, call each view directly, then call afterApply.
 */
public final class QuestionViewState extends MvpViewState<QuestionView> implements QuestionView
{
    @Override
    public final void showTitle(CharSequence title)
    {
        QuestionView$$State$ShowTitleCommand command = new QuestionView$$State$ShowTitleCommand(this, title);
        // beforeApply runs before the view check so the strategy can record or replace the command
        // even when nothing is attached to show it.
        viewCommands.beforeApply(command);

        // Returning here skips afterApply, so the command stays queued exactly as its strategy
        // left it until a view attaches.
        if (hasNotView()) {
            return;
        }

        // The views are called directly rather than through command.apply; both routes end in the
        // same QuestionView method.
        for (QuestionView v : views) {
            v.showTitle(title);
        }

        // afterApply lets the strategy act once the command has run; strategies that drop commands
        // after one run do it here.
        viewCommands.afterApply(command);
    }

    @Override
    public final void selectAnswer(SurveyQuestion question, SurveyAnswer answer)
    {
        // The command stores both arguments, so a replay restores the same answer for the same
        // question.
        QuestionView$$State$SelectAnswerCommand command = new QuestionView$$State$SelectAnswerCommand(this, question, answer);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (QuestionView v : views) {
            v.selectAnswer(question, answer);
        }

        viewCommands.afterApply(command);
    }

    @Override
    public final void showDescription(CharSequence description)
    {
        QuestionView$$State$ShowDescriptionCommand command = new QuestionView$$State$ShowDescriptionCommand(this, description);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (QuestionView v : views) {
            v.showDescription(description);
        }

        viewCommands.afterApply(command);
    }

    @Override
    public final void hideQuestion(SurveyQuestion question)
    {
        QuestionView$$State$HideQuestionCommand command = new QuestionView$$State$HideQuestionCommand(this, question);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (QuestionView v : views) {
            v.hideQuestion(question);
        }

        viewCommands.afterApply(command);
    }

    @Override
    public final void addQuestion(SurveyQuestion question)
    {
        // With an add strategy, calling this for questions A and B while detached queues both, and
        // both are added in that order when a view attaches.
        QuestionView$$State$AddQuestionCommand command = new QuestionView$$State$AddQuestionCommand(this, question);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (QuestionView v : views) {
            v.addQuestion(question);
        }

        viewCommands.afterApply(command);
    }

    @Override
    public final void showQuestion(SurveyQuestion question)
    {
        QuestionView$$State$ShowQuestionCommand command = new QuestionView$$State$ShowQuestionCommand(this, question);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (QuestionView v : views) {
            v.showQuestion(question);
        }

        viewCommands.afterApply(command);
    }

    @Override
    public final void scrollIntoView(SurveyQuestion question)
    {
        // A scroll call made while detached is kept in the queue, but a later scroll call replaces
        // it.
        QuestionView$$State$ScrollIntoViewCommand command = new QuestionView$$State$ScrollIntoViewCommand(this, question);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (QuestionView v : views) {
            v.scrollIntoView(question);
        }

        viewCommands.afterApply(command);
    }
}
