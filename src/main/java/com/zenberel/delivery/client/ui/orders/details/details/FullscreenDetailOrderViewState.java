/*
 * Moxy view state for FullscreenDetailOrderView. Each call wraps its argument in a command and
 * queues it with viewCommands.beforeApply, then forwards the call to every attached view and
 * finally marks it applied with afterApply. When no view is attached, the method returns right
 * after queuing, so the command stays queued for a view that attaches later. Both methods follow
 * this same order.
 */
package com.zenberel.delivery.client.ui.orders.details.details;

import java.util.Iterator;

import moxy.viewstate.MvpViewState;

public final class FullscreenDetailOrderViewState extends MvpViewState<FullscreenDetailOrderView> implements FullscreenDetailOrderView {

	@Override
	public void setOrderName(String orderName) {
		FullscreenDetailOrderView$$State$SetOrderNameCommand command = new FullscreenDetailOrderView$$State$SetOrderNameCommand(this, orderName);
		// Queuing has to happen before the hasNotView check; otherwise a call made while no view
		// is attached would be lost.
		viewCommands.beforeApply(command);

		if (hasNotView()) {
			return;
		}

		for (Iterator iterator = views.iterator(); iterator.hasNext();) {
			FullscreenDetailOrderView view = (FullscreenDetailOrderView) iterator.next();
			view.setOrderName(orderName);
		}

		// Reached only after every attached view got the call; skipped entirely when no view is
		// attached.
		viewCommands.afterApply(command);
	}

	@Override
	public void setMessagesCount(int count) {
		FullscreenDetailOrderView$$State$SetMessagesCountCommand command = new FullscreenDetailOrderView$$State$SetMessagesCountCommand(this, count);
		viewCommands.beforeApply(command);

		if (hasNotView()) {
			return;
		}

		for (Iterator iterator = views.iterator(); iterator.hasNext();) {
			FullscreenDetailOrderView view = (FullscreenDetailOrderView) iterator.next();
			view.setMessagesCount(count);
		}

		viewCommands.afterApply(command);
	}
}
