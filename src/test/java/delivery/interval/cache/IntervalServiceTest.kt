/*
 * Passes two UTC intervals to calculateIntervalSlots with a fixed +3 zone. The interval missing
 * its end is dropped, and the full one is shifted into the region's local time.
 */
package delivery.interval.cache

import app.delivery.dto.DeliveryIntervalDto
import app.delivery.dto.DeliveryIntervalsDto
import app.timezone.TimeZoneProvider
import org.joda.time.DateTimeZone
import org.joda.time.LocalDateTime
import org.junit.Assert.assertEquals
import org.junit.Test
import ru.mibetec.model.compose_order.local.SameDayDeliveryInterval

class IntervalServiceTest {

    @Test
    fun slotsAreInTheRegionsLocalTimeAndIntervalsWithoutBothEndsAreLeftOut() {
        val response = DeliveryIntervalsDto().apply {
            intervals = listOf(
                DeliveryIntervalDto("2026-12-15T07:00:00Z", "2026-12-15T09:00:00Z"),
                DeliveryIntervalDto("2026-12-15T09:00:00Z", null),
            )
        }
        val moscow = object : TimeZoneProvider {
            // A fixed offset has no daylight saving, so the expected local times hold on any date.
            override fun selectedTimeZone(): DateTimeZone = DateTimeZone.forOffsetHours(3)
        }

        val slots = IntervalService.calculateIntervalSlots(response, moscow)

        // 07:00Z to 09:00Z, plus 3 hours, gives 10:00 to 12:00 local.
        assertEquals(
            listOf(SameDayDeliveryInterval(LocalDateTime(2026, 12, 15, 10, 0), LocalDateTime(2026, 12, 15, 12, 0))),
            slots
        )
    }
}
