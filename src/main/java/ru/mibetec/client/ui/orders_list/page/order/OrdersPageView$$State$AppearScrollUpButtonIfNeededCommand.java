/*
 * Wraps a call to OrdersPageView.appearScrollUpButtonIfNeeded as a Moxy view command, so the view
 * state can deliver it to an attached view or hold it until one attaches.
 */
package ru.mibetec.client.ui.orders_list.page.order;

/**
 * Сгенерировано для {@link ru.mibetec.client.ui.orders_list.page.order.OrdersPageView OrdersPageView}.
 * Инструкцию к метод смотреть в {@link ru.mibetec.client.ui.orders_list.page.order.OrdersPageView#appearScrollUpButtonIfNeeded appearScrollUpButtonIfNeeded}
 */
public class OrdersPageView$$State$AppearScrollUpButtonIfNeededCommand extends moxy.viewstate.ViewCommand<ru.mibetec.client.ui.orders_list.page.order.OrdersPageView> {
	public OrdersPageView$$State$AppearScrollUpButtonIfNeededCommand(OrdersPageViewState viewState)
	{
		// One-execution strategy: the command stays in the saved state only until it has been
		// applied, so a view that attaches later does not get this call again.
		super("appearScrollUpButtonIfNeeded", moxy.viewstate.strategy.OneExecutionStateStrategy.class);
		this.viewState = viewState;
	}

	OrdersPageViewState viewState;

	@Override
	public void apply(ru.mibetec.client.ui.orders_list.page.order.OrdersPageView mvpView)
	{
		mvpView.appearScrollUpButtonIfNeeded();
	}
}
