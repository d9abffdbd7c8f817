/*
 * Adapts survey-screen events to a Kotlin one-argument function; the constructor id chooses the
 * handler, with id 0 forwarding a rating to the presenter and any other id activating the editor
 * view.
 */
package ru.mibetec.client.ui.nps_survey;


import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class NpsSurveyValueListener implements Function1 {
    public final int id;
    public final NpsSurveyFragment fragment;

    public NpsSurveyValueListener(NpsSurveyFragment npsSurveyFragment, int i2) {
        this.id = i2;
        this.fragment = npsSurveyFragment;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        int i2 = this.id;
        NpsSurveyFragment npsSurveyFragment = this.fragment;
        switch (i2) {
            case 0:
                // Unboxing needs a non-null Integer, so a null argument throws here before the
                // presenter is called.
                int intValue = (Integer) obj;
                npsSurveyFragment.getPresenter().rateButtonClick(intValue);
                return Unit.INSTANCE;
            default:
                ((Long) obj).longValue();
                npsSurveyFragment.getBinding().editorView.setActive(true);
                return Unit.INSTANCE;
        }
    }
}
