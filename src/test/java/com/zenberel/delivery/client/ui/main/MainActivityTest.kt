package com.zenberel.delivery.client.ui.main

import android.graphics.Rect
import android.view.View
import com.zenberel.delivery.client.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import org.robolectric.Shadows.shadowOf
import com.zenberel.delivery.client.ui.profile.authorized.ProfileFragment
import com.zenberel.delivery.client.ui.profile.flow.ProfileFlowFragment
import com.zenberel.delivery.client.ui.profile.flow.ProfilePath
import com.zenberel.delivery.client.ui.splash.SplashActivity
import com.zenberel.delivery.client.ui.top_up.TopUpBalanceActivity
import com.google.gson.JsonParser
import appconfig.AppConfigRepository
import ru.mibetec.client.ui.orders_list.flow.OrdersListFlowFragment
import ru.mibetec.client.ui.orders_list.orders.OrdersListFragment
import ru.mibetec.client.ui.orders_list.page.OrderPageType
import testing.AppStart
import testing.StandInOrders
import testing.tap
import testing.assertReadable
import testing.withText

/**
 * Job 4: the main screen from the launcher: its tabs, the orders tab first, and the support chat; the promo tooltip of a
 * signed-in start; the start paths a splash intent carries (orders, profile, top-up).
 */
@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    private val start = AppStart()

    @After
    fun stop() = start.stop()

    private fun MainActivity.tab(id: Int) = bottomNavigation!!.findViewById<android.view.View>(id)!!

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun theTabsShowAndSupportOpensTheChat() {
        start.chooseRegion()
        val main = start.launchMain()
        assertEquals(listOf("Orders", "Support", "Info", "Profile"),
            (0 until main.bottomNavigation!!.menu.size()).map { main.bottomNavigation!!.menu.getItem(it).title.toString() })
        assertEquals(OrdersListFlowFragment::class.java, main.currentFragment!!.javaClass)
        // The bar's labels, the selected one (Orders) and the others, read clearly on the bar (contrast at least 4.5:1).
        listOf("Orders", "Support").map { withText(main.bottomNavigation!!, it) as android.widget.TextView }
            .forEach { assertReadable(it) }
        start.tap(main, main.tab(R.id.menu_support))
        assertNotNull(shadowOf(main).nextStartedActivity)

    }

    @Test
    fun aSignedInStartOpensThePathItsSplashIntentCarriesAndTheProfileTabStays() {
        // The stand-in's top-up provider, enabled by the client config, so that the top-up path has a screen to open.
        start.backend.accounts.topUpBalanceProviders.add(JsonParser.parseString("""{"bill_provider": "qiwi", "min_amount": "100", "default_amount": "0", "is_email_required": true}"""))
        start.backend.config.clientConfig.addProperty("is_top_up_balance_enabled", true)
        start.chooseRegion()
        (start.app.remoteConfig as AppConfigRepository).refreshAppServerConfig().blockingGet()
        start.signIn("79001234504")
        // A mistake the server refuses while signed in (a wrong SMS code) leaves the session as it was: the profile and
        // top-up paths each follow one.
        val wrong = if (start.backend.accounts.lastCode("79001234504") == "0000") "1111" else "0000"
        val refusedCode = { assertTrue(runCatching { start.app.sessionRepository.confirmPhoneNumber("79001234504", wrong).blockingAwait() }.isFailure) }
        StandInOrders(start, "79001234504").run { place("Tverskaya 3", "Arbat 4"); start.backend.orders.deliver(place("Lenina 5", "Mira 6")) }
        refusedCode()
        val completed = start.launchMain(SplashActivity.intents.createIntent(start.app, null, MainPath.fromLink("orders/completed"), false))
        // The first signed-in start shows the promo tooltip: its layer dims the screen, the bar stays at the window's
        // bottom, below the orders' title; its show button names the page it opens; "Later" closes it.
        val root = completed.window.decorView
        start.idle(3000) { completed.promoPopup?.let { withText(it, "We have something new.") }?.isShown == true }
        fun View.box() = Rect().also { getGlobalVisibleRect(it) }
        val bar = completed.bottomNavigation!!.box()
        assertEquals(listOf(true, root.height), listOf(completed.findViewById<View>(R.id.overlay).isShown, bar.bottom))
        assertTrue(completed.findViewById<View>(ru.mibetec.client.ui.orders_list.R.id.title).box().bottom <= bar.top)
        assertTrue(withText(completed.promoPopup!!, "See the subscription")!!.isShown)
        start.tap(completed, withText(completed.promoPopup!!, "Later")!!)
        assertFalse(completed.findViewById<View>(R.id.overlay).isShown)
        // The path's page: Completed, with the delivered order and its search field; the active order is on the page before.
        val search = completed.findViewById<View>(ru.mibetec.client.ui.orders_list.R.id.search_edit_text)
        start.idle(3000) { search.isShown && withText(root, "Lenina 5")?.getGlobalVisibleRect(Rect()) == true }
        val tabs = completed.findViewById<com.google.android.material.tabs.TabLayout>(ru.mibetec.client.ui.orders_list.R.id.tab_layout)
        assertEquals(listOf("Completed", true, true, false), listOf(tabs.getTabAt(tabs.selectedTabPosition)?.text.toString(), search.isShown,
            withText(root, "Lenina 5")?.getGlobalVisibleRect(Rect()), withText(root, "Tverskaya 3")?.getGlobalVisibleRect(Rect())))
        val page = (completed.currentFragment as OrdersListFlowFragment).childFragmentManager.fragments.filterIsInstance<OrdersListFragment>().single()
        assertEquals(OrderPageType.COMPLETED, page.pageTypeLazy.value)

        refusedCode()
        val main = start.launchMain(SplashActivity.intents.createIntent(start.app, null, MainPath.Profile(ProfilePath.Root), false))
        val profile = { (main.currentFragment as? ProfileFlowFragment)?.childFragmentManager?.fragments?.singleOrNull() as? ProfileFragment }
        start.idle(3000) { profile()?.binding?.toolbar?.title == "Anna" }
        assertEquals("Anna", profile()?.binding?.toolbar?.title?.toString())
        // Back on the orders tab and to the profile once more: the user's arrival does not select the orders tab again.
        start.tap(main, main.tab(R.id.menu_orders))
        start.tap(main, main.tab(R.id.menu_profile))
        assertEquals(ProfileFlowFragment::class.java, main.currentFragment!!.javaClass)

        refusedCode()
        val topUp = start.launchMain(SplashActivity.intents.createIntent(start.app, null, MainPath.fromLink("top-up"), false))
        start.idle(3000)
        assertEquals(ProfileFlowFragment::class.java, topUp.currentFragment!!.javaClass)
        assertEquals(TopUpBalanceActivity::class.java.name, shadowOf(topUp).nextStartedActivity?.component?.className)

        // A start of a new process within the promo's gap (7 days) shows no promo: its display was recorded.
        topUp.promoPopupResolver.wasChecked = false
        val next = start.launchMain()
        assertEquals(listOf(null, false), listOf(next.promoPopup, next.findViewById<View>(R.id.overlay).isShown))
    }
}
