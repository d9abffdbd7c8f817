/*
 * Declares the screen operations a presenter drives for a set of survey questions: titles,
 * description, answer selection, visibility and scrolling.
 */
package ru.mibetec.client.ui.survey.single;

import moxy.MvpView;

import ru.mibetec.model.survey.local.SurveyAnswer;
import ru.mibetec.model.survey.local.SurveyQuestion;

/**
 * QuestionViewState implements this interface and forwards every call to each attached view,
 * recording it as a command first.
 */
public interface QuestionView extends MvpView
{
    void showTitle(CharSequence title);

    void selectAnswer(SurveyQuestion question, SurveyAnswer answer);

    void showDescription(CharSequence description);

    void hideQuestion(SurveyQuestion question);

    void addQuestion(SurveyQuestion question);

    void showQuestion(SurveyQuestion question);

    void scrollIntoView(SurveyQuestion question);
}
