package com.zenberel.delivery.client.ui.statistics

import android.content.Intent
import com.google.gson.JsonObject
import java.text.SimpleDateFormat
import java.time.OffsetDateTime
import java.time.ZoneOffset
import java.util.Date
import java.util.Locale
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.util.ReflectionHelpers
import testing.AppStart
import testing.StandInOrders
import testing.composeNodes
import testing.tap
import testing.texts

/**
 * Job 56: the statistics screen, opened from its intent, shows the signed-in person's statistics: none before an order, then the
 * whole period's, with a chip for each month, and a tapped month chip shows that month's.
 */
@RunWith(RobolectricTestRunner::class)
class StatisticsFragmentTest {
    private val start = AppStart()

    /** An error the screen leaves uncaught, which would close the app. */
    private val crashes = mutableListOf<Throwable>().also { list -> Thread.currentThread().setUncaughtExceptionHandler { _, e -> list += e } }

    @After
    fun stop() {
        Thread.currentThread().uncaughtExceptionHandler = null
        start.stop()
    }

    private fun open(): StatisticsActivity {
        val screen = Robolectric.buildActivity(StatisticsActivity::class.java, Intent(start.app, StatisticsActivity::class.java)).setup().visible().get()
        start.idle(5000) { shown(screen).size > 1 }
        return screen
    }

    private fun shown(screen: StatisticsActivity) = composeNodes(screen.window.decorView).flatMap { it.texts() }

    @Test
    fun theScreenShowsTheSignedInPersonsStatistics() {
        start.signIn("79001234568")
        start.chooseRegion()
        assertEquals(listOf("Statistics", "No orders yet", "Statistics appear after your first order"), shown(open()))

        val orders = StandInOrders(start, "79001234568")
        start.backend.orders.deliver(orders.place("Lenina 1", "Mira 2"))
        val earlier = orders.place("Tverskaya 5", "Arbat 6", "Sadovaya 7")
        start.backend.orders.deliver(earlier)
        // The second order was placed a month ago.
        val monthAgo = OffsetDateTime.now(ZoneOffset.UTC).minusMonths(1)
        ReflectionHelpers.getField<Map<Long, JsonObject>>(start.backend.orders, "orders")[earlier]!!.addProperty("created", monthAgo.toString())
        val format = SimpleDateFormat("LLLL yyyy", Locale.getDefault())
        val month = format.format(Date())
        val screen = open()
        assertEquals(listOf("Statistics", "All time", month, format.format(Date.from(monthAgo.toInstant())),
            "Orders", "2", "Total", "940 ₽", "Average order", "470 ₽", "Average per address", "188 ₽"), shown(screen))

        // The month's chip, tapped, shows the month's order.
        start.tap(screen, composeNodes(screen.window.decorView).first { it.texts() == listOf(month) })
        start.idle(1500)
        assertEquals(listOf("Orders", "1", "Total", "420 ₽", "Average order", "420 ₽", "Average per address", "210 ₽"), shown(screen).drop(4))
        assertEquals(emptyList<Throwable>(), crashes)
    }
}
