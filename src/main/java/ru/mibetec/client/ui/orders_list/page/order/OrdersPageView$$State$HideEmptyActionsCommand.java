/*
 * Wraps a call to OrdersPageView.hideEmptyActions as a Moxy view command, which the view state
 * stores under a tag and replays to views that attach.
 */
package ru.mibetec.client.ui.orders_list.page.order;

/**
 * Сгенерировано для {@link ru.mibetec.client.ui.orders_list.page.order.OrdersPageView OrdersPageView}.
 * Инструкцию к метод смотреть в {@link ru.mibetec.client.ui.orders_list.page.order.OrdersPageView#hideEmptyActions hideEmptyActions}
 *
 */
public class OrdersPageView$$State$HideEmptyActionsCommand extends moxy.viewstate.ViewCommand<ru.mibetec.client.ui.orders_list.page.order.OrdersPageView> {
	public OrdersPageView$$State$HideEmptyActionsCommand(OrdersPageViewState viewState)
	{
		// Shares the tag "emptyActions" with ShowEmptyActionsCommand, so show then hide leaves
		// only this hide command in the state.
		super("emptyActions", moxy.viewstate.strategy.AddToEndSingleTagStrategy.class);
		this.viewState = viewState;
	}

	OrdersPageViewState viewState;

	@Override
	public void apply(ru.mibetec.client.ui.orders_list.page.order.OrdersPageView mvpView)
	{
		mvpView.hideEmptyActions();
	}
}
