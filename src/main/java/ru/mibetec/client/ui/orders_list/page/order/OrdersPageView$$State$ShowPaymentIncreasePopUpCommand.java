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
		// Kept in the saved state, so each newly attached view is asked to show this popup again
		// until a newer command of this class replaces it.
		super("showPaymentIncreasePopUp", moxy.viewstate.strategy.AddToEndSingleStrategy.class);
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
