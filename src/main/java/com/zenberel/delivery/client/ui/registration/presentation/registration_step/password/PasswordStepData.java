package com.zenberel.delivery.client.ui.registration.presentation.registration_step.password;

import ru.mibetec.model.survey.local.Survey;

/**
 * Holds the data of the password step.
 */
public interface PasswordStepData {
    String getPassword();

    Survey getSurvey();

    /**
     * Setting the password here is separate from onPasswordSet, which callers signal on their own.
     */
    void setPassword(String password);

    void setSurvey(Survey survey);

    void onPasswordSet();
}
