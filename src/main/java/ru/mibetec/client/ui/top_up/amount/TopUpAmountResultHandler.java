/*
 * Function1 adapter that routes a request result to static handlers on TopUpAmountPresenter. Index
 * 0 treats the argument as a TopUpBalanceMethodResponse, and any other index treats it as a
 * Throwable. It returns whatever the handler returns.
 */
package ru.mibetec.client.ui.top_up.amount;

import kotlin.jvm.functions.Function1;
import topupbalance.TopUpBalanceMethodResponse;

public final class TopUpAmountResultHandler implements Function1 {
    public final int index;
    public final TopUpAmountPresenter presenter;

    @Override
    public final Object invoke(Object obj) {
        TopUpAmountPresenter topUpAmountPresenter = this.presenter;
        // The cast follows the index rather than the argument, so a mismatch throws
        // ClassCastException; for example, index 1 given a response object fails.
        switch (this.index) {
            case 0:
                return TopUpAmountPresenter.handleTopUpMethodsResponse(topUpAmountPresenter, (TopUpBalanceMethodResponse) obj);
            default:
                return TopUpAmountPresenter.handleTopUpError(topUpAmountPresenter, (Throwable) obj);
        }
    }

    public TopUpAmountResultHandler(TopUpAmountPresenter topUpAmountPresenter, int index) {
        this.index = index;
        this.presenter = topUpAmountPresenter;
    }
}
