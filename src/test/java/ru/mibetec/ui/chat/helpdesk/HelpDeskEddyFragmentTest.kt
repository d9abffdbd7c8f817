package ru.mibetec.ui.chat.helpdesk

import android.app.DownloadManager
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ResolveInfo
import android.net.Uri
import android.view.View
import android.webkit.WebResourceRequest
import android.webkit.WebView
import androidx.fragment.app.FragmentActivity
import app.core.time.SystemClock2
import app.helpdesk.HelpDeskEddyChatRepository
import appconfig.AppConfigProvider
import browser.BrowserIntentProvider
import config.client.AppClientConfig
import dagger.android.AndroidInjector
import dagger.android.HasAndroidInjector
import javax.inject.Provider
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import ru.mibetec.base.model.country.Country
import ru.mibetec.model.chat.hde.remote.HelpDeskEddyApi
import testing.AppServices
import testing.Recorder

/**
 * Job 71: the help-desk chat opens at the address of the user's chat session, links to other hosts leave for the
 * browser, and files the page offers go to the system's downloads.
 */
@RunWith(RobolectricTestRunner::class)
class HelpDeskEddyFragmentTest {
    /** Hands the chat its presenter as the app's component does. */
    class HostActivity : FragmentActivity(), HasAndroidInjector {
        lateinit var presenter: () -> HelpDeskEddyPresenter
        override fun androidInjector() = AndroidInjector<Any> {
            (it as HelpDeskEddyFragment).presenterProvider = Provider { presenter() }
            it.browserIntentProvider = BrowserIntentProvider
        }
    }

    private val signedIn = AppServices().apply { signUp("79990000071") }

    @After
    fun stop() = signedIn.stop()

    @Test
    fun theChatOpensAtTheSessionAddressAndOtherHostsOpenOutside() {
        val api = signedIn.factory.createService(HelpDeskEddyApi::class.java) as HelpDeskEddyApi
        val config = object : AppConfigProvider by Recorder().of() {
            override fun getAppClientConfig() = AppClientConfig(Country.RU, mapOf("hde_chat_url" to "https://chat.example/c?id={{session}}"))
        }
        val activity = Robolectric.buildActivity(HostActivity::class.java).setup().get()
        activity.presenter = { HelpDeskEddyPresenter(SystemClock2, Recorder().of(), HelpDeskEddyChatRepository(api, config), signedIn.strings) }
        val fragment = HelpDeskEddyFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()

        val webView = fragment.requireView().findViewById<WebView>(R.id.web_view)!!
        var loaded: String? = null
        signedIn.idleUntil { loaded = shadowOf(webView).lastLoadedUrl; loaded != null }
        assertEquals("https://chat.example/c?id=" + api.fetch().blockingGet().session.id, loaded)
        assertEquals(View.VISIBLE, (webView.parent as View).visibility)

        val client = shadowOf(webView).webViewClient
        fun open(url: String) = client.shouldOverrideUrlLoading(webView, object : WebResourceRequest by Recorder().of() {
            override fun getUrl() = Uri.parse(url)
        })
        assertFalse(open("https://chat.example/attachments/1"))
        // A device with a browser.
        shadowOf(activity.packageManager).addResolveInfoForIntent(Intent(Intent.ACTION_VIEW, Uri.parse("https://shop.example/item")),
            ResolveInfo().apply { activityInfo = ActivityInfo().apply { packageName = "browser"; name = "Browser" } })
        assertTrue(open("https://shop.example/item"))
        val outside = shadowOf(activity).nextStartedActivity
        assertEquals(listOf(Intent.ACTION_VIEW, "https://shop.example/item"), listOf(outside.action, outside.dataString))

        shadowOf(webView).downloadListener.onDownloadStart("https://chat.example/files/7", "agent",
            "attachment; filename*=UTF-8''receipt.pdf", "application/pdf", 100)
        val download = shadowOf(activity.getSystemService(DownloadManager::class.java)).getRequest(0)
        assertEquals("https://chat.example/files/7", shadowOf(download).uri.toString())
    }
}
