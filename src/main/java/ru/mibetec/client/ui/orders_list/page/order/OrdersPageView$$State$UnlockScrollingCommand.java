/*
 * Wraps a call to OrdersPageView.unlockScrolling as a Moxy view command, which the view state
 * keeps under a tag and replays to views that attach.
 */
package ru.mibetec.client.ui.orders_list.page.order;

/**
 * Сгенерировано для {@link ru.mibetec.client.ui.orders_list.page.order.OrdersPageView OrdersPageView}.
 * Инструкцию к метод смотреть в {@link ru.mibetec.client.ui.orders_list.page.order.OrdersPageView#unlockScrolling unlockScrolling}
 *
 */
public class OrdersPageView$$State$UnlockScrollingCommand extends moxy.viewstate.ViewCommand<ru.mibetec.client.ui.orders_list.page.order.OrdersPageView> {
	public OrdersPageView$$State$UnlockScrollingCommand(OrdersPageViewState viewState)
	{
		// Tag "scrolling" matches LockScrollingCommand, so unlock then lock leaves only the lock
		// command and a reattached view starts locked.
		super("scrolling", moxy.viewstate.strategy.AddToEndSingleTagStrategy.class);
		this.viewState = viewState;
	}

	OrdersPageViewState viewState;

	@Override
	public void apply(ru.mibetec.client.ui.orders_list.page.order.OrdersPageView mvpView)
	{
		mvpView.unlockScrolling();
	}
}
