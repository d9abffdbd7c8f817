package app.tips

import io.reactivex.subjects.PublishSubject
import ru.mibetec.client.model.tips.remote.TipsApi
import ru.mibetec.model.order.OrderListener

/**
 * RetryingTipsFetch casts orderProvider to OrdersRepository, so any other OrderListener fails
 * there.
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
}
