/*
 * Wraps a call to OrdersPageView.setNewYearIcons as a Moxy view command, kept in the view state
 * for views that attach later.
 */
package ru.mibetec.client.ui.orders_list.page.order;

/**
 * Сгенерировано для {@link ru.mibetec.client.ui.orders_list.page.order.OrdersPageView OrdersPageView}.
 * Инструкцию к метод смотреть в {@link ru.mibetec.client.ui.orders_list.page.order.OrdersPageView#setNewYearIcons setNewYearIcons}
 *
 */
public class OrdersPageView$$State$SetNewYearIconsCommand extends moxy.viewstate.ViewCommand<ru.mibetec.client.ui.orders_list.page.order.OrdersPageView> {
	public OrdersPageView$$State$SetNewYearIconsCommand(OrdersPageViewState viewState)
	{
		// Only earlier SetNewYearIconsCommand instances are replaced, not SetNormalIconsCommand,
		// so new year, normal, new year leaves normal then new year, and the replay ends with new
		// year icons.
		super("setNewYearIcons", moxy.viewstate.strategy.AddToEndSingleStrategy.class);
		this.viewState = viewState;
	}

	OrdersPageViewState viewState;

	@Override
	public void apply(ru.mibetec.client.ui.orders_list.page.order.OrdersPageView mvpView)
	{
		mvpView.setNewYearIcons();
	}
}
