/*
 * Fetches delivery intervals per date and form type from the remote API and memoizes them.
 * Concurrent callers share one in-flight request, results are reused for three minutes, and
 * failures evict the entry. Same-day lookup scans six days from today.
 */
package delivery.interval.cache

import app.core.time.SystemClock2 as SystemClock
import com.zenberel.delivery.client.model.order.delivery_interval.remote.DeliveryIntervalApi
import io.reactivex.Single
import java.util.Locale
import network.ApiServiceFactory
import org.joda.time.LocalDate
import org.joda.time.Minutes
import ru.mibetec.base.model.order.OrderFormType
import app.timezone.TimeZoneProvider

class DeliveryIntervalRepository(
	apiBuilder: ApiServiceFactory,
	private val timeZoneProvider: TimeZoneProvider
) : IntervalRepository {

	private val intervalApi: DeliveryIntervalApi =
		apiBuilder.createService(DeliveryIntervalApi::class.java) as DeliveryIntervalApi

	private val cache = HashMap<Pair<LocalDate, OrderFormType>, CacheEntry>()

	@Synchronized
	override fun getIntervals(date: LocalDate, type: OrderFormType): Single<List<*>> {
		val entry = cache[date to type]
		if (entry != null) {
			// An in-flight request is returned as is, and because it uses cache(), its subscribers
			// share one network call.
			if (entry.runningOperation != null) {
				return entry.runningOperation
			}

			// Reuse intervals calculated less than three minutes ago
			if (entry.calculationTime != null && entry.intervals != null) {
				val now = SystemClock.now()
				// Example: computed at 10:00, a call at 10:02 reuses it, while one at 10:03
				// refetches.
				if (Minutes.minutesBetween(entry.calculationTime, now).isLessThan(Minutes.THREE)) {
					return Single.just(entry.intervals)
				}
			}
		}

		val response = intervalApi.queryIntervals(
			date.toString("yyyy-MM-dd", Locale.US),
			type.label
		)
			.map { resp ->
				IntervalService.calculateIntervalSlots(resp, timeZoneProvider)
			}
			.doOnSuccess { intervals ->
				synchronized(this) {
					cache[date to type] = CacheEntry(calculationTime = SystemClock.now(), intervals = intervals)
				}
			}
			.doOnError {
				synchronized(this) {
					// Evicting on error means the next call retries instead of replaying the
					// cached failure.
					cache.remove(date to type)
				}
			}
			.cache()

		// This is stored before anyone subscribes, so calls arriving meanwhile take the in-flight
		// branch above.
		cache[date to type] = CacheEntry(response)
		return response
	}

	override fun getSameDayIntervals(): Single<*> {
		val formType = OrderFormType.SAME_DAY
		// Shifts 0 to 5 cover today through five days ahead.
		val requests = listOf(0, 1, 2, 3, 4, 5)
			.map { shift ->
				val date = SystemClock.today().plusDays(shift)
				getIntervals(date, formType)
			}
		// First day (starting today) that has any intervals
		return Single.concat(requests)
			.filter { it.isNotEmpty() }
			.firstOrError()
			.map { intervals -> intervals.first() }
			.map { interval -> IntervalService.calculateSameDayIntervals(interval) }
	}

}
