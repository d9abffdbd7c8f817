package ru.mibetec.client.ui.survey.single;

import ru.mibetec.model.survey.local.Survey;

/**
 * Supplies the current survey and is told about the survey after it changes.
 */
public interface SurveyHost
{
    Survey getSurvey();

    void onSurveyChanged(Survey updatedSurvey);
}
