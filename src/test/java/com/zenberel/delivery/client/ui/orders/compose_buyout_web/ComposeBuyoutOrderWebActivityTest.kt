package com.zenberel.delivery.client.ui.orders.compose_buyout_web

import android.net.Uri
import android.view.View
import android.webkit.WebResourceRequest
import android.webkit.WebView
import com.zenberel.delivery.client.ui.main.MainPath
import com.zenberel.delivery.client.ui.orders.details.DetailOrderActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testing.AppStart
import testing.submitPage
import testing.Recorder

/**
 * Job 24 from the main screen: the order-store-to-go link opens the buyout page that the client config names with the
 * user's auth token; the page's form creates the order and its "order done" page opens that order's details.
 */
@RunWith(RobolectricTestRunner::class)
class ComposeBuyoutOrderWebActivityTest {
    private val start = AppStart()

    @After
    fun stop() = start.stop()

    @Test
    fun thePageOpensWithTheTokenAndItsOrderOpensTheDetails() {
        start.backend.config.clientConfig.addProperty("is_survey_enabled_in_order_details", "false")
        start.signIn("79990000024")
        start.chooseRegion()
        val main = start.launchMain()
        main.navigateToPath(MainPath.CreateBuyoutOrder)
        val activity = Robolectric.buildActivity(ComposeBuyoutOrderWebActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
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
        val opened = shadowOf(activity).nextStartedActivity
        assertEquals(DetailOrderActivity::class.java.name, opened.component!!.className)
        assertEquals(done.substringAfterLast('/').toLong(), opened.getLongExtra("orderId", 0))
    }
}
