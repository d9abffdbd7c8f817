/*
 * Loads delivery intervals from a remote API for each date and order form type, and converts their
 * start and end into local date-times in the provider's time zone. A synchronized lookup keeps one
 * cache entry per date and type. While a request runs, the entry holds the shared in-flight
 * Single. After success, it holds the results and their arrival time, and these are reused for
 * under three minutes. A failure drops the entry so the next call retries. The same-day methods
 * wrap the results as SameDayDeliveryInterval.
 */
package com.zenberel.delivery.client.model.order.delivery_interval

import com.zenberel.delivery.client.model.order.delivery_interval.remote.DeliveryIntervalApi
import io.reactivex.Single
import org.joda.time.DateTime
import org.joda.time.LocalDate
import org.joda.time.Minutes
import ru.mibetec.base.model.network.ApiBuilder
import ru.mibetec.base.model.order.OrderFormType
import ru.mibetec.model.compose_order.local.DeliveryInterval
import ru.mibetec.model.compose_order.local.SameDayDeliveryInterval
import app.core.time.Clock2 as Clock
import app.timezone.TimeZoneProvider
import pe.ApiDates

class DeliveryIntervalProvider(
    apiBuilder: ApiBuilder,
    private val clock: Clock,
    private val timeZoneProvider: TimeZoneProvider
) : DeliveryIntervalSource {
    /**
     * Entries built here hold either a running operation or finished intervals with their time,
     * never both.
     */
    private data class CacheEntry(
        val runningOperation: Single<List<DeliveryInterval>>? = null,
        val calculationTime: DateTime? = null,
        val intervals: List<DeliveryInterval>? = null
    )

    private val api = apiBuilder.create(DeliveryIntervalApi::class.java)
    private val cache = HashMap<Pair<LocalDate, OrderFormType>, CacheEntry>()

    // Cached intervals are reused for less than three minutes after they were loaded.
    private fun isFresh(entry: CacheEntry): Boolean {
        /**
         * An entry that holds only a running operation is never fresh. For example, if intervals
         * loaded at 10:00:00, they are still reused at 10:02:59 (2 minutes) but reloaded at
         * 10:03:00.
         */
        entry.calculationTime ?: return false
        entry.intervals ?: return false
        return Minutes.minutesBetween(entry.calculationTime, clock.now()).isLessThan(Minutes.THREE)
    }

    @Synchronized
    private fun queryAvailableIntervals(date: LocalDate, type: OrderFormType): Single<List<DeliveryInterval>> {
        val entry = cache[Pair(date, type)]

        if (entry != null) {
            val runningOperation = entry.runningOperation
            // Concurrent callers share one pending request instead of each starting another.
            if (runningOperation != null) {
                return runningOperation
            }

            if (isFresh(entry)) {
                return Single.just(entry.intervals!!)
            }
        }

        val single = api.queryIntervals(ApiDates.format(date), type.label)
            .map {
                // A null interval list becomes empty, and each start and end must be non-null.
                it.intervals?.map { interval ->
                    DeliveryInterval(
                        DateTime(
                            interval.start!!,
                            timeZoneProvider.timeZone
                        ).toLocalDateTime(),
                        DateTime(interval.end!!, timeZoneProvider.timeZone).toLocalDateTime()
                    )
                } ?: emptyList()
            }
            .doOnSuccess { res -> cache[Pair(date, type)] = CacheEntry(calculationTime = clock.now(), intervals = res) }
            .doOnError { cache.remove(Pair(date, type)) }
            .cache()

        // The entry is stored before any subscription, so a repeat call gets this same Single.
        cache[Pair(date, type)] = CacheEntry(runningOperation = single)
        return single
    }

    private fun queryFirstAvailableInterval(type: OrderFormType): Single<DeliveryInterval> {
        // This checks today plus the next five days one at a time, and the search stops at the
        // first day with intervals. If all six days are empty, the result fails with
        // NoSuchElementException.
        return Single.concat((0..5).map { queryAvailableIntervals(clock.today().plusDays(it), type) })
            .filter { it.isNotEmpty() }
            .firstOrError()
            .map { it.first() }
    }

    override fun queryFirstAvailableSameDayInterval(): Single<SameDayDeliveryInterval> {
        return queryFirstAvailableInterval(OrderFormType.SAME_DAY).map { SameDayDeliveryInterval(it.start!!, it.end!!) }
    }

    override fun queryAvailableSameDayIntervals(date: LocalDate): Single<List<SameDayDeliveryInterval>> {
        return queryAvailableIntervals(date, OrderFormType.SAME_DAY).map { intervals -> intervals.map { SameDayDeliveryInterval(it.start!!, it.end!!) } }
    }
}
