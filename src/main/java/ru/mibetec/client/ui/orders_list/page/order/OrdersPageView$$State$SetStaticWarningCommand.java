/*
 * Wraps a call to OrdersPageView.setStaticWarning as a Moxy view command, carrying the
 * OrdersDebtWarning so that views attaching later receive it.
 */
package ru.mibetec.client.ui.orders_list.page.order;

/**
 * Сгенерировано для {@link ru.mibetec.client.ui.orders_list.page.order.OrdersPageView OrdersPageView}.
 * Инструкцию к метод смотреть в {@link ru.mibetec.client.ui.orders_list.page.order.OrdersPageView#setStaticWarning setStaticWarning}
 *
 */
public class OrdersPageView$$State$SetStaticWarningCommand extends moxy.viewstate.ViewCommand<ru.mibetec.client.ui.orders_list.page.order.OrdersPageView> {
	/**
	 * Warning captured at construction and passed unchanged to setStaticWarning in apply.
	 */
	public final  OrdersDebtWarning warning;

	public OrdersPageView$$State$SetStaticWarningCommand(OrdersPageViewState viewState, OrdersDebtWarning warning)
	{
		// Add-to-end-single: each newer warning removes the earlier command of this class, so a
		// reattached view is given only the latest warning.
		super("setStaticWarning", moxy.viewstate.strategy.AddToEndSingleStrategy.class);
		this.viewState = viewState;

		this.warning = warning;
	}

	OrdersPageViewState viewState;

	@Override
	public void apply(ru.mibetec.client.ui.orders_list.page.order.OrdersPageView mvpView)
	{
		mvpView.setStaticWarning(warning);
	}
}
