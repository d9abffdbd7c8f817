package ru.mibetec.client.model.white_label

import io.reactivex.Completable

/**
 * Turns on the SMS notifications of an order once its white-label sender name is set.
 */
interface WhiteLabelNotifier {
    fun enableSmsForOrder(orderId: Long): Completable
}
