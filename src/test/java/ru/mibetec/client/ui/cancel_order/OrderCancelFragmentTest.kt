package ru.mibetec.client.ui.cancel_order

import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.zenberel.delivery.client.ui.main.MainActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import ru.mibetec.client.ui.orders_list.flow.OrdersListFlowFragment
import testing.AppStart
import testing.StandInOrders
import testing.mainWithOrders
import testing.tapAwayPromo
import testing.tap
import testing.textContrast
import testing.typeKeys
import testing.withText
import testing.wordGround

/**
 * Jobs 18-19 from the main screen's orders tab, App's component injecting: an order's menu lists the actions it offers
 * (calling the courier once one took it; its menu button shows its word, in native graphics), and its cancel panel lists the stand-in's reasons and cancels the order with the chosen one and its comment.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
class OrderCancelFragmentTest {
    private val start = AppStart()
    private val phone = "79990000019"
    private lateinit var orders: StandInOrders
    private lateinit var main: MainActivity

    @Before
    fun open() {
        start.mainWithOrders(phone) {
            place("Lenina 1", "Mira 2")
            place("Lenina 3", "Mira 4").let { start.backend.orders.assignCourier(it, "Ivan", "79161234567"); start.backend.orders.courierBadge(it, "rating", "Rating", "4.9") }
        }.let { orders = it.first; main = it.second }
        // The start's promo bubble dims the screen until it is tapped away.
        start.tapAwayPromo(main)
    }

    @After
    fun stop() = start.stop()

    /** The panel the orders list shows last (the menu, then the cancel panel). */
    private fun panel(): View = main.supportFragmentManager.fragments.filterIsInstance<OrdersListFlowFragment>().single()
        .childFragmentManager.fragments.last().requireView()

    /** Opens the menu of the order listed as [row] and gives the actions it shows. */
    private fun menu(row: String): List<String> {
        val item = generateSequence(withText(main.window.decorView, row)) { it.parent as? View }.first { it.hasOnClickListeners() }
        start.tap(main, item.findViewById<View>(com.zenberel.delivery.client.R.id.moreActionsClickArea)!!)
        start.idle(3000) { withText(panel(), "Details") != null }
        start.idle(1000)
        return listOf(R.id.details_text_view, R.id.call_courier_text_view, R.id.repeat_text_view, R.id.edit_text_view, R.id.cancel_text_view)
            .mapNotNull { id -> panel().findViewById<View>(id)?.takeIf { it.isShown }?.let { (it as android.widget.TextView).text.toString() } }
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun theMenuCallsTheCourierWhoTookTheOrder() {
        val row = generateSequence(withText(main.window.decorView, "No. 2")) { it.parent as? View }.first { it.hasOnClickListeners() }
        assertNotNull("the order's menu button shows no word", wordGround(row.findViewById(com.zenberel.delivery.client.R.id.moreActionsClickArea)!!))
        assertEquals(listOf("Details", "Call the courier", "Repeat the order", "Edit", "Cancel the order"), menu("No. 2"))
        start.tap(main, withText(panel(), "Call the courier")!!)
        val call = shadowOf(start.app).nextStartedActivity
        assertEquals(Intent.ACTION_CALL to "79161234567", call.action to call.data!!.schemeSpecificPart.filter { it.isDigit() })
    }

    /** The cancel panel of the order the courier took shows him with his badge: its value, then its title. */
    @Test
    fun theCancelPanelShowsTheCourierBadge() {
        menu("No. 2")
        start.tap(main, withText(panel(), "Cancel the order")!!)
        start.idle(5000) { withText(panel(), "Ivan") != null }
        // The badge row as it reads from its start.
        val badge = panel().findViewById<android.view.ViewGroup>(R.id.courier_badge_layout)!!.getChildAt(0) as android.view.ViewGroup
        assertTrue(badge.isShown)
        assertEquals(listOf("4.9", "Rating"), (0 until badge.childCount).map { (badge.getChildAt(it) as TextView).text.toString() })
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun theMenuCancelsTheOrderWithAChosenReason() {
        assertEquals(listOf("Details", "Repeat the order", "Edit", "Cancel the order"), menu("No. 1"))

        start.tap(main, withText(panel(), "Cancel the order")!!)
        start.idle(5000) { withText(panel(), "Plans have changed") != null }
        val reasons = panel().findViewById<RadioGroup>(R.id.reasons_layout)!!
        assertEquals(listOf("Plans have changed", "The courier search takes too long", "There is a mistake in the order"),
            (0 until reasons.childCount).map { reasons.getChildAt(it) as RadioButton }.filter { it.isShown }.map { it.text.toString() })
        // A reason picked by mistake (it takes no comment) is changed for one that takes a comment; the buttons show once a reason is picked.
        assertEquals(false, panel().findViewById<View>(R.id.ok_button)!!.isShown)
        start.tap(main, reasons.getChildAt(0))
        assertEquals(false, panel().findViewById<View>(R.id.input_comment)!!.isShown)
        start.tap(main, reasons.getChildAt(2))
        start.typeKeys(panel().findViewById<EditText>(R.id.input_comment)!!, "wrong adr\bdress")
        // The panel's "Cancel the order" reads at 4.5:1 or more on its button.
        val ok = textContrast(withText(panel(), "Cancel the order") as TextView)
        assertTrue("Cancel the order reads $ok:1", ok >= 4.5)
        start.tap(main, withText(panel(), "Cancel the order")!!)
        start.idle(5000) { orders.order(1)["status"].asString == "canceled" }
        assertEquals(listOf("canceled", "order_mistake", "wrong address"),
            listOf("status", "substatus", "cancel_comment").map { orders.order(1)[it].asString })
    }
}
