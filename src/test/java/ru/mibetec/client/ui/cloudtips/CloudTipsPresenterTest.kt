package ru.mibetec.client.ui.cloudtips

import android.webkit.WebView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import java.net.URL
import com.zenberel.delivery.client.R
import com.zenberel.delivery.client.ui.main.MainActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import org.robolectric.Shadows.shadowOf
import testing.AppStart
import testing.StandInOrders
import testing.mainWithOrders
import testing.openRow
import testing.row
import testing.submitPage
import testing.tap
import testing.tapAwayPromo
import testing.assertReadable
import testing.textContrast
import testing.withText

/**
 * Job 50 from the main screen's completed orders, App's component injecting: the details of an order that a courier
 * delivered offer tips, as its completed row's tip button does; the stand-in's tip page refuses a bad card, and a good one
 * pays the tip, which the details or the row then show.
 */
@RunWith(RobolectricTestRunner::class)
class CloudTipsPresenterTest {
    private val start = AppStart()

    @After
    fun stop() = start.stop()

    private fun tipsScreen(fragments: FragmentManager): Fragment? = fragments.fragments.firstNotNullOfOrNull {
        it as? CloudTipsFragment ?: tipsScreen(it.childFragmentManager)
    }

    /** Taps [tip] and waits for the tip page that opens; a bad card pays nothing (its page says so), then [amount] is paid with a good one. */
    private fun tipOnThePage(main: MainActivity, orders: StandInOrders, tip: TextView, amount: String) {
        start.tap(main, tip)
        val web = { tipsScreen(main.supportFragmentManager)?.view?.findViewById<WebView>(R.id.web_view) }
        start.idle(5000) { web()?.let { shadowOf(it).lastLoadedUrl } != null }
        val page = shadowOf(checkNotNull(web()) { "No tip page opened" }).lastLoadedUrl
        assertTrue(page, page.startsWith(start.backend.url() + "/pay/tips?invoice="))

        // The page's redirects reach the screen as the pages its web view starts.
        val refused = submitPage(page, "card=4111&amount=$amount")
        assertTrue(refused.endsWith("/pay/tips/fail"))
        // The page that the panel's web view then shows tells of the refusal.
        val told = URL(refused).readText()
        assertTrue(told, told.contains("The card was refused"))
        assertEquals(null, orders.order(1)["tip_payment_status"])
        val success = submitPage(page, "card=4111111111111111&amount=$amount")
        shadowOf(web()!!).webViewClient.onPageStarted(web(), success, null)
    }

    private fun deliveredByACourier(phone: String) = start.mainWithOrders(phone) {
        val id = place("Lenina 1", "Mira 2")
        start.backend.orders.assignCourier(id, "Ivan", "79161234567")
        start.backend.orders.deliver(id)
    }

    @Test
    fun aDeliveredOrdersCourierIsTippedOnTheTipPage() {
        val (orders, main) = deliveredByACourier("79990000050")
        start.tapAwayPromo(main)
        start.openRow(main, 1, "No. 1", "Order 1")
        val root = main.window.decorView
        val tip = root.findViewById<TextView>(R.id.tipCourierButton)!!
        assertEquals("Add tips" to true, tip.text.toString() to tip.isShown)
        tipOnThePage(main, orders, tip, "100")
        start.idle(10000) { root.findViewById<TextView>(R.id.courierTipsAndRate)?.text?.contains("100") == true }
        assertEquals("paid", orders.order(1)["tip_payment_status"].asString)
        assertEquals("Tips: 100 ₽", root.findViewById<TextView>(R.id.courierTipsAndRate)!!.text.toString())
    }

    @Test
    fun aTipStillPendingWhenTheWaitForItsStatusEndsShowsAsPending() {
        // The app waits a second for the tip's status after the page's success.
        start.backend.config.clientConfig.addProperty("tips_status_update_timeout_sec", 1)
        val (orders, main) = deliveredByACourier("79990000250")
        start.tapAwayPromo(main)
        start.openRow(main, 1, "No. 1", "Order 1")
        val root = main.window.decorView
        start.tap(main, root.findViewById<TextView>(R.id.tipCourierButton)!!)
        val web = { tipsScreen(main.supportFragmentManager)?.view?.findViewById<WebView>(R.id.web_view) }
        start.idle(5000) { web()?.let { shadowOf(it).lastLoadedUrl } != null }
        // The page reports success while the payment is still being settled, so the server keeps the tip pending.
        shadowOf(web()!!).webViewClient.onPageStarted(web(), start.backend.url() + "/pay/tips/success", null)
        start.idle(5000) { withText(root, "The tips payment is being processed") != null }
        assertEquals("pending", orders.order(1)["tip_payment_status"].asString)
        assertTrue(withText(root, "The tips payment is being processed")!!.isShown)
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun theCompletedRowsTipButtonOpensTheTipPage() {
        val (orders, main) = deliveredByACourier("79990000150")
        val root = main.window.decorView
        // The start's promo bubble dims the screen until it is tapped away.
        start.tapAwayPromo(main)
        val row = start.row(main, 1, "No. 1")
        // The button's word reads at 4.5:1 or more on the row.
        start.idle(1000)
        val tip = withText(row, "Leave a tip") as TextView
        val leave = textContrast(tip)
        assertTrue("Leave a tip reads $leave:1 (${Integer.toHexString(tip.currentTextColor)})", leave >= 4.5)
        tipOnThePage(main, orders, withText(row, "Leave a tip") as TextView, "50")
        start.idle(10000) { withText(root, "Tips 50 ₽") != null }
        assertEquals("50.00", orders.order(1)["tip_amount"].asString)
        // The tipped row's "Tips 50 ₽" reads clearly on the row (contrast at least 4.5:1).
        (withText(root, "Tips 50 ₽") as TextView).let { assertReadable(it) }
    }
}
