/*
 * Runs the app end to end under Robolectric at a fixed screen size. AppStart boots the main screen
 * with orders placed in its backend, the tests tap through the orders-tab menu into the order
 * form, and they check both the confirmation screen and what the backend recorded. Each form
 * launch is caught as the main screen's next started intent and built by hand. The waits use
 * start.idle with a limit and a condition, since menus, screens and requests settle
 * asynchronously. One test edits an order and picks its payment address; the other repeats a
 * balance-paid order and switches it to cash.
 */
package com.zenberel.delivery.client.ui.orders.compose.blocks.payment_address

import android.view.View
import android.widget.TextView
import androidx.core.view.children
import androidx.recyclerview.widget.RecyclerView
import com.zenberel.delivery.client.R
import com.zenberel.delivery.client.payment_method_ui.select.PaymentMethodSelectFragment
import com.zenberel.delivery.client.ui.orders.compose.ZenreRixActivity
import com.zenberel.delivery.client.ui.orders.compose.blocks.payment.ZenreRixPaymentFragment
import appconfig.AppConfigRepository
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import ru.mibetec.client.ui.orders_list.flow.OrdersListFlowFragment
import testing.AppStart
import testing.bringIntoView
import testing.tap
import testing.tapAwayPromo
import testing.mainWithOrders
import testing.openRow
import testing.withText

