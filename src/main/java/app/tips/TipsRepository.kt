/*
 * Exposes the tip operations of TipsSource over TipsApi. awaitForPayment works through
 * RetryingTipsFetch, which reads this repository's orderProvider.
 */
package app.tips

import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.subjects.PublishSubject
import quarotec.QuaroTecSettings
import ru.mibetec.client.model.shared.tips.TipPaymentStatus
import ru.mibetec.client.model.tips.remote.TipsApi
import tips.dto.TipsMarkAsPendingRequest
import tips.dto.TipsPaymentRequest
import ru.mibetec.model.order.OrderListener

/**
 * awaitForPayment relies on orderProvider being an OrdersRepository, because RetryingTipsFetch
 * casts it.
 */
class TipsRepository(
    val api: TipsApi,
    val orderProvider: OrderListener,
): TipsSource {

    init {
        // Two subjects are created here but not kept.
        PublishSubject.create<Any>()
        PublishSubject.create<Any>()
    }

    /**
     * Wraps each API response in a QuaroTecSettings through its constructor reference.
     */
    override fun obtainTipsPayment(orderId: Long): Single<QuaroTecSettings> =
        api.requestTipsPayment(TipsPaymentRequest(orderId)).map(::QuaroTecSettings)

    override fun markTipAsPending(orderId: Long): Completable = api.markTipAsPending(TipsMarkAsPendingRequest(orderId))

    /**
     * timeoutSec becomes the chain's timeout in seconds. The final cast fails if the chain emits
     * anything other than a TipPaymentStatus.
     */
    override fun awaitForPayment(orderId: Long, timeoutSec: Int): Single<TipPaymentStatus> =
        Single.create(RetryingTipsFetch(this, orderId, timeoutSec)).map { it as TipPaymentStatus }

    /** The polling signal: the order's tip payment is not settled yet (SwitchCallable kind 17). */
    class StatusNotChangedException : Exception()
}
