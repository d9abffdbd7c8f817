package com.zenberel.delivery.client.ui.orders.edit

import android.webkit.WebView
import app.webview.WebViewFragment
import dagger.android.AndroidInjector
import com.github.terrakok.cicerone.androidx.ActivityScreen
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import screens.ScreenFactory
import testing.AppServices
import testing.injectAsApp

/** Job 58: the referral page opens in the app's web view, titled, at its address with the signed-in user's auth token. */
@RunWith(RobolectricTestRunner::class)
class WebProfileActivityTest {
    private val signedIn = AppServices().apply { signUp("79990000058") }

    @After
    fun stop() = signedIn.stop()

    @Test
    fun thePageOpensWithTheUsersAuthToken() {
        val url = "https://example.com/referral?token="
        val intent = (ScreenFactory().referralProgram("Invite friends", url) as ActivityScreen).createIntent(signedIn.context)
        val controller = Robolectric.buildActivity(WebProfileActivity::class.java, intent)
        val auth = signedIn.authRepository()
        // What the app's component injects into the screen and its page.
        controller.get().injectAsApp(AndroidInjector { (it as WebViewFragment).loader = auth })
        val activity = controller.setup().get()

        val fragment = activity.supportFragmentManager.fragments.filterIsInstance<WebViewFragment>().single()
        assertEquals("Invite friends", fragment.screenTitle)
        var loaded: String? = null
        signedIn.idleUntil { loaded = shadowOf(fragment.webView as WebView).lastLoadedUrl; loaded != null }
        assertTrue(loaded, loaded!!.startsWith(url) && loaded!!.length > url.length)
    }
}
