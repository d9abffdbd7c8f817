/*
 * Forwards a result from a child screen to the fragment's presenter, with callbackId choosing the
 * handler: 0 for a promotion event, 1 for a tips state, and any other id for a signature event.
 */
package com.zenberel.delivery.client.ui.orders.details.flow

import ru.mibetec.client.ui.cloudtips.CloudTipsState
import ru.mibetec.client.ui.white_label.SignatureEvent
import ru.mibetec.client.ui.white_label.promotion.PromotionEventBase

class DetailOrderFlowCallback(
    val fragment: DetailOrderFlowFragment,
    val callbackId: Int) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (callbackId) {
            0 -> {
                fragment.presenter.onAlvoVikResult(value as PromotionEventBase)
            }
            1 -> {
                fragment.presenter.onTipsResult(value as CloudTipsState)
            }
            else -> {
                // The cast only checks the type, because the presenter call takes no argument; a
                // value of another type throws ClassCastException.
                value as SignatureEvent
                fragment.presenter.onWhiteLabelSignatureResult()
            }
        }
    }
}
