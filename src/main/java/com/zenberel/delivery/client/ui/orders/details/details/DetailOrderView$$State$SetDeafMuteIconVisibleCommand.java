/*
 * Carries a boolean to DetailOrderView.setDeafMuteIconVisible. Since AddToEndSingleStrategy keeps
 * only the latest command of this kind, a call with true followed by one with false leaves only
 * false to be replayed to a later view.
 */
package com.zenberel.delivery.client.ui.orders.details.details;

import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;

public class DetailOrderView$$State$SetDeafMuteIconVisibleCommand extends ViewCommand<DetailOrderView> {
    public DetailOrderView$$State$SetDeafMuteIconVisibleCommand(DetailOrderViewState viewState, boolean visible) {
        super("setDeafMuteIconVisible", AddToEndSingleStrategy.class);
        this.viewState = viewState;
        this.visible = visible;
    }

    final DetailOrderViewState viewState;
    public final boolean visible;

    @Override
    public void apply(DetailOrderView object) {
        object.setDeafMuteIconVisible(visible);
    }
}
