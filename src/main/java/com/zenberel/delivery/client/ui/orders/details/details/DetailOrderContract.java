package com.zenberel.delivery.client.ui.orders.details.details;

import java.io.File;

import ru.mibetec.model.order.local.OrderDetails;

/**
 * Contract for the order details screen. getOrder gives the order shown, and the other methods
 * handle its buttons and open files or images.
 */
public interface DetailOrderContract extends v7.BaseContract {

	OrderDetails getOrder();
	void onEditClicked();
	void onPaymentStatusClicked();
	void onShareTrackingLinkClicked();
	void onRateClicked();
	void onTipsClicked();
	void onAdditionalActionsClicked();
	void onRepeatClicked(boolean isChangeCourier);
	void openPdfDocument(File file);
	void openImage(String url);
}
