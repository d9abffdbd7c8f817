/*
 * Follows a link from the help-desk chat into the app's own web view screen. The test puts a chat
 * address in the backend's client config, signs in, picks a region and opens the main screen, so
 * the chat fragment has a page to load. It then hands the chat web view's client an http link, as
 * a tapped link would arrive, and builds WebViewActivity from the intent that follows. On that
 * screen it checks the page loaded, the toolbar's title text and its contrast, and that the back
 * button closes the screen.
 */
package com.zenberel.delivery.client.ui.service

import android.content.Intent
import android.net.Uri
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.widget.ImageButton
import android.widget.TextView
import com.zenberel.delivery.client.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import ru.mibetec.ui.chat.helpdesk.HelpDeskEddyActivity
import ru.mibetec.ui.chat.helpdesk.HelpDeskEddyFragment
import testing.AppStart
import testing.Recorder
import testing.tap
import testing.textContrast
import testing.wordGround

/**
 * Jobs 62 and 71: a help-desk chat link that no browser on the device takes opens in the app's web view screen, upgraded to
 * https, its bar (in native graphics) naming the link's host readably beside the back icon with its word, which goes back.
 */
@RunWith(RobolectricTestRunner::class)
class WebViewActivityTest {
    private val start = AppStart()

    @After
    fun stop() = start.stop()

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun aChatLinkWithoutABrowserOpensInTheWebViewScreen() {
        // The chat fragment's first load, awaited below, depends on the client config holding a
        // chat address.
        start.backend.config.clientConfig.addProperty("hde_chat_url", "https://chat.example/c?id={{session}}")
        start.signIn("79001234567")
        start.chooseRegion()
        start.launchMain()
        // The help-desk chat as HelpDeskEddyChatLauncher starts it; a device without a browser.
        val chat = Robolectric.buildActivity(HelpDeskEddyActivity::class.java, Intent(start.app, HelpDeskEddyActivity::class.java)).setup().get()
        // Lets the chat fragment attach before it is looked up; single() fails unless exactly one
        // HelpDeskEddyFragment is present.
        start.idle(500)
        val chatView = chat.supportFragmentManager.fragments.filterIsInstance<HelpDeskEddyFragment>().single().requireView().findViewById<WebView>(R.id.web_view)!!
        start.idle(5000) { shadowOf(chatView).lastLoadedUrl != null }
        // Only getUrl is given here; every other member of WebResourceRequest is delegated to what
        // Recorder().of() returns.
        shadowOf(chatView).webViewClient.shouldOverrideUrlLoading(chatView, object : WebResourceRequest by Recorder().of() {
            override fun getUrl() = Uri.parse("http://shop.example/item")
        })
        // Robolectric's nextStartedActivity takes the intent off the queue, so it is kept in page
        // for the later assertions.
        val page = shadowOf(chat).nextStartedActivity
        assertEquals(WebViewActivity::class.java.name, page.component!!.className)
        val web = Robolectric.buildActivity(WebViewActivity::class.java, page).setup().get()
        start.idle(500)
        // The fragment's root view is the WebView, and the http link shows up there as https.
        assertEquals("https://shop.example/item", shadowOf(web.supportFragmentManager.fragments.single().requireView() as WebView).lastLoadedUrl)
        val bar = (0 until web.toolbar.childCount).map(web.toolbar::getChildAt)
        val title = bar.filterIsInstance<TextView>().singleOrNull()
        assertEquals("shop.example", title?.text?.toString())
        // Measured with textContrast against the toolbar; anything under 4.5:1 fails.
        assertTrue("the title reads ${textContrast(title!!)}:1 on the bar", textContrast(title) >= 4.5)
        val back = bar.filterIsInstance<ImageButton>().singleOrNull()
        assertNotNull("the bar has no back icon", back)
        // wordGround gives null when the back icon carries no word.
        assertNotNull("the bar's back icon shows no word", wordGround(back!!))
        start.tap(web, back)
        // The tap finishes the whole screen; it does not step back inside the web view.
        assertTrue(web.isFinishing)
    }
}
