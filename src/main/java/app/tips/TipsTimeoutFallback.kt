package app.tips

import io.jaldafen.android.presentation.chat.ChatFunctionDispatcher as e0_2
import rxutil.FunctionWrapper
import io.reactivex.Single
import java.util.concurrent.TimeoutException
import ru.mibetec.model.order.OrdersRepository

/**
 * Error fallback of [RetryingTipsFetch] for the order [value] (ComposeRequestFunction kind 5 hands on to it).
 */
class TipsTimeoutFallback(val target: Any?, val value: Long) : Function1<Any?, Any?> {
    override fun invoke(obj: Any?): Any? {
        val pollResultChecker = target as TipsRepository
        val exception = obj as Throwable
        // A timed out poll falls back to the locally known order
        return if (exception is TimeoutException) {
            val cachedOrder = (pollResultChecker.orderProvider as OrdersRepository).findOrderMaybe(value)
            cachedOrder.toSingle().map(FunctionWrapper(e0_2(19), 2))
        } else {
            Single.error<Any>(exception)
        }
    }
}
