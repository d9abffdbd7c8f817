package com.zenberel.delivery.client.ui.orders.details.details

import java.io.File

import ru.mibetec.model.order.local.OrderDetails

/**
 * Contract for the order details screen. order is the order shown, and the other methods handle
 * its buttons and open files or images.
 */
interface DetailOrderContract : v7.BaseContract {

	val order: OrderDetails
	fun onEditClicked()
	fun onPaymentStatusClicked()
	fun onShareTrackingLinkClicked()
	fun onRateClicked()
	fun onTipsClicked()
	fun onAdditionalActionsClicked()
	fun onRepeatClicked(isChangeCourier: Boolean)
	fun openPdfDocument(file: File)
	fun openImage(url: String)
}
