package com.zenberel.delivery.client.ui.main

import com.zenberel.delivery.client.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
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

/** Job 4: the main screen from the launcher: its tabs, the orders tab first, and the support chat; the start paths a splash intent carries (orders, profile, top-up). */
@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    private val start = AppStart()

    @After
    fun stop() = start.stop()

    private fun MainActivity.tab(id: Int) = bottomNavigation!!.findViewById<android.view.View>(id)!!

    @Test
    fun theTabsShowAndSupportOpensTheChat() {
        start.chooseRegion()
        val main = start.launchMain()
        assertEquals(listOf("Orders", "Support", "Info", "Profile"),
            (0 until main.bottomNavigation!!.menu.size()).map { main.bottomNavigation!!.menu.getItem(it).title.toString() })
        assertEquals(OrdersListFlowFragment::class.java, main.currentFragment!!.javaClass)
        main.tab(R.id.menu_support).performClick()
        start.idle(1000)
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
        val completed = start.launchMain(SplashActivity.intents.createIntent(start.app, null, MainPath.fromLink("orders/completed"), false))
        start.idle(2000)
        val page = (completed.currentFragment as OrdersListFlowFragment).childFragmentManager.fragments.filterIsInstance<OrdersListFragment>().single()
        assertEquals(OrderPageType.COMPLETED, page.pageTypeLazy.value)

        refusedCode()
        val main = start.launchMain(SplashActivity.intents.createIntent(start.app, null, MainPath.Profile(ProfilePath.Root), false))
        val profile = { (main.currentFragment as? ProfileFlowFragment)?.childFragmentManager?.fragments?.singleOrNull() as? ProfileFragment }
        start.idle(3000) { profile()?.binding?.toolbar?.title == "Anna" }
        assertEquals("Anna", profile()?.binding?.toolbar?.title?.toString())
        // Back on the orders tab and to the profile once more: the user's arrival does not select the orders tab again.
        main.tab(R.id.menu_orders).performClick()
        main.tab(R.id.menu_profile).performClick()
        start.idle(3000)
        assertEquals(ProfileFlowFragment::class.java, main.currentFragment!!.javaClass)

        refusedCode()
        val topUp = start.launchMain(SplashActivity.intents.createIntent(start.app, null, MainPath.fromLink("top-up"), false))
        start.idle(3000)
        assertEquals(ProfileFlowFragment::class.java, topUp.currentFragment!!.javaClass)
        assertEquals(TopUpBalanceActivity::class.java.name, shadowOf(topUp).nextStartedActivity?.component?.className)
    }
}
