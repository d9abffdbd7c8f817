/*
 * Declares the screen operations the survey presenter can drive: setting its texts, highlighting a
 * rate button, hiding the previous-score caption and exiting.
 */
package ru.mibetec.client.ui.nps_survey;

import moxy.MvpView;

public interface NpsSurveyMvpView extends MvpView {
    void exit();

    void hidePreviousScoreCaption();

    void selectRateButton(int rate);

    void setButtonText(String text);

    void setCommentHint(String text);

    void setNegativeCaption(String text);

    void setPositiveCaption(String text);

    void setPreviousScoreCaption(CharSequence charSequence);

    void setTitle(String text);
}
