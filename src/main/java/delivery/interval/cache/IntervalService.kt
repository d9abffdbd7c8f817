package delivery.interval.cache

import app.delivery.dto.DeliveryIntervalsDto
import app.timezone.TimeZoneProvider
import org.joda.time.DateTime
import ru.mibetec.model.compose_order.local.SameDayDeliveryInterval

/**
 * Turns the backend's delivery intervals into slots in the selected region's local time. An
 * interval without a start or a finish is left out.
 */
object IntervalService {
    fun calculateIntervalSlots(response: DeliveryIntervalsDto, timeZoneProvider: TimeZoneProvider): List<*> {
        val zone = timeZoneProvider.selectedTimeZone()
        return response.intervals.orEmpty().mapNotNull { interval ->
            val start = interval.start ?: return@mapNotNull null
            val end = interval.end ?: return@mapNotNull null
            SameDayDeliveryInterval(
                DateTime.parse(start).withZone(zone).toLocalDateTime(),
                DateTime.parse(end).withZone(zone).toLocalDateTime()
            )
        }
    }

    /** The first slot of the first day that has any is where same-day dates start. */
    fun calculateSameDayIntervals(interval: Any?): SameDayDeliveryInterval = interval as SameDayDeliveryInterval
}
