/*
 * Builds DaltaTraProvider over a static resource holding one state and a clock fixed at one
 * instant, then checks whether each call returns that state, depending on where the period ends
 * relative to now.
 */
package ru.mibetec.model.volume_discount

import app.core.time.Clock2
import daltatra.DaltaTraPeriod
import daltatra.DaltaTraState
import daltatra.DaltaTraStep
import java.math.BigDecimal
import org.joda.time.DateTime
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import testing.staticResource
import ru.mibetec.base.model.templates.local.ApiTemplate

class DaltaTraProviderTest {

    /**
     * Every clock method returns this one instant, so expiry is judged against a fixed moment.
     */
    private val now = DateTime(2026, 3, 10, 12, 0)

    private fun provider(state: DaltaTraState?): DaltaTraProvider {
        val clock = object : Clock2 {
            override fun now() = now
            override fun now2() = now
            override fun today() = now.toLocalDate()
        }
        return DaltaTraProvider(staticResource(state), clock)
    }

    /**
     * One step and empty templates; only the period end varies between cases.
     */
    private fun state(periodEnd: DateTime) = DaltaTraState(
        DaltaTraPeriod(now.minusDays(30), periodEnd),
        listOf(DaltaTraStep(0, 3, 5, BigDecimal("5"))),
        ApiTemplate("steps", emptyList()),
        ApiTemplate("common", emptyList()),
    )

    @Test
    fun discountIsGivenUntilItsPeriodEndsAndDroppedAfter() {
        // A period that ends exactly at now still counts, for both update and update-if-needed.
        val current = state(now)
        assertEquals(current, provider(current).updateDaltaTra().blockingGet().value)
        assertEquals(current, provider(current).updateDaltaTraIfNeeded().blockingGet().value)

        // One minute past the end, the observed value is null.
        val expired = state(now.minusMinutes(1))
        assertNull(provider(expired).observeDaltaTra().blockingFirst().value)
        // A resource with no state gives null as well.
        assertNull(provider(null).updateDaltaTra().blockingGet().value)
    }
}
