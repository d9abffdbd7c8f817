package ru.mibetec.client.ui.orders_list.page.order;

/**
 * Сгенерировано для {@link ru.mibetec.client.ui.orders_list.page.order.OrdersPageView OrdersPageView}.
 * Инструкцию к метод смотреть в {@link ru.mibetec.client.ui.orders_list.page.order.OrdersPageView#closeQuaroTec closeQuaroTec}
 *
 */
public class OrdersPageView$$State$CloseQuaroTecCommand extends moxy.viewstate.ViewCommand<ru.mibetec.client.ui.orders_list.page.order.OrdersPageView> {
	public OrdersPageView$$State$CloseQuaroTecCommand(OrdersPageViewState viewState)
	{
		// Dropped after it is applied once, so a view attaching after that gets no closeQuaroTec
		// call on replay.
		super("closeQuaroTec", moxy.viewstate.strategy.OneExecutionStateStrategy.class);
		this.viewState = viewState;
	}

	OrdersPageViewState viewState;

	@Override
	public void apply(ru.mibetec.client.ui.orders_list.page.order.OrdersPageView mvpView)
	{
		mvpView.closeQuaroTec();
	}
}