/**
 * Job 31 from the main screen: a same-day cash order's "Edit" (its menu on the orders tab) opens the edit form with the
 * payment address block, and the address picked there is the one the confirmation notes and where the order is paid once
 * the changes are saved.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
class ZenreRixPaymentAddressPresenterTest {
    /**
     * One app run per test, stopped after each so no state carries into the next test.
     */
    private val start = AppStart()

    @After
    fun stop() = start.stop()

    @Test
    fun thePickedAddressIsWhereTheOrderIsPaid() {
        // Signs in an account with one same-day order placed at two addresses; orders gives access
        // to the backend's stored copy.
        val (orders, main) = start.mainWithOrders("79990000031") { place("Lenina 1", "Mira 2", formType = "sameday") }
        // The start's promo bubble dims the screen until it is tapped away.
        start.tapAwayPromo(main)
        // Climbs from the row's order-number text to its first ancestor with a click listener,
        // then taps the more-actions area inside it.
        start.tap(main, generateSequence(withText(main.window.decorView, "No. 1")) { it.parent as? View }.first { it.hasOnClickListeners() }
            .findViewById<View>(R.id.moreActionsClickArea)!!)
        val list = main.supportFragmentManager.fragments.filterIsInstance<OrdersListFlowFragment>().single()
        // Read again on every call, because the menu's fragment appears only after the tap and is
        // taken to be the list's last child fragment.
        val menu = { list.childFragmentManager.fragments.lastOrNull()?.view }
        // Waits, up to the given limit, until the menu shows an Edit entry.
        start.idle(3000) { menu()?.let { withText(it, "Edit") } != null }
        start.tap(main, withText(menu()!!, "Edit")!!)
        start.idle(3000) { shadowOf(main).peekNextStartedActivity() != null }
        // Robolectric records started activities instead of launching them, so the intent is taken
        // from the main screen and the form activity is built and made visible from it.
        val form = Robolectric.buildActivity(ZenreRixActivity::class.java, shadowOf(main).nextStartedActivity).setup().visible().get()
        start.idle(4000)
        // The payment address block sits one level down, as a child fragment of a top-level
        // fragment, and exactly one is expected.
        val rows = form.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }
            .filterIsInstance<ZenreRixPaymentAddressFragment>().single().requireView().findViewById<RecyclerView>(R.id.list)!!
        // Its rows list the order's two addresses in the order they were placed.
        assertEquals(listOf("Lenina 1", "Mira 2"), (0 until rows.childCount).map { rows.getChildAt(it).findViewById<TextView>(R.id.title_text_view_3)!!.text.toString() })

        // Scrolls the second row into view before tapping it, then submits; the create button's
        // appearance marks the confirmation screen.
        start.tap(form, start.bringIntoView(rows.getChildAt(1).findViewById<View>(R.id.clickable_layout)!!))
        start.tap(form, form.findViewById<View>(R.id.submit_button)!!)
        start.idle(4000) { form.findViewById<View>(R.id.create_order_button) != null }
        // The confirmation notes the payment at the picked address alone.
        val confirmation = form.findViewById<RecyclerView>(R.id.order_info_recycler_view)!!
        // Among the confirmation rows, only those bearing the payment note are kept, and exactly
        // one, the second address, is expected.
        assertEquals(listOf("Mira 2"), (0 until confirmation.childCount).map { confirmation.getChildAt(it) }
            .filter { withText(it, "The order is paid at this address") != null }
            .map { it.findViewById<TextView>(R.id.address_text_view)!!.text.toString() })
        start.tap(form, form.findViewById<View>(R.id.create_order_button)!!)
        // Reads the backend's stored points for order 1 on each call and maps each one to its
        // payment flag; after creation the first must be false and the second true.
        val paidAt = { orders.order(1)["points"].asJsonArray.map { it.asJsonObject["is_order_payment_here"].asBoolean } }
        start.idle(4000) { paidAt() == listOf(false, true) }
        assertEquals(listOf(false, true), paidAt())
        // The changed order's details, opened from the list, still offer its tracking links.
        start.openRow(main, 0, "No. 1", "Order 1")
        // The tracking share button may appear only after the details load, so the test waits for
        // it to be shown before asserting.
        val share = main.findViewById<View>(R.id.shareTrackingLinkButton)!!
        start.idle(4000) { share.isShown }
        assertTrue("the changed order offers no tracking link", share.isShown)
    }

    /** An order paid from the balance, so paid at no address, repeated from its menu on the orders tab and switched to cash, is paid at its first address. */
    @Test
    fun cashIsPaidAtTheFirstAddressWhenNoneIsPicked() {
        // Order of setup matters: balance joins the backend's payment methods and the app's server
        // config is refreshed, blocking, before the order is placed.
        val (_, main) = start.mainWithOrders("79990000032") {
            start.backend.accounts.paymentMethods += "balance"
            (start.app.remoteConfig as AppConfigRepository).refreshAppServerConfig().blockingGet()
            // The order is paid from the balance and every point's payment flag is cleared, so no
            // address is marked.
            place("Lenina 1", "Mira 2", formType = "sameday") {
                addProperty("payment_method", "balance")
                getAsJsonArray("points").forEach { it.asJsonObject.addProperty("is_order_payment_here", false) }
            }
        }
        start.tapAwayPromo(main)
        start.tap(main, generateSequence(withText(main.window.decorView, "No. 1")) { it.parent as? View }.first { it.hasOnClickListeners() }
            .findViewById<View>(R.id.moreActionsClickArea)!!)
        // The same menu lookup as in the first test, here waiting for the repeat entry.
        val menu = { main.supportFragmentManager.fragments.filterIsInstance<OrdersListFlowFragment>().single().childFragmentManager.fragments.lastOrNull()?.view }
        start.idle(3000) { menu()?.let { withText(it, "Repeat the order") } != null }
        start.tap(main, withText(menu()!!, "Repeat the order")!!)
        start.idle(3000) { shadowOf(main).peekNextStartedActivity() != null }
        val form = Robolectric.buildActivity(ZenreRixActivity::class.java, shadowOf(main).nextStartedActivity).setup().visible().get()
        start.idle(4000)
        // allFragments searches the nested fragment managers for the payment block; tapping its
        // title opens the payment method sheet.
        val block = AppStart.allFragments(form.supportFragmentManager).filterIsInstance<ZenreRixPaymentFragment>().single()
        start.tap(form, start.bringIntoView(block.requireView().findViewById<View>(R.id.title_view)!!))
        // Cash is picked and confirmed in the sheet found here, then the form is submitted and the
        // confirmation awaited.
        val sheet = AppStart.allFragments(form.supportFragmentManager).filterIsInstance<PaymentMethodSelectFragment>().single().requireView().rootView
        start.tap(form, withText(sheet, "Cash")!!)
        start.tap(form, sheet.findViewById<View>(R.id.confirm_button)!!)
        start.tap(form, form.findViewById<View>(R.id.submit_button)!!)
        start.idle(4000) { form.findViewById<View>(R.id.create_order_button) != null }
        // With no address picked, only the first address carries the payment note.
        val paidHere = form.findViewById<RecyclerView>(R.id.order_info_recycler_view)!!.children.filter { withText(it, "The order is paid at this address") != null }
        assertEquals(listOf("Lenina 1"), paidHere.map { it.findViewById<TextView>(R.id.address_text_view)!!.text.toString() }.toList())
    }
}
