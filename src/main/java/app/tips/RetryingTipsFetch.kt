/*
 * Loads the order, maps it through a wrapped function and retries failures through a
 * CallbackAdapter of kind 1. The whole chain is bounded by a timeout. Any error left after
 * retries, including the timeout, goes to a fallback built from the repository and order id. The
 * result goes to the emitter: the first subscribe callback handles success, the second handles
 * errors.
 */
package app.tips

import app.autoupdate.EmitterCallback
import app.compose.cache.ComposeRequestFunction
import com.zenberel.delivery.client.ui.registration.presentation.CallbackDispatcher
import com.zenberel.delivery.client.ui.registration.presentation.ErrorConsumer
import io.jaldafen.android.presentation.chat.ChatFunctionDispatcher as e0_2
import ru.mibetec.client.ui.notification_center.details.RxFunctionAdapter as d_2
import io.reactivex.Flowable
import io.reactivex.SingleSource
import io.reactivex.functions.Function
import org.reactivestreams.Publisher
import ru.mibetec.model.order.OrdersRepository
import io.reactivex.SingleEmitter
import io.reactivex.SingleOnSubscribe
import java.util.concurrent.TimeUnit

/**
 * tipsRepository.orderProvider must be an OrdersRepository, or subscribe fails on its cast.
 */
class RetryingTipsFetch(
    val tipsRepository: TipsRepository,
    val orderId: Long,
    val timeoutSeconds: Int
) : SingleOnSubscribe<Any> {
    /**
     * Each subscription starts a new order load. The timeout comes after retryWhen, so it limits
     * the total time across all retries, not each attempt.
     */
    override fun subscribe(emitter: SingleEmitter<Any>) {
        (tipsRepository.orderProvider as OrdersRepository).loadOrder(orderId)
            .flatMap(d_2(e0_2(21), 3) as Function<Any, SingleSource<Any>>)
            .retryWhen(CallbackAdapter(e0_2(22), 1) as Function<Flowable<Throwable>, Publisher<*>>)
            .timeout(timeoutSeconds.toLong(), TimeUnit.SECONDS)
            .onErrorResumeNext(CallbackDispatcher(ComposeRequestFunction(tipsRepository, orderId, 5), 28) as Function<Throwable, SingleSource<Any>>)
            .subscribe(ErrorConsumer(EmitterCallback(emitter, 3), 29), CallbackDispatcher(EmitterCallback(emitter, 2), 26))
    }
}
