package com.zenberel.delivery.client.ui.profile.authorized

import android.webkit.WebView
import android.widget.Button
import com.zenberel.delivery.client.ui.main.MainActivity
import com.zenberel.delivery.client.R
import com.zenberel.delivery.client.ui.profile.ProfileActivity
import com.zenberel.delivery.client.ui.orders.edit.WebProfileActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import testing.AppStart
import testing.backTo
import testing.boxInWindow
import testing.openStarted
import testing.pressBack
import testing.itemTitles
import testing.openProfile
import testing.tap
import testing.tapItem
import testing.textContrast
import testing.withText

/**
 * Job 52: the signed-in profile tab from the main screen, whose Log out button, above the bar, logs the person out
 * (after a Cancel that keeps them in), once Personal data has been opened and closed; job 58: its referral item opens the page the client config names.
 */
@RunWith(RobolectricTestRunner::class)
class ProfileFragmentTest {
    private val start = AppStart()

    @After
    fun stop() = start.stop()

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun theSignedInProfileShowsItsMenuAndOpensTheReferralPage() {
        val profile = start.openProfile("79001234567")
        start.idle(3000) { "Invite friends" in profile().itemTitles() }
        assertEquals(listOf("Personal data", "Region", "Questions and answers", "Log out", "Invite friends", "Subscription", "Notifications", "Contact us", "Anna"),
            profile().itemTitles() + profile().binding.toolbar.title.toString())

        start.tapItem(profile(), "Invite friends")
        val page = shadowOf(start.app).nextStartedActivity
        val url = start.backend.url() + "/pages/referral_program_url"
        assertEquals(listOf(WebProfileActivity::class.java.name, url), listOf(page.component!!.className, page.getStringExtra("URL_EXTRA")))
        val web = Robolectric.buildActivity(WebProfileActivity::class.java, page).setup().get()
        start.idle(3000) { shadowOf(web.findViewById<WebView>(R.id.web_view)).lastLoadedUrl != null }
        assertTrue(shadowOf(web.findViewById<WebView>(R.id.web_view)).lastLoadedUrl.startsWith(url))

        // Personal data opens over the main screen and Back closes it; then the button that logs out, asked twice.
        val main = profile().requireActivity() as MainActivity
        // The menu's row titles shown (above the Log out button) read clearly on the list (contrast at least 4.5:1).
        val button = main.findViewById<Button>(R.id.primary_button)!!.boxInWindow()
        val titles = profile().itemTitles().mapNotNull { withText(profile().binding.recyclerView, it) as? android.widget.TextView }.filter { it.boxInWindow().bottom <= button.top }
        assertTrue(titles.map { "\"${it.text}\" %08x: %.2f".format(it.currentTextColor, textContrast(it)) }.toString(), titles.isNotEmpty() && titles.all { textContrast(it) >= 4.5 })
        start.tap(main, withText(main.window.decorView, "Personal data")!!)
        val personalData = start.openStarted(main, ProfileActivity::class.java)
        start.pressBack(personalData)
        start.backTo(main, personalData)
        val logOut = main.findViewById<Button>(R.id.primary_button)
        assertEquals("Log out", logOut.text.toString())
        val answer = { text: String -> start.tap(main, logOut); start.tap(main, withText(ShadowDialog.getLatestDialog().window!!.decorView, text)!!) }
        answer("Cancel")
        assertEquals("Anna", start.app.sessionRepository.getUser()?.name)
        answer("Log out")
        start.idle(5000) { withText(main.window.decorView, "Register") != null }
        assertTrue("the guest profile is not shown", withText(main.window.decorView, "Register") != null && !logOut.isShown)
        assertEquals(null, start.app.sessionRepository.getUser())
    }
}
