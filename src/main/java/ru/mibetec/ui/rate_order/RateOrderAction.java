package ru.mibetec.ui.rate_order;

import android.os.CountDownTimer;

import java.util.Set;

import app.dialog.AlertButtonSpec;
import app.dialog.AlertMessage;
import app.dialog.AlertType;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.reflect.KProperty;
import app.localization.Strings;
import app.localization.TranslationStrings;

import ru.mibetec.base.ui.alerts.AlertMessageOption$Style;

/**
 * Function0 that acts by caseIndex: 0 submits the rating, 1 goes back, and any other value
 * replaces the timer.
 */
public final class RateOrderAction implements Function0 {
    public final int caseIndex;
    public final Object captured;

    /**
     * captured must be a RateOrderFragment for cases 0 and 1 and a RateOrderViewModel otherwise. A
     * wrong type throws ClassCastException.
     */
    public RateOrderAction(Object obj, int i2) {
        this.caseIndex = i2;
        this.captured = obj;
    }

    @Override
    public final Object invoke() {
        int i2 = this.caseIndex;
        Object obj = this.captured;
        switch (i2) {
            case 0:
                {
                    RateOrderViewModel rateOrderViewModel = (RateOrderViewModel) ((RateOrderFragment) obj).getViewModel();
                    Strings strings = rateOrderViewModel.strings;
                    if (rateOrderViewModel.getSelectedOrderRating() == 0) {
                        // Nothing selected yet: show an alert instead of sending the rating.
                        TranslationStrings translationStrings = (TranslationStrings) strings;
                        // A warning alert with a single neutral button, sent as an event rather
                        // than shown directly.
                        AlertMessage alertMessage = new AlertMessage(AlertType.WARNING, translationStrings.getString(2131953505), null,
                                new AlertButtonSpec(translationStrings.getString(2131952038), AlertMessageOption$Style.NEUTRAL, null), null, null, false,
                                null, null, 500);
                        rateOrderViewModel.sendEvent(new ShowAlertMessage(alertMessage));
                    } else {
                        c9.c_2 ratingGroundTypeState = rateOrderViewModel.ratingGroundTypeState;
                        // properties[1] belongs to ratingGroundTypeState and properties[0] to
                        // comment. Swapping the indexes reads the wrong delegate.
                        KProperty[] properties = RateOrderViewModel.$$delegatedProperties;
                        Set ids = ((RatingGroundTypeState) ratingGroundTypeState.s0(rateOrderViewModel, properties[1])).ids;
                        String comment = (String) rateOrderViewModel.comment.s0(rateOrderViewModel, properties[0]);
                        // Comment and ids are read at the moment of the tap. Later edits do not
                        // reach this send.
                        rateOrderViewModel.launch(new RateOrderViewModel$sendRating$1(rateOrderViewModel, comment, ids, null));
                    }
                    return Unit.INSTANCE;
                }
            case 1:
                ((RateOrderFragment) obj).requireActivity().getOnBackPressedDispatcher().c();
                return Unit.INSTANCE;
            default:
                {
                    RateOrderViewModel rateOrderViewModel = (RateOrderViewModel) obj;
                    CountDownTimer countDownTimer = rateOrderViewModel.timer;
                    // Cancel the old timer first so it cannot finish after being replaced.
                    if (countDownTimer != null) {
                        countDownTimer.cancel();
                    }
                    rateOrderViewModel.timer = null;
                    // The new timer is only stored here, not started.
                    rateOrderViewModel.timer = new RateOrderTimer(rateOrderViewModel);
                    return Unit.INSTANCE;
                }
        }
    }
}
