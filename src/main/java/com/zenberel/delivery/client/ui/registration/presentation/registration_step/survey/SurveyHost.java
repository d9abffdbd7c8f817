/*
 * Host contract a survey step uses to read or replace the shared Survey and to report completion.
 */
package com.zenberel.delivery.client.ui.registration.presentation.registration_step.survey;

import ru.mibetec.model.survey.local.Survey;

public interface SurveyHost {
    Survey getSurvey();

    void setSurvey(Survey newSurvey);

    void onSurveyComplete();
}
