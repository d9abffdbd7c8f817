package ru.mibetec.ui.rate_order

import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import com.zenberel.delivery.client.R
import com.zenberel.delivery.client.ui.main.MainActivity
import com.zenberel.delivery.client.ui.rate_order.RateOrderActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import ru.mibetec.base.ui.views.RateSelectView
import testing.AppStart
import testing.StandInOrders
import testing.backTo
import testing.composeNodes
import testing.mainWithOrders
import testing.openStarted
import testing.row
import testing.tap
import testing.texts
import testing.typeKeys
import testing.withText

/**
 * Job 21 from the main screen's completed orders, App's component injecting: a listed order's stars and a delivered
 * order's details open the rating screen in its own window, which lights the chosen stars; Send, once a star is
 * chosen, stores the rating with its grounds and comment on the stand-in and goes back to the list or the details,
 * which show the rating in place of the offer to rate.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
class RateOrderViewModelTest {
    private val start = AppStart()
    private val phone = "79990000021"
    private lateinit var orders: StandInOrders
    private lateinit var main: MainActivity

    @Before
    fun open() {
        start.mainWithOrders(phone) {
            for (id in listOf(place("Lenina 1", "Mira 2"), place("Tverskaya 5", "Arbat 6"))) {
                start.backend.orders.assignCourier(id, "Ivan", "79990000001")
                start.backend.orders.deliver(id)
            }
        }.let { orders = it.first; main = it.second }
        // The promo that the main screen shows over a dimmed screen on its start is closed with a tap beside it.
        main.findViewById<View>(R.id.overlay).takeIf { it.isShown }?.let { start.tap(main, it) }
    }

    @After
    fun stop() = start.stop()

    private fun nodes(rate: RateOrderActivity) = composeNodes(rate.window.decorView)

    private fun node(rate: RateOrderActivity, text: String) = nodes(rate).first { text in it.texts() }

    /** The five stars: the clickable nodes that show no text and have no role. */
    private fun stars(rate: RateOrderActivity): List<SemanticsNode> = nodes(rate).filter {
        it.config.getOrNull(SemanticsActions.OnClick) != null && it.texts().isEmpty() && it.config.getOrNull(SemanticsProperties.Role) == null
    }.take(5)

    /** The colour drawn at the centre of each star. */
    private fun starColours(rate: RateOrderActivity): List<Int> {
        val root = rate.window.decorView
        val drawn = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888).also { root.draw(Canvas(it)) }
        return stars(rate).map { drawn.getPixel(it.boundsInWindow.center.x.toInt(), it.boundsInWindow.center.y.toInt()) }
    }

    private val lit = 0xFFFFC107.toInt()
    private val unlit = 0xFFE0E0E0.toInt()

    @Test
    fun aListedOrdersStarsOpenItsRatingAndSendGoesBackToTheList() {
        val row = start.row(main, 1, "No. 1")
        start.tap(main, row.findViewById<RateSelectView>(R.id.ratingBar)!!.getChildAt(1))
        val rate = start.openStarted(main, RateOrderActivity::class.java)
        start.idle(5000) { nodes(rate).any { "The courier was late" in it.texts() } }
        assertTrue(nodes(rate).any { "420 ₽" in it.texts() })
        assertEquals(listOf(lit, lit, unlit, unlit, unlit), starColours(rate))

        start.tap(rate, node(rate, "The courier was late"))
        start.typeKeys(rate, nodes(rate).first { it.config.getOrNull(SemanticsActions.SetText) != null }, "Came an hour late")
        start.tap(rate, node(rate, "Send"))
        start.idle(5000) { rate.isFinishing }
        assertEquals(listOf("2", "Came an hour late", "[\"late\"]"), listOf("rating", "rating_comment", "rating_reason_ids").map { orders.order(1)[it].toString().trim('"') })
        assertFalse(main.isFinishing)

        start.backTo(main, rate)
        start.idle(5000) { !start.row(main, 1, "No. 1").findViewById<RateSelectView>(R.id.ratingBar)!!.selectionEnabled }
        val stars = start.row(main, 1, "No. 1").findViewById<RateSelectView>(R.id.ratingBar)!!
        assertTrue(stars.isShown)
        assertEquals(2, stars.selectedIndex)
        assertFalse("a rated order's stars no longer rate it", stars.selectionEnabled)
        assertTrue(start.row(main, 1, "No. 2").findViewById<RateSelectView>(R.id.ratingBar)!!.selectionEnabled)
    }

    @Test
    fun theDetailsRateTheCourierOnceAStarIsChosenAndThenShowTheRating() {
        start.tap(main, start.row(main, 1, "No. 2"))
        val root = main.window.decorView
        start.idle(5000) { withText(root, "Rate the courier") != null }
        start.tap(main, withText(root, "Rate the courier")!!)
        val rate = start.openStarted(main, RateOrderActivity::class.java)
        start.idle(5000) { nodes(rate).any { "Send" in it.texts() } }
        assertEquals(List(5) { unlit }, starColours(rate))

        // Sent before a star is chosen, an alert asks for one; nothing goes out and the screen stays.
        start.tap(rate, node(rate, "Send"))
        val alert = ShadowDialog.getLatestDialog()!!
        assertNotNull(withText(alert.window!!.decorView, "Please choose a rating"))
        // The alert takes no Back; its "Ok", tapped where it is drawn, closes it.
        start.tap(rate, withText(alert.window!!.decorView, "Ok")!!)
        start.idle(500)
        assertFalse(alert.isShowing)
        assertTrue(orders.order(2)["rating"] == null && !rate.isFinishing)

        start.tap(rate, stars(rate)[4])
        start.idle(5000) { nodes(rate).any { "Polite courier" in it.texts() } }
        assertEquals(List(5) { lit }, starColours(rate))
        assertTrue(nodes(rate).none { "The courier was late" in it.texts() })
        start.tap(rate, node(rate, "Polite courier"))
        start.tap(rate, node(rate, "Send"))
        start.idle(5000) { rate.isFinishing }
        assertEquals(listOf("5", "[\"polite\"]"), listOf("rating", "rating_reason_ids").map { orders.order(2)[it].toString().trim('"') })

        start.backTo(main, rate)
        start.idle(5000) { withText(root, "Rate the courier") == null }
        assertNull(withText(root, "Rate the courier"))
        assertNotNull(withText(root, "Order 2"))
    }
}
