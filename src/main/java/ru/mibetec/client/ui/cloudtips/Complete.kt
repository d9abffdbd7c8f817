/*
 * Carries the final payment status for an order to the screen's state listener.
 */
package ru.mibetec.client.ui.cloudtips

import ru.mibetec.client.model.shared.tips.TipPaymentStatus

data class Complete(
    val orderId: Long,
    val status: TipPaymentStatus
) : CloudTipsState
