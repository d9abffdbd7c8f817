package app.tips

import io.reactivex.Completable
import io.reactivex.Single
import quarotec.QuaroTecSettings
import ru.mibetec.client.model.shared.tips.TipPaymentStatus

/** Courier tips of an order: the payment page, marking a paid invoice, and waiting for the payment's outcome. */
interface TipsSource {
    fun obtainTipsPayment(orderId: Long): Single<QuaroTecSettings>

    fun markTipAsPending(orderId: Long): Completable

    /** Polls the order until its tip is paid or failed, for at most [timeoutSec] seconds. */
    fun awaitForPayment(orderId: Long, timeoutSec: Int): Single<TipPaymentStatus>
}
