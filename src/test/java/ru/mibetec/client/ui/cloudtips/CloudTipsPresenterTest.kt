package ru.mibetec.client.ui.cloudtips

import android.webkit.WebView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.zenberel.delivery.client.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testing.AppStart
import testing.mainWithOrders
import testing.openRow
import testing.submitPage

/**
 * Job 50 from the main screen's completed orders, App's component injecting: the details of an order that a courier
 * delivered offer tips; the stand-in's tip page refuses a bad card, and a good one pays the tip, which the details then show.
 */
@RunWith(RobolectricTestRunner::class)
class CloudTipsPresenterTest {
    private val start = AppStart()

    @After
    fun stop() = start.stop()

    private fun tipsScreen(fragments: FragmentManager): Fragment? = fragments.fragments.firstNotNullOfOrNull {
        it as? CloudTipsFragment ?: tipsScreen(it.childFragmentManager)
    }

    @Test
    fun aDeliveredOrdersCourierIsTippedOnTheTipPage() {
        start.backend.config.clientConfig.addProperty("is_tips_enabled", true)
        val (orders, main) = start.mainWithOrders("79990000050") {
            val id = place("Lenina 1", "Mira 2")
            start.backend.orders.assignCourier(id, "Ivan", "79161234567")
            start.backend.orders.deliver(id)
        }
        start.openRow(main, 1, "No. 1", "Order 1")
        val root = main.window.decorView
        val tip = root.findViewById<TextView>(R.id.tipCourierButton)!!
        assertEquals("Add tips" to true, tip.text.toString() to tip.isShown)
        tip.performClick()
        val web = { tipsScreen(main.supportFragmentManager)?.view?.findViewById<WebView>(R.id.web_view) }
        start.idle(5000) { web()?.let { shadowOf(it).lastLoadedUrl } != null }
        val page = shadowOf(web()!!).lastLoadedUrl
        assertTrue(page, page.startsWith(start.backend.url() + "/pay/tips?invoice="))

        // The page's redirects reach the screen as the pages its web view starts.
        assertTrue(submitPage(page, "card=4111&amount=100").endsWith("/pay/tips/fail"))
        assertEquals(null, orders.order(1)["tip_payment_status"])
        val success = submitPage(page, "card=4111111111111111&amount=100")
        shadowOf(web()!!).webViewClient.onPageStarted(web(), success, null)
        start.idle(10000) { root.findViewById<TextView>(R.id.courierTipsAndRate)?.text?.contains("100") == true }
        assertEquals("paid", orders.order(1)["tip_payment_status"].asString)
        assertEquals("Tips: 100 ₽", root.findViewById<TextView>(R.id.courierTipsAndRate)!!.text.toString())
    }
}
