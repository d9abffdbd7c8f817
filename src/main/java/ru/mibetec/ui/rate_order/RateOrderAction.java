/*
 * Runs one of two actions for the rate order screen, picked by caseIndex when invoked. Submitting
 * reads the fragment's view model at call time, and going back goes through the activity's back
 * dispatcher.
 */
package ru.mibetec.ui.rate_order;

import java.util.Set;

import app.dialog.AlertButtonSpec;
import app.dialog.AlertMessage;
import ru.mibetec.base.ui.alerts.AlertType;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import app.localization.Strings;
import app.localization.TranslationStrings;

import ru.mibetec.base.ui.alerts.AlertMessageOption;

/**
 * Function0 that acts by caseIndex: 0 submits the rating, and any other value goes back.
 */
public final class RateOrderAction implements Function0 {
    /**
     * 0 submits the rating; any other value goes back.
     */
    public final int caseIndex;
    public final Object captured;

    /**
     * captured must be a RateOrderFragment. A wrong type throws ClassCastException.
     */
    public RateOrderAction(Object captured, int caseIndex) {
        this.caseIndex = caseIndex;
        this.captured = captured;
    }

    @Override
    public final Object invoke() {
        Object obj = this.captured;
        switch (this.caseIndex) {
            case 0:
                {
                    // The view model supplies the strings, the selected rating, the ground ids and
                    // the comment, all read at invoke time, so nothing is cached between calls.
                    RateOrderViewModel rateOrderViewModel = ((RateOrderFragment) obj).getViewModel();
                    Strings strings = rateOrderViewModel.getStrings();
                    // Only a rating of exactly 0 counts as no selection; any other value,
                    // including a negative one, reaches sendRating.
                    if (rateOrderViewModel.getSelectedOrderRating() == 0) {
                        // Nothing selected yet: show an alert instead of sending the rating.
                        TranslationStrings translationStrings = (TranslationStrings) strings;
                        // The alert has WARNING type, the localized alert message and a single
                        // neutral button labelled with the rate order string; every other argument
                        // is null or false.
                        AlertMessage alertMessage = new AlertMessage(AlertType.WARNING, translationStrings.getString(R.string.rate_order_alert_message), null,
                                new AlertButtonSpec(translationStrings.getString(R.string.rate_order), AlertMessageOption.Style.NEUTRAL, null), null, null, false,
                                null, null);
                        rateOrderViewModel.sendEffect(new ShowAlertMessage(alertMessage));
                    } else {
                        // The ids of the selected grounds and the comment are passed to sendRating
                        // with the comment first.
                        Set ids = rateOrderViewModel.getRatingGroundTypeState().getIds();
                        String comment = rateOrderViewModel.getComment();
                        rateOrderViewModel.sendRating(comment, ids);
                    }
                    return Unit.INSTANCE;
                }
            default:
                ((RateOrderFragment) obj).requireActivity().getOnBackPressedDispatcher().onBackPressed();
                return Unit.INSTANCE;
        }
    }
}
