package com.zenberel.delivery.client.ui.profile.authorized

import android.view.View
import android.webkit.WebView
import com.zenberel.delivery.client.R
import com.zenberel.delivery.client.ui.orders.edit.WebProfileActivity
import com.zenberel.delivery.client.ui.profile.flow.ProfileFlowFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import profile.item.ProfileItemViewModel
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testing.AppStart

/** Job 52: the signed-in profile tab from the main screen; job 58: its referral item opens the page the client config names. */
@RunWith(RobolectricTestRunner::class)
class ProfileFragmentTest {
    private val start = AppStart()

    @After
    fun stop() = start.stop()

    @Test
    fun theSignedInProfileShowsItsMenuAndOpensTheReferralPage() {
        start.signIn("79001234567")
        start.chooseRegion()
        val main = start.launchMain()
        val profile = { (main.currentFragment as? ProfileFlowFragment)?.childFragmentManager?.fragments?.singleOrNull() as? ProfileFragment }
        main.findViewById<View>(R.id.menu_profile)!!.performClick()
        start.idle(2000) { profile() != null }
        val items = { profile()!!.adapter.items.map { (it as ProfileItemViewModel).title.toString() } }
        start.idle(3000) { "Invite friends" in items() }
        assertEquals(listOf("Personal data", "Region", "Questions and answers", "Log out", "Invite friends", "Subscription", "Notifications", "Contact us", "Anna"),
            items() + profile()!!.binding.toolbar.title.toString())

        // The item as the menu's list binds it, tapped.
        val adapter = profile()!!.adapter
        val position = items().indexOf("Invite friends")
        val holder = adapter.onCreateViewHolder(profile()!!.binding.recyclerView, adapter.getItemViewType(position))
        adapter.onBindViewHolder(holder, position)
        holder.itemView.performClick()
        val page = shadowOf(start.app).nextStartedActivity
        val url = start.backend.url() + "/pages/referral_program_url"
        assertEquals(listOf(WebProfileActivity::class.java.name, url), listOf(page.component!!.className, page.getStringExtra("URL_EXTRA")))
        val web = Robolectric.buildActivity(WebProfileActivity::class.java, page).setup().get()
        start.idle(3000) { shadowOf(web.findViewById<WebView>(R.id.web_view)).lastLoadedUrl != null }
        assertTrue(shadowOf(web.findViewById<WebView>(R.id.web_view)).lastLoadedUrl.startsWith(url))
    }
}
