/*
 * CountDownTimer of 300 ms with a 300 ms interval that updates the view model's review state when
 * it finishes; onTick is empty, so only onFinish has an effect.
 */
package ru.mibetec.ui.rate_order;

import android.os.CountDownTimer;

import org.joda.time.DateTime;

import app.review.AppReviewProvider;

public final class RateOrderTimer extends CountDownTimer {
    public final RateOrderViewModel viewModel;

    public RateOrderTimer(RateOrderViewModel rateOrderViewModel) {
        super(300L, 300L);
        this.viewModel = rateOrderViewModel;
    }

    @Override
    public final void onFinish() {
        RateOrderViewModel rateOrderViewModel = this.viewModel;
        // Clears the view model's timer reference, sets pending to true, then records the current
        // time as the last review shown time.
        rateOrderViewModel.timer = null;
        rateOrderViewModel.pending = true;
        // appReviewProvider must be an AppReviewProvider at runtime, or this cast throws
        // ClassCastException.
        AppReviewProvider appReviewProvider = (AppReviewProvider) rateOrderViewModel.appReviewProvider;
        DateTime dateTimeNow = DateTime.now();
        appReviewProvider.setLastReviewShownAt(dateTimeNow);
    }

    @Override
    public final void onTick(long j) {
    }
}
