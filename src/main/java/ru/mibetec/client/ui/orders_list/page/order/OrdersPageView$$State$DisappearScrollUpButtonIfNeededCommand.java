/*
 * Wraps a call to OrdersPageView.disappearScrollUpButtonIfNeeded as a Moxy view command, which the
 * view state holds and then applies to the view through apply.
 */
package ru.mibetec.client.ui.orders_list.page.order;

/**
 * Сгенерировано для {@link ru.mibetec.client.ui.orders_list.page.order.OrdersPageView OrdersPageView}.
 * Инструкцию к метод смотреть в {@link ru.mibetec.client.ui.orders_list.page.order.OrdersPageView#disappearScrollUpButtonIfNeeded disappearScrollUpButtonIfNeeded}
 */
public class OrdersPageView$$State$DisappearScrollUpButtonIfNeededCommand extends moxy.viewstate.ViewCommand<ru.mibetec.client.ui.orders_list.page.order.OrdersPageView> {
	public OrdersPageView$$State$DisappearScrollUpButtonIfNeededCommand(OrdersPageViewState viewState)
	{
		// One-execution strategy: once applied, the command is removed from the state, so a view
		// attached afterwards is not asked again to hide the button.
		super("disappearScrollUpButtonIfNeeded", moxy.viewstate.strategy.OneExecutionStateStrategy.class);
		this.viewState = viewState;
	}

	OrdersPageViewState viewState;

	@Override
	public void apply(ru.mibetec.client.ui.orders_list.page.order.OrdersPageView mvpView)
	{
		mvpView.disappearScrollUpButtonIfNeeded();
	}
}
