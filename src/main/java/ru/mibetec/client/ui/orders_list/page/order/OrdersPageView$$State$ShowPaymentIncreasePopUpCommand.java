package ru.mibetec.client.ui.orders_list.page.order;

import app.dialog.AlertMessage;

/**
 * Сгенерировано для {@link ru.mibetec.client.ui.orders_list.page.order.OrdersPageView OrdersPageView}.
 * Инструкцию к метод смотреть в {@link ru.mibetec.client.ui.orders_list.page.order.OrdersPageView#showPaymentIncreasePopUp showPaymentIncreasePopUp}
 *
 */
public class OrdersPageView$$State$ShowPaymentIncreasePopUpCommand extends moxy.viewstate.ViewCommand<ru.mibetec.client.ui.orders_list.page.order.OrdersPageView> {
	/**
	 * Both fields go to the view exactly as passed, and the options list is held by reference.
	 */
	public final  AlertMessage message;
	public final  java.util.List<PaymentIncreaseOption> options;

	public OrdersPageView$$State$ShowPaymentIncreasePopUpCommand(OrdersPageViewState viewState, AlertMessage message, java.util.List<PaymentIncreaseOption> options)
	{
		// Delivered to the view once and then dropped from the saved state,
		// so a newly attached view is not asked to show this popup again.
		super("showPaymentIncreasePopUp", moxy.viewstate.strategy.OneExecutionStateStrategy.class);
		this.viewState = viewState;

		this.message = message;
		this.options = options;
	}

	OrdersPageViewState viewState;

	@Override
	public void apply(ru.mibetec.client.ui.orders_list.page.order.OrdersPageView mvpView)
	{
		mvpView.showPaymentIncreasePopUp(message, options);
	}
}
