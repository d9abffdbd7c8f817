package com.zenberel.delivery.client.ui.statistics

import android.content.Intent
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import testing.AppStart
import testing.StandInOrders
import testing.composeNodes
import testing.texts

/** Job 56: the statistics screen, opened from its intent, shows the signed-in person's statistics: none before an order, then the whole period's and a page for the month. */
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

    private fun shown(): List<String> {
        val screen = Robolectric.buildActivity(StatisticsActivity::class.java, Intent(start.app, StatisticsActivity::class.java)).setup().visible().get()
        val texts = { composeNodes(screen.window.decorView).flatMap { it.texts() } }
        start.idle(5000) { texts().size > 1 }
        return texts()
    }

    @Test
    fun theScreenShowsTheSignedInPersonsStatistics() {
        start.signIn("79001234568")
        start.chooseRegion()
        assertEquals(listOf("Statistics", "No orders yet", "Statistics appear after your first order"), shown())

        val orders = StandInOrders(start, "79001234568")
        start.backend.orders.deliver(orders.place("Lenina 1", "Mira 2"))
        start.backend.orders.deliver(orders.place("Tverskaya 5", "Arbat 6", "Sadovaya 7"))
        val month = SimpleDateFormat("LLLL yyyy", Locale.getDefault()).format(Date())
        assertEquals(listOf("Statistics", "All time", month, "Orders", "2", "Total", "940 ₽", "Average order", "470 ₽", "Average per address", "188 ₽"),
            shown())
        assertEquals(emptyList<Throwable>(), crashes)
    }
}
