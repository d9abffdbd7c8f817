/*
 * Forwards setIncreaseOptions to every attached IncreasedPriceView after queuing it as a command,
 * so a view attached later receives the most recent option list. With no view attached, the list
 * is only queued.
 */
package com.zenberel.delivery.client.ui.orders.compose.blocks.increased_price;

import java.util.List;

import moxy.viewstate.MvpViewState;

public final class IncreasedPriceViewState extends MvpViewState implements IncreasedPriceView {

    @Override
    public final void setIncreaseOptions(List options) {
        ZenreRixPaymentIncreaseView$$State$SetIncreaseOptionsCommand command = new ZenreRixPaymentIncreaseView$$State$SetIncreaseOptionsCommand(this, options);
        this.viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }

        for(Object view: this.views) {
            ((IncreasedPriceView) view).setIncreaseOptions(options);
        }

        this.viewCommands.afterApply(command);
    }


}
