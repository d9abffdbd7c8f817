package com.zenberel.delivery.client.ui.statistics

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Rect
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.getOrNull
import com.google.gson.JsonObject
import java.text.SimpleDateFormat
import java.time.OffsetDateTime
import java.time.ZoneOffset
import java.util.Date
import java.util.Locale
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.util.ReflectionHelpers
import testing.AppStart
import testing.StandInOrders
import testing.composeNodes
import testing.swipeAcross
import testing.tap
import testing.textContrast
import testing.texts
import theme.AppTheme

/**
 * Job 56: the statistics screen, opened from its intent, shows the signed-in person's statistics: none before an order, then the
 * whole period's, with a chip for each month; each tapped chip and each swipe of the figures selects its period, the chip
 * highlighted and the figures shown together.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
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

    /** The texts drawn in the window (the pager's pages beside it left out). */
    private fun shown(screen: StatisticsActivity) = composeNodes(screen.window.decorView).filter { it.positionInWindow.x >= 0 && it.positionInWindow.x < screen.window.decorView.width }.flatMap { it.texts() }

    /** The chips drawn filled with the accent colour, as a highlighted chip is. */
    private fun highlighted(screen: StatisticsActivity): List<String> {
        val root = screen.window.decorView
        val drawn = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888).also { root.draw(Canvas(it)) }
        return composeNodes(root).filter { it.config.getOrNull(SemanticsActions.OnClick) != null && it.texts().isNotEmpty() }
            .filter { drawn.getPixel(it.boundsInWindow.left.toInt() + 6, it.boundsInWindow.center.y.toInt()) == AppTheme.colors.accent.toArgb() }.flatMap { it.texts() }
    }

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
        // Each month's chip in the app's language, as its other texts.
        val format = SimpleDateFormat("MMMM yyyy", Locale.ENGLISH)
        val month = format.format(Date())
        val monthBefore = format.format(Date.from(monthAgo.toInstant()))
        val screen = open()
        val all = listOf("Orders", "2", "Total", "940 ₽", "Average order", "470 ₽", "Average per address", "188 ₽")
        assertEquals(listOf("Statistics", "All time", month, monthBefore) + all, shown(screen))
        assertEquals(listOf("All time"), highlighted(screen))
        // The chosen chip's word on its fill, and a figure in the accent colour, read at 4.5:1 or more.
        for (text in listOf("All time", "940 ₽")) {
            val box = composeNodes(screen.window.decorView).first { text in it.texts() }.boundsInWindow
            val readable = textContrast(screen.window.decorView, Rect(box.left.toInt(), box.top.toInt(), box.right.toInt(), box.bottom.toInt()))
            assertTrue("$text reads $readable:1", readable >= 4.5)
        }

        val thisMonth = listOf("Orders", "1", "Total", "420 ₽", "Average order", "420 ₽", "Average per address", "210 ₽")
        val lastMonth = listOf("Orders", "1", "Total", "520 ₽", "Average order", "520 ₽", "Average per address", "173,33 ₽")
        fun sees(chip: String, figures: List<String>) {
            assertEquals(figures, shown(screen).drop(4).take(8))
            assertEquals(listOf(chip), highlighted(screen))
        }
        // Each chip, tapped, shows its period's orders.
        start.tap(screen, month)
        sees(month, thisMonth)
        start.tap(screen, "All time")
        sees("All time", all)
        // Each swipe of the figures turns to the next period (one more past the last month stays on it), and back.
        fun swipe(dx: Int) = start.swipeAcross(screen, composeNodes(screen.window.decorView).first { it.texts() == listOf("Total") && it.positionInWindow.x >= 0 }, dx)
        val width = screen.window.decorView.width * 6 / 5
        swipe(-width / 2)
        sees(month, thisMonth)
        swipe(-width / 2)
        sees(monthBefore, lastMonth)
        swipe(-width / 2)
        sees(monthBefore, lastMonth)
        swipe(width / 2)
        sees(month, thisMonth)
        assertEquals(emptyList<Throwable>(), crashes)
    }
}
