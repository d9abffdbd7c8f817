/*
 * Moxy view command that stores a messages count and, when applied, passes it to a view's
 * setMessagesCount.
 */
package com.zenberel.delivery.client.ui.orders.details.details;

import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;

public class FullscreenDetailOrderView$$State$SetMessagesCountCommand extends ViewCommand<FullscreenDetailOrderView> {
	public final int count;

	public FullscreenDetailOrderView$$State$SetMessagesCountCommand(FullscreenDetailOrderViewState viewState, int count) {
		// The tag "setMessagesCount" with AddToEndSingleStrategy keeps only the latest such
		// command queued. A view that attaches later gets only the last count, not every earlier
		// one.
		super("setMessagesCount", AddToEndSingleStrategy.class);
        this.viewState = viewState;
		this.count = count;
	}

	@Override
	public void apply(FullscreenDetailOrderView mvpView) {
		mvpView.setMessagesCount(count);
	}

	final FullscreenDetailOrderViewState viewState;
}
