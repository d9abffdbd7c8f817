/*
 * Tells the view to hide the courier avatar. AddToEndSingleStrategy keeps just the newest copy of
 * this command in the queue, so a view that attaches later still applies the hide once.
 */
package com.zenberel.delivery.client.ui.orders.details.details;

import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;

public class DetailOrderView$$State$HideCourierAvatarCommand extends ViewCommand<DetailOrderView> {
    public DetailOrderView$$State$HideCourierAvatarCommand(DetailOrderViewState viewState) {
        super("hideCourierAvatar", AddToEndSingleStrategy.class);
        this.viewState = viewState;
    }

    final DetailOrderViewState viewState;

    @Override
    public void apply(DetailOrderView object) {
        object.hideCourierAvatar();
    }
}
