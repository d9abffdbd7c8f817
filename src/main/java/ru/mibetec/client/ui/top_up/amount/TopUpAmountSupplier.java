/*
 * Function0 adapter that calls a static hook on TopUpAmountPresenter and returns that hook's
 * result. Index 0 calls onRequestStarted, and any other index calls onRequestFinished.
 */
package ru.mibetec.client.ui.top_up.amount;

import kotlin.jvm.functions.Function0;

public final class TopUpAmountSupplier implements Function0 {
    public final int index;
    public final TopUpAmountPresenter presenter;

    @Override
    public final Object invoke() {
        TopUpAmountPresenter topUpAmountPresenter = this.presenter;
        // Only 0 is matched explicitly, so any non-zero index, not just 1, runs onRequestFinished.
        switch (this.index) {
            case 0:
                return TopUpAmountPresenter.onRequestStarted(topUpAmountPresenter);
            default:
                return TopUpAmountPresenter.onRequestFinished(topUpAmountPresenter);
        }
    }

    public TopUpAmountSupplier(TopUpAmountPresenter topUpAmountPresenter, int index) {
        this.index = index;
        this.presenter = topUpAmountPresenter;
    }
}
