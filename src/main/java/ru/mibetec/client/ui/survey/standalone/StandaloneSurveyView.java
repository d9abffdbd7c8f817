/*
 * Declares, as a Moxy MvpView, each command a presenter can send to the standalone survey screen:
 * progress indicators, the action, FAB and close buttons, back button and toolbar visibility,
 * blocking user interaction, the survey itself, the thank-you screen, error messages and closing.
 * StandaloneSurveyViewState implements it to record and forward each call.
 */
package ru.mibetec.client.ui.survey.standalone;

import moxy.MvpView;

public interface StandaloneSurveyView extends MvpView {
   
    void showActionProgress();

   
    void setBackButtonVisible(boolean backButtonVisible);

   
    void hideThankYouScreen();

   
    void setActionButtonState(ButtonState actionButtonState);

   
    void hideActionProgress();

   
    void setCloseButtonTitle(CharSequence title);

   
    void showActionButton();

   
    void resumeUserInteraction();

   
    void showThankYouScreen(CharSequence text);

   
    void setToolbarVisible(boolean toolbarVisible);

   
    void closeScreen();

   
    void setFabButtonState(ButtonState fabButtonState);

   
    void blockUserInteraction();

   
    void showSurvey(int surveyId, String title, String content);

   
    void hideSurvey();

   
    void hideActionButton();

   
    void showErrorMessage(String message);

   
    void setActionButtonTitle(CharSequence title);
}
