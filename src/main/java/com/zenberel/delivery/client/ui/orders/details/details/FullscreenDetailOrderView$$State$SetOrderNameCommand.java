/*
 * Moxy view command that stores an order name and, when applied, passes it to a view's
 * setOrderName.
 */
package com.zenberel.delivery.client.ui.orders.details.details;

import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;

public class FullscreenDetailOrderView$$State$SetOrderNameCommand extends ViewCommand<FullscreenDetailOrderView> {
	public final String orderName;

	public FullscreenDetailOrderView$$State$SetOrderNameCommand(FullscreenDetailOrderViewState viewState, String orderName) {
		// The tag "setOrderName" with AddToEndSingleStrategy leaves only the newest name in the
		// queue. A later-attached view sees just the most recent name.
		super("setOrderName", AddToEndSingleStrategy.class);
        this.viewState = viewState;
		this.orderName = orderName;
	}

	@Override
	public void apply(FullscreenDetailOrderView mvpView) {
		mvpView.setOrderName(orderName);
	}

	final FullscreenDetailOrderViewState viewState;
}
