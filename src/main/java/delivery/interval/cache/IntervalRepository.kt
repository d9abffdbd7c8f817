package delivery.interval.cache

import io.reactivex.Single
import org.joda.time.LocalDate
import ru.mibetec.base.model.order.OrderFormType

/** Delivery time windows offered for a date and form type, and the same-day ones. */
interface IntervalRepository {
    fun getIntervals(date: LocalDate, type: OrderFormType): Single<List<*>>

    fun getSameDayIntervals(): Single<*>
}
