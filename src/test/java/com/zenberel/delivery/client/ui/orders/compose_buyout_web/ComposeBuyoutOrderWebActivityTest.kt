package com.zenberel.delivery.client.ui.orders.compose_buyout_web

import android.graphics.RectF
import android.net.Uri
import android.view.View
import android.widget.ImageView
import android.webkit.WebResourceRequest
import android.webkit.WebView
import com.zenberel.delivery.client.ui.orders.details.DetailOrderActivity
import com.zenberel.delivery.client.ui.select_region.remoteFlags
import com.zenberel.delivery.client.ui.select_region.stopClearingFlags
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testing.AppStart
import testing.backTo
import testing.openStarted
import testing.pressBack
import testing.tap
import testing.withText
import testing.submitPage
import testing.Recorder

/**
 * Job 24 from the orders tab's buyout card: the buyout page opens in its own screen over the main one, its X closes only
 * that screen; the page opens with the user's auth token, its form creates the order and its "order done" page opens that
 * order's details, from which Back returns to the main screen, where the orders tab's round buyout button, with its image,
 * opens the form again.
 */
@RunWith(RobolectricTestRunner::class)
class ComposeBuyoutOrderWebActivityTest {
    private val start = AppStart()

    @After
    fun stop() = start.stopClearingFlags()

    @Test
    fun theCardOpensThePageWithTheTokenAndItsOrderOpensTheDetails() {
        remoteFlags["should_show_order_form_buyout_web"] = "true"
        start.backend.config.clientConfig.addProperty("is_survey_enabled_in_order_details", "false")
        start.signIn("79990000024")
        start.chooseRegion()
        val main = start.launchMain()
        fun openForm(): ComposeBuyoutOrderWebActivity {
            val root = main.window.decorView
            start.idle(3000) { withText(root, "Create a buyout order") != null && (!main.overlayView!!.isShown || main.promoPopup?.isAttachedToWindow == true) }
            // The start's promo tooltip over the profile tab dims the screen until it is put off.
            if (main.overlayView!!.isShown) start.tap(main, withText(main.promoPopup!!, "Later")!!)
            val card = generateSequence(withText(root, "Create a buyout order")) { it.parent as? View }.first { it.hasOnClickListeners() }
            assertNotNull(withText(card, "The courier buys the goods and brings them to you"))
            start.tap(main, card)
            return start.openStarted(main, ComposeBuyoutOrderWebActivity::class.java)
        }
        val closed = openForm()
        start.tap(closed, closed.findViewById(com.zenberel.delivery.client.R.id.close_button)!!)
        assertTrue(closed.isFinishing)
        assertFalse(main.isFinishing)
        start.backTo(main, closed)

        val activity = openForm()
        val webView = activity.findViewById<WebView>(com.zenberel.delivery.client.R.id.web_view)!!
        var loaded: String? = null
        start.idle { loaded = shadowOf(webView).lastLoadedUrl; loaded != null }
        val formUrl = start.backend.url() + "/buyout/?token="
        assertTrue(loaded, loaded!!.startsWith(formUrl) && loaded!!.length > formUrl.length)
        val client = shadowOf(webView).webViewClient
        client.onPageFinished(webView, loaded!!)
        start.idle { webView.visibility == View.VISIBLE }
        assertEquals(View.VISIBLE, webView.visibility)

        val token = loaded!!.substringAfter("token=")
        val fields = "token=$token&item=Flowers&amount=1500&shop=Lenina+1"
        assertTrue(submitPage(formUrl, fields).contains("Please check the form"))
        val done = submitPage(formUrl, "$fields&address=Pushkina+2")
        assertTrue(done, done.startsWith(start.backend.url() + "/buyout/order/done/"))
        val request = object : WebResourceRequest by Recorder().of() {
            override fun getUrl() = Uri.parse(done)
        }
        assertTrue(client.shouldOverrideUrlLoading(webView, request))
        start.idle { activity.isFinishing }
        assertFalse(main.isFinishing)
        val details = start.openStarted(activity, DetailOrderActivity::class.java)
        assertEquals(done.substringAfterLast('/').toLong(), details.intent.getLongExtra("orderId", 0))
        start.pressBack(details)
        assertTrue(details.isFinishing)
        assertFalse(main.isFinishing)

        // With the order active, the orders tab's round button at its lower right is the way in: it shows its image, a
        // drawable with a size drawn inside the button, and a finger's tap on it opens the form again.
        start.backTo(main, details)
        val button = main.findViewById<ImageView>(ru.mibetec.client.ui.orders_list.R.id.create_buyout_order_view)!!
        start.idle(3000) { button.isShown }
        val drawn = button.drawable?.let { RectF(it.bounds).apply { button.imageMatrix.mapRect(this) } }
        assertTrue("the ${button.width} x ${button.height} buyout button shows no image: ${button.drawable}",
            button.isShown && drawn != null && !drawn.isEmpty && RectF(0f, 0f, button.width.toFloat(), button.height.toFloat()).contains(drawn))
        start.tap(main, button)
        start.openStarted(main, ComposeBuyoutOrderWebActivity::class.java)
    }
}
