/*
 * Turns a click on the survey screen into a presenter call, with the id given at construction
 * choosing which: id 0 confirms with the comment field's text, and every other id closes the
 * survey.
 */
package ru.mibetec.client.ui.nps_survey;

import android.text.Editable;
import android.view.View;


import kotlin.text.StringsKt;

public final class NpsSurveyClickListener implements View.OnClickListener {
    public final int id;
    public final NpsSurveyFragment fragment;

    public NpsSurveyClickListener(NpsSurveyFragment npsSurveyFragment, int i2) {
        this.id = i2;
        this.fragment = npsSurveyFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i2 = this.id;
        NpsSurveyFragment npsSurveyFragment = this.fragment;
        switch (i2) {
            case 0:
                Editable text = npsSurveyFragment.getBinding().commentInput.getText();
                // A blank comment is sent as null
                String comment = null;
                if (text != null) {
                    String string = text.toString();
                    // Whitespace-only input counts as blank too, so "   " leaves comment null,
                    // while " ok " is passed on unchanged, spaces included.
                    if (string != null && !StringsKt.isBlank(string)) {
                        comment = string;
                    }
                }
                npsSurveyFragment.getPresenter().confirmClick(comment);
                return;
            default:
                npsSurveyFragment.getPresenter().closeClick();
                return;
        }
    }
}
