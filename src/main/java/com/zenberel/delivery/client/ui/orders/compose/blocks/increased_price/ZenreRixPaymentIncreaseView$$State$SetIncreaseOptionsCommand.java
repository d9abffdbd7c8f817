/*
 * Command carrying one list of IncreaseOption for replay. The constructor takes a raw List and
 * stores that reference under the typed field, so its entries are not type-checked until the view
 * reads them. Apply hands the same list to setIncreaseOptions.
 */
package com.zenberel.delivery.client.ui.orders.compose.blocks.increased_price;

import java.util.List;

import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;

public class ZenreRixPaymentIncreaseView$$State$SetIncreaseOptionsCommand extends ViewCommand<IncreasedPriceView> {
    final IncreasedPriceViewState viewState;
    public final List<IncreaseOption> options;

    public ZenreRixPaymentIncreaseView$$State$SetIncreaseOptionsCommand(IncreasedPriceViewState viewState, List options) {
        super("setIncreaseOptions", AddToEndSingleStrategy.class);
        this.viewState = viewState;
        this.options = options;
    }

    @Override
    public void apply(IncreasedPriceView mvpView) {
        mvpView.setIncreaseOptions(this.options);
    }
}
