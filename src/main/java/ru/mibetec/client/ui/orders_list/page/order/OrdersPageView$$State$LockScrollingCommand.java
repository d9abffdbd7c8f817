/*
 * Wraps a call to OrdersPageView.lockScrolling as a Moxy view command, which the view state keeps
 * under a tag and replays to views that attach.
 */
package ru.mibetec.client.ui.orders_list.page.order;

/**
 * Сгенерировано для {@link ru.mibetec.client.ui.orders_list.page.order.OrdersPageView OrdersPageView}.
 * Инструкцию к метод смотреть в {@link ru.mibetec.client.ui.orders_list.page.order.OrdersPageView#lockScrolling lockScrolling}
 *
 */
public class OrdersPageView$$State$LockScrollingCommand extends moxy.viewstate.ViewCommand<ru.mibetec.client.ui.orders_list.page.order.OrdersPageView> {
	public OrdersPageView$$State$LockScrollingCommand(OrdersPageViewState viewState)
	{
		// Tag "scrolling" matches UnlockScrollingCommand, so lock then unlock leaves only the
		// unlock command and a reattached view stays unlocked.
		super("scrolling", moxy.viewstate.strategy.AddToEndSingleTagStrategy.class);
		this.viewState = viewState;
	}

	OrdersPageViewState viewState;

	@Override
	public void apply(ru.mibetec.client.ui.orders_list.page.order.OrdersPageView mvpView)
	{
		mvpView.lockScrolling();
	}
}
