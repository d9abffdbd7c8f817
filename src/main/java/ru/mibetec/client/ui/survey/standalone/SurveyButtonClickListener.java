/*
 * Routes clicks from the survey screen's buttons to the fragment's presenter, choosing the handler
 * by the actionId fixed at construction.
 */
package ru.mibetec.client.ui.survey.standalone;

import android.view.View;

public final class SurveyButtonClickListener implements View.OnClickListener {
    
    public final StandaloneSurveyFragment fragment;
    /**
     * The values are 0 for the action button, 1 for back, 2 for next question, and any other value
     * for close.
     */
    public final int actionId;
    
    public SurveyButtonClickListener(StandaloneSurveyFragment fragment, int actionId) {
        this.actionId = actionId;
        this.fragment = fragment;
    }
    
    @Override
    public final void onClick(View view) {
        switch (actionId) {
            case 0:
                fragment.getPresenter().onActionButtonClicked();
                break;
            case 1:
                fragment.getPresenter().onBackPressed();
                break;
            case 2:
                // The fragment's buttonState is read at click time, so a click made while it is
                // anything but ACTIVE does nothing.
                if (fragment.buttonState == ButtonState.ACTIVE) {
                    fragment.getPresenter().onNextQuestionClicked();
                }
                break;
            default:
                fragment.getPresenter().onCloseButtonClicked();
                break;
        }
    }
}
