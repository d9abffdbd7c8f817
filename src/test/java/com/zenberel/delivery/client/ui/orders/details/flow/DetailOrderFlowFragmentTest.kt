package com.zenberel.delivery.client.ui.orders.details.flow

import android.content.ClipboardManager
import android.content.Intent
import android.graphics.drawable.BitmapDrawable
import android.graphics.Rect
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.core.time.SystemClock2
import backend.BackendStandIn
import com.google.gson.JsonObject
import java.time.Clock
import java.time.Instant
import java.time.ZoneOffset
import com.zenberel.delivery.client.R
import com.zenberel.delivery.client.ui.main.MainActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.joda.time.Duration
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.Shadows.shadowOf
import testing.AppStart
import testing.StandInOrders
import testing.submitCardPage
import testing.composeNodes
import testing.textContrast
import testing.texts
import testing.withText
import testing.wordGround
import testing.swipeUp
import testing.tap
import testing.bringIntoView
import testing.mainWithOrders
import testing.tapAwayPromo
import testing.openRow
import testing.row
import testing.pressBack

/** Jobs 39-41 from the main screen's orders tab, App's component injecting: an order's details, its messages and its tracking links. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class DetailOrderFlowFragmentTest {
    private val start = AppStart()
    private val phone = "79990000039"
    private lateinit var orders: StandInOrders
    private lateinit var main: MainActivity

    @Before
    fun open() {
        start.mainWithOrders(phone) {
            place("Lenina 1", "Mira 2", recipientPhone = "79164445566") {
                addProperty("insurance", "5000")
                getAsJsonArray("points")[1].asJsonObject.run { addProperty("taking", "1250"); addProperty("note", "Gate code 4412") }
                located()
            }
            // An order paid online on its page goes to the couriers.
            place("Tverskaya 7", "Arbat 3") { addProperty("payment_method", "payment_system"); addProperty("vehicle_type_id", 8); located() }
            submitCardPage(start.backend.url() + "/pay/order?id=2", "4111111111111111")
        }.let { orders = it.first; main = it.second }
        // The start's promo bubble dims the screen until it is tapped away.
        start.tapAwayPromo(main)
        start.tap(main, start.row(main, 0, "No. 1"))
        start.idle(5000) { withText(root(), "Order 1") != null }
    }

    /** The stand-in's clock and the app's offset to it (kept for the whole process) back to the system's. */
    @After
    fun stop() {
        start.stop()
        BackendStandIn.clock = Clock.systemUTC()
        SystemClock2.offset = Duration.ZERO
    }

    /** The order's points at places on the map, as the form's addresses found there give them. */
    private fun JsonObject.located() = getAsJsonArray("points").forEachIndexed { i, point ->
        point.asJsonObject.run { addProperty("latitude", 55.70 + i / 100.0); addProperty("longitude", 37.60) }
    }

    private fun root() = main.window.decorView

    private fun flow() = main.supportFragmentManager.fragments.single().childFragmentManager.fragments.filterIsInstance<DetailOrderFlowFragment>().single()

    /** Whether [view] is drawn in its window, not clipped away by a collapsed container. */
    private fun drawn(view: View?) = view != null && view.getGlobalVisibleRect(Rect())

    /**
     * Details opened over the list, on a phone's screen: a tap on the recipient's point opens its phone, money to take and
     * note, and its phone's button (its word on it, in native graphics) calls that phone; a second tap closes them; the order's
     * details tell where it is paid in cash. System Back leaves them for the list
     * (its view rebuilt), where the order paid online, gone to the couriers, tells how to find a courier sooner.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun anOrderOpensItsDetails() {
        listOf("Order 1", "Looking for a courier", "Lenina 1", "Edit").forEach { assertNotNull(it, withText(root(), it)) }
        // The panel stands at its middle stop, over the map; a swipe up on its grip opens it whole.
        start.swipeUp(main, root().findViewById(R.id.detailsBottomPanel)!!, 600)
        // The recipient's point, as its row now stands (a tap redraws the list).
        val point = { generateSequence(withText(root(), "Mira 2")) { it.parent as? View }.first { it.hasOnClickListeners() } }
        assertFalse(drawn(withText(root(), "Gate code 4412")))
        start.tap(main, point())
        // Its rows drawn one under another.
        val rows = listOf("+7 (916) 444-55-66", "Take money", "1 250 ₽", "Note", "Gate code 4412").map { withText(root(), it) }
        assertTrue(rows.all(::drawn))
        val tops = rows.map { IntArray(2).also(it!!::getLocationInWindow)[1] }
        assertTrue(tops.toString(), tops.zipWithNext().all { (above, below) -> above < below })
        val call = (rows[0]!!.parent as View).findViewById<View>(R.id.action_button_view)!!
        assertNotNull("the point's phone button shows no word", wordGround(call))
        start.tap(main, call)
        val dial = shadowOf(start.app).nextStartedActivity
        assertEquals("79164445566", dial.data!!.schemeSpecificPart.filter { it.isDigit() })
        start.tap(main, point())
        assertFalse(drawn(withText(root(), "Gate code 4412")))
        start.tap(main, root().findViewById(R.id.expandDetailsHeader)!!)
        assertNotNull(withText(root(), "Cash at Lenina 1"))
        start.pressBack(main)
        assertNotNull(withText(root(), "No. 1"))
        assertNull(withText(root(), "Looking for a courier"))
        assertFalse(main.isFinishing)
        start.openRow(main, 0, "No. 2", "Order 2")
        assertNotNull(withText(root(), "New order"))
        assertNotNull(withText(root(), "Raise the price to find a courier sooner"))
    }

    /**
     * The messages opened over the details with a tap on their button, in the region's zone (Moscow, UTC+3): a courier's
     * message at 22:42 UTC (01:42 there) stands under today's header, one at 20:00 UTC under yesterday's, each titled by its
     * sender. System Back and then their close button each go back to the details (the map rebuilt). The map's controls show
     * their words (in native graphics), the messages button too; with the courier at a place, his button shows, with its word:
     * his vehicle's (Car, or Truck for order 2), and "Route" once tapped while his earlier places are known. The courier's copy
     * button, its word on it, copies his phone.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun theMessagesButtonShowsTheOrdersMessagesUnderTheirDay() {
        BackendStandIn.clock = Clock.fixed(Instant.parse("2030-01-01T20:00:00Z"), ZoneOffset.UTC)
        start.backend.orders.assignCourier(1, "Ivan", "79990000001")
        BackendStandIn.clock = Clock.fixed(Instant.parse("2030-01-01T22:42:00Z"), ZoneOffset.UTC)
        start.backend.orders.assignCourier(1, "Oleg", "79990000002")
        // The next morning by the stand-in's clock, which the app keeps to.
        BackendStandIn.clock = Clock.fixed(Instant.parse("2030-01-02T06:00:00Z"), ZoneOffset.UTC)
        val days = listOf("Today", "Today 01:42", "Order 1 taken by courier Oleg", "Yesterday", "Yesterday 23:00", "Order 1 taken by courier Ivan")
        val messages = { composeNodes(root()).flatMap { it.texts() } }
        for (close in listOf({ start.pressBack(main) }, { start.tap(main, root().findViewById<View>(R.id.close_button)!!); start.idle(1500) })) {
            start.tap(main, root().findViewById<View>(R.id.detailsFabChat)!!)
            start.idle(5000) { "Order 1 created" in messages() }
            assertEquals(messages().toString(), days, messages().filter { it in days })
            assertTrue(messages().toString(), "Delivery service" in messages() && "system" !in messages())
            // A day's header reads at 4.5:1 or more on the list's white.
            val header = composeNodes(root()).first { it.texts() == listOf("Today") }.boundsInWindow
            val headerContrast = textContrast(root(), Rect(header.left.toInt(), header.top.toInt(), header.right.toInt(), header.bottom.toInt()))
            assertTrue("the day's header reads $headerContrast:1", headerContrast >= 4.5)
            close()
            assertTrue(messages().toString(), "Order 1 created" !in messages())
            assertNotNull(withText(root(), "Order 1"))
            assertTrue(root().findViewById<View>(R.id.detailsFabChat)!!.isShown)
        }
        // The details' status line reads at 4.5:1 or more on its status icon, drawn across the line.
        val status = textContrast(root().findViewById<TextView>(R.id.orderStatus)!!)
        assertTrue("the status line reads $status:1", status >= 4.5)
        assertNotNull("the open-in-maps button shows no word", wordGround(root().findViewById(R.id.detailsFabOpenGoogleMaps)!!))
        assertNotNull("the PDF button shows no word", wordGround(root().findViewById(R.id.detailsFabSavePdf)!!))
        assertNotNull("the messages button shows no word", wordGround(root().findViewById(R.id.detailsFabChat)!!))
        // The courier of the Car order moved on from an earlier place: his button shows his vehicle, and a tap turns it to the route.
        start.backend.orders.moveCourier(1, 55.74, 37.60)
        start.backend.orders.moveCourier(1, 55.75, 37.61)
        val courierButton = { root().findViewById<ImageView>(R.id.routeCourierButton)!! }
        val arts = mapOf(R.drawable.ic_car_orange to "Car", R.drawable.ic_truck_orange to "Truck", R.drawable.ic_walk_orange to "Walk", R.drawable.ic_turn_button to "Route")
        val word = { arts.entries.firstOrNull { (courierButton().drawable as? BitmapDrawable)?.bitmap?.sameAs((main.getDrawable(it.key) as BitmapDrawable).bitmap) == true }?.value }
        start.idle(30000) { courierButton().isShown }
        assertNotNull("the courier button shows no word", wordGround(courierButton()))
        start.idle(1000)
        assertEquals("Car", word())
        for (shown in listOf("Route", "Car")) {
            start.tap(main, courierButton())
            start.idle(1000) { word() == shown }
            assertEquals(shown, word())
        }
        // The Truck order's courier, at his first place: no earlier place to draw, so a tap leaves his button as it is.
        start.pressBack(main)
        start.openRow(main, 0, "No. 2", "Order 2")
        start.backend.orders.assignCourier(2, "Petr", "79990000003")
        start.backend.orders.moveCourier(2, 55.70, 37.50)
        start.idle(30000) { courierButton().isShown }
        start.idle(1000)
        assertEquals("Truck", word())
        start.tap(main, courierButton())
        start.idle(1000)
        assertEquals("Truck", word())
        // The courier's copy button, its word on it, copies his phone.
        start.swipeUp(main, root().findViewById(R.id.detailsBottomPanel)!!, 600)
        val copy = start.bringIntoView(root().findViewById<View>(R.id.courierActionButton)!!)
        assertNotNull("the courier's copy button shows no word", wordGround(copy))
        start.tap(main, copy)
        assertEquals("79990000003", start.app.getSystemService(ClipboardManager::class.java)!!.primaryClip!!.getItemAt(0).text.filter { it.isDigit() }.toString())
    }

    /** The sheet of the order's addresses, opened with a tap on the share button, numbered from 1: a tap on a point shares its link, one beside the sheet closes it. */
    @Test
    fun aTrackingLinkIsSharedForTheChosenAddress() {
        val sheet = { flow().childFragmentManager.findFragmentByTag("AddressesFragment")?.view }
        val open = {
            start.tap(main, start.bringIntoView(root().findViewById<View>(R.id.shareTrackingLinkButton)!!))
            start.idle(2000) { sheet() != null }
            sheet()!!.findViewById<RecyclerView>(R.id.list)!!
        }
        start.swipeUp(main, root().findViewById(R.id.detailsBottomPanel)!!, 600)
        // The points numbered from 1 in their order, each sharing its own link.
        for ((i, address) in listOf("Lenina 1", "Mira 2").withIndex()) {
            val list = open()
            val rows = (0 until list.childCount).map { list.getChildAt(it) }.map { row -> listOf(R.id.number_text_view, R.id.address_view).map { row.findViewById<TextView>(it)!!.text.toString() } }
            assertEquals(listOf(listOf("1", "Lenina 1"), listOf("2", "Mira 2")), rows)
            start.tap(main, withText(list, address)!!)
            val share = shadowOf(start.app).nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
            assertEquals(orders.order(1)["points"].asJsonArray[i].asJsonObject["tracking_url"].asString, share.getStringExtra(Intent.EXTRA_TEXT))
        }
        open()
        start.tap(main, sheet()!!.findViewById(R.id.outside)!!)
        assertNull(sheet())
    }
}
