/*
 * Runs the app through AppStart with its local backend, taps the support tab and builds the chat
 * activity from the intent it starts. The first case sets the chat engine and a URL template in
 * the client config, then works the fragment's WebView through Robolectric shadows: the loaded
 * address, the client's link decisions, the download listener and the toolbar's back button. The
 * second case starts without signing in so no session opens, then signs in and uses the retry.
 */
package ru.mibetec.ui.chat.helpdesk

import android.app.DownloadManager
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ResolveInfo
import android.net.Uri
import android.view.View
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.widget.ImageButton
import android.widget.Toolbar
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import testing.AppStart
import testing.Recorder
import testing.tap
import testing.withText
import testing.wordGround

/**
 * Jobs 69 and 71: with the hde engine the support tab opens the help-desk chat, at the address of the user's chat session, links to other hosts leave for the
 * browser, and files the page offers go to the system's downloads, and the bar's back icon, its word on it, closes the chat; a chat whose
 * session can't be had offers to try again.
 */
@RunWith(RobolectricTestRunner::class)
class HelpDeskEddyFragmentTest {
    private val start = AppStart()

    @After
    fun stop() = start.stop()

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun theChatOpensAtTheSessionAddressAndOtherHostsOpenOutside() {
        start.backend.config.clientConfig.addProperty("chat_engine", "hde")
        // The {{session}} placeholder is expected to be filled in; the check below only asks for
        // word characters in its place.
        start.backend.config.clientConfig.addProperty("hde_chat_url", "https://chat.example/c?id={{session}}")
        start.signIn("79990000071")
        start.chooseRegion()
        val main = start.launchMain()
        start.tap(main, main.findViewById<View>(R.id.menu_support)!!)
        // Robolectric doesn't launch started activities, so the chat activity is built from the
        // intent the support tap started.
        val activity = Robolectric.buildActivity(HelpDeskEddyActivity::class.java, shadowOf(start.app).nextStartedActivity).setup().visible().get()
        start.idle(500)
        val fragment = activity.supportFragmentManager.fragments.filterIsInstance<HelpDeskEddyFragment>().single()
        val webView = fragment.requireView().findViewById<WebView>(R.id.web_view)!!
        var loaded: String? = null
        // Polls up to 5 s for the WebView's last loaded URL, which stays null until a load is
        // issued.
        start.idle(5000) { loaded = shadowOf(webView).lastLoadedUrl; loaded != null }
        assertTrue(loaded, Regex("https://chat\\.example/c\\?id=\\w+").matches(loaded!!))
        // The container holding the WebView is expected visible once the page is loading.
        assertEquals(View.VISIBLE, (webView.parent as View).visibility)

        val client = shadowOf(webView).webViewClient
        // Feeds links straight to the WebViewClient through a WebResourceRequest stub that answers
        // only getUrl.
        fun open(url: String) = client.shouldOverrideUrlLoading(webView, object : WebResourceRequest by Recorder().of() {
            override fun getUrl() = Uri.parse(url)
        })
        // A link on the chat's own host returns false, so the WebView loads it itself.
        assertFalse(open("https://chat.example/attachments/1"))
        // A device with a browser.
        shadowOf(activity.packageManager).addResolveInfoForIntent(Intent(Intent.ACTION_VIEW, Uri.parse("https://shop.example/item")),
            ResolveInfo().apply { activityInfo = ActivityInfo().apply { packageName = "browser"; name = "Browser" } })
        // Once a browser resolves the link, a URL on another host is taken over and an ACTION_VIEW
        // intent for it is started.
        assertTrue(open("https://shop.example/item"))
        val outside = shadowOf(activity).nextStartedActivity
        assertEquals(listOf(Intent.ACTION_VIEW, "https://shop.example/item"), listOf(outside.action, outside.dataString))
        // A phone link on the page leaves for the phone app.
        shadowOf(activity.packageManager).addResolveInfoForIntent(Intent(Intent.ACTION_VIEW, Uri.parse("tel:+79990000071")),
            ResolveInfo().apply { activityInfo = ActivityInfo().apply { packageName = "phone"; name = "Dialer" } })
        // tel: links are handed over the same way, with the link as the intent's data.
        assertTrue(open("tel:+79990000071"))
        assertEquals("tel:+79990000071", shadowOf(activity).nextStartedActivity.dataString)

        // The header gives the file name in its encoded filename* form; for this one only the
        // request's URI is checked, at index 0 in the download manager.
        shadowOf(webView).downloadListener.onDownloadStart("https://chat.example/files/7", "agent",
            "attachment; filename*=UTF-8''receipt.pdf", "application/pdf", 100)
        val download = shadowOf(activity.getSystemService(DownloadManager::class.java)).getRequest(0)
        assertEquals("https://chat.example/files/7", shadowOf(download).uri.toString())
        // A file named in the header's plain form keeps that name.
        shadowOf(webView).downloadListener.onDownloadStart("https://chat.example/files/8", "agent",
            "attachment; filename=\"act.pdf\"", "application/pdf", 100)
        // The second download is the request at index 1, and its title is the quoted name.
        assertEquals("act.pdf", shadowOf(shadowOf(activity.getSystemService(DownloadManager::class.java)).getRequest(1)).title.toString())
        val toolbar = fragment.requireView().findViewById<Toolbar>(R.id.toolbar)!!
        // The back control is the toolbar's only ImageButton child.
        val back = (0 until toolbar.childCount).map(toolbar::getChildAt).filterIsInstance<ImageButton>().single()
        // The message is shown if wordGround finds no word on the icon.
        assertNotNull("the bar's back icon shows no word", wordGround(back))
        start.tap(activity, back)
        // Tapping back finishes the chat activity.
        assertTrue(activity.isFinishing)
    }

    @Test
    fun aChatThatCannotOpenOffersToTryAgain() {
        // With nobody signed in the server opens no chat session.
        start.chooseRegion()
        val main = start.launchMain()
        start.tap(main, main.findViewById<View>(R.id.menu_support)!!)
        val chat = Robolectric.buildActivity(HelpDeskEddyActivity::class.java, shadowOf(start.app).nextStartedActivity).setup().visible().get()
        val root = chat.window.decorView
        // Waits up to 3 s for the retry button; the tree dump is the failure message if the error
        // text is missing.
        start.idle(3000) { withText(root, "Try again") != null }
        assertTrue(AppStart.tree(root), withText(root, "Could not load the chat. Check your connection and try again") != null)
        // Signing in after the failure lets the retry open a session, which the WebView loading a
        // URL confirms.
        start.signIn("79990000072")
        start.tap(chat, withText(root, "Try again")!!)
        val webView = root.findViewById<WebView>(R.id.web_view)!!
        start.idle(5000) { shadowOf(webView).lastLoadedUrl != null }
        // After the retry, the WebView's container is visible.
        assertEquals(View.VISIBLE, (webView.parent as View).visibility)
    }
}
