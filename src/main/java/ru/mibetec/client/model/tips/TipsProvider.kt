/*
 * Handles tip payments for orders. It requests payment settings and marks tips as pending through
 * the remote API on the IO scheduler. It also polls an order until its tip status settles. Polling
 * fetches the order again each second while the status is neither PAID nor FAILED. When the
 * timeout passes, it falls back to the status of the order from getOrder.
 */
package ru.mibetec.client.model.tips

import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Single
import io.reactivex.subjects.PublishSubject
import java.util.concurrent.TimeUnit
import java.util.concurrent.TimeoutException
import schedulers.SchedulerProvider
import quarotec.QuaroTecSettings
import tips.dto.TipsMarkAsPendingRequest
import tips.dto.TipsPaymentRequest
import ru.mibetec.client.model.shared.tips.TipPaymentStatus
import ru.mibetec.client.model.tips.remote.TipsApi
import ru.mibetec.model.order.OrderProvider2

internal class TipsProvider(
    private val api: TipsApi,
    val orderProvider: OrderProvider2
) : TipsRepository {

    private val statusSubject = PublishSubject.create<TipPaymentStatus>()
    private val updateSubject = PublishSubject.create<Unit>()

    init {
        instance = this
    }

    /**
     * The API response is wrapped into QuaroTecSettings through its constructor reference.
     */
    override fun getQuaroTecSettings(orderId: Long): Single<QuaroTecSettings> {
        return api.requestTipsPayment(TipsPaymentRequest(orderId))
            .map(::QuaroTecSettings)
            .subscribeOn(SchedulerProvider.io())
    }

    /**
     * The timeout follows retryWhen, so it bounds the whole polling loop: with timeoutSec 10,
     * about ten fetches run one second apart before the fallback.
     */
    override fun pullOrderTipPaymentStatus(orderId: Long, timeoutSec: Int): Single<TipPaymentStatus> {
        return Single.create { emitter ->
            // Signals that the order's tip payment is not settled yet and polling has to continue
            class StatusNotChangedException : Exception()

            // Disposing the returned Single disposes this inner chain, which stops polling.
            emitter.setDisposable(orderProvider.fetchOrder(orderId)
                .flatMap { order ->
                    Single.fromCallable {
                        // Any other status, null included, throws so that retryWhen schedules
                        // another fetch.
                        if (order.tipPaymentStatus != TipPaymentStatus.PAID &&
                            order.tipPaymentStatus != TipPaymentStatus.FAILED
                        ) {
                            throw StatusNotChangedException()
                        }
                        order.tipPaymentStatus!!
                    }
                }
                .retryWhen { errors ->
                    errors.flatMap { error ->
                        if (error is StatusNotChangedException) {
                            // Resubscribing after one second fetches the order again; any other
                            // error ends polling unchanged.
                            Flowable.timer(1, TimeUnit.SECONDS)
                        } else {
                            Flowable.error(error)
                        }
                    }
                }
                .timeout(timeoutSec.toLong(), TimeUnit.SECONDS)
                .onErrorResumeNext { throwable: Throwable ->
                    if (throwable is TimeoutException) {
                        // On timeout, report the first order's status even if it is still
                        // unsettled; a null status there throws NullPointerException.
                        orderProvider.getOrder(orderId)
                            .firstOrError()
                            .map { it.tipPaymentStatus!! }
                    } else {
                        Single.error(throwable)
                    }
                }
                .subscribe(
                    { status -> emitter.onSuccess(status) },
                    { e -> emitter.onError(e) }
                ))
        }
    }

    override fun markTipAsPending(orderId: Long): Completable =
            api.markTipAsPending(TipsMarkAsPendingRequest(orderId))
                    .subscribeOn(SchedulerProvider.io())

    companion object {
        // Each TipsProvider built replaces this value in its init block.
        private lateinit var instance: TipsRepository
    }
}
