package ru.mibetec.ui.debtorders

import org.junit.After
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import com.google.android.material.tabs.TabLayout
import app.dispatch.SwitchHandler
import com.zenberel.delivery.client.ui.service.WebViewActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.getOrNull
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import ru.mibetec.client.ui.orders_list.R
import ru.mibetec.client.ui.orders_list.flow.OrdersListFlowFragment
import testing.AppStart
import testing.submitCardPage
import testing.tap
import testing.ComposeScreen
import testing.StandInOrders
import testing.composeNodes
import testing.mainWithOrders
import testing.tapAwayPromo
import testing.pressBack
import testing.texts
import testing.withText

/**
 * Job 51 from the main screen: of two delivered orders, the one left unpaid shows the debt warning on the orders tab's pages,
 * the Active one empty and the Completed one, which opens the debts screen with it alone; its button opens the stand-in's page,
 * where a bad card pays nothing (Back, Back: the list, whose warning opens the debts again) and a good one pays the debt; Back
 * shows the debts without it, Back again the Completed page with no warning and the paid order with no payment error.
 * The debt screen that the notification action opens shows the page, with the person's token, in the app's own web view
 * screen (no other app gets the token); Back closes it.
 */
@RunWith(RobolectricTestRunner::class)
class DebtOrdersFragmentTest {
    private val start = AppStart()
    private val phone = "79990000051"

    @After
    fun stop() = start.stop()

    /** The views with [id] under [root] whose centre the window shows (a pager's other pages lie beside it). */
    private fun drawn(root: View, id: Int): List<View> = when {
        root.id == id && root.isShown -> listOf(root).filter { view -> IntArray(2).also(view::getLocationInWindow)[0] + view.width / 2 in 0 until view.rootView.width }
        root is ViewGroup -> (0 until root.childCount).flatMap { drawn(root.getChildAt(it), id) }
        else -> emptyList()
    }

    @Test
    fun theWarningOpensTheDebtsAndTheirPagePaysThem() {
        start.chooseRegion()
        start.signIn(phone)
        val orders = StandInOrders(start, phone)
        val unpaid = listOf(orders.place("Lenina 1", "Mira 2"), orders.place("Tverskaya 5", "Arbat 6"))
        for (id in unpaid) start.backend.orders.deliver(id)
        start.backend.orders.leaveUnpaid(unpaid[1])
        val main = start.launchMain()
        val root = main.window.decorView
        val flow = main.supportFragmentManager.fragments.filterIsInstance<OrdersListFlowFragment>().single()
        val debts = { flow.childFragmentManager.fragments.filterIsInstance<DebtOrdersFragment>().singleOrNull()?.view?.let { ComposeScreen(it).texts() }.orEmpty() }
        val warning = { drawn(root, R.id.debt_warning).singleOrNull() }
        start.idle(5000) { warning() != null }
        // The start's promo bubble dims the screen until it is tapped away; the empty Active page's warning stands above its offers.
        start.tapAwayPromo(main)
        start.tap(main, warning()!!)
        start.idle(5000) { "420 ₽" in debts() }
        assertTrue(debts().toString(), debts().containsAll(listOf("Unpaid orders", "2", "420 ₽", "Pay the debt")) && "1" !in debts())
        start.pressBack(main)

        start.tap(main, root.findViewById<TabLayout>(R.id.tab_layout).getTabAt(1)!!.view)
        start.idle(5000) { warning() != null && drawn(root, R.id.recycler).isNotEmpty() }
        start.tap(main, warning()!!)
        start.idle(5000) { "420 ₽" in debts() }
        start.tap(main, "Pay the debt")
        val web = { main.findViewById<WebView>(R.id.web_view)?.let { shadowOf(it).lastLoadedUrl } }
        start.idle(5000) { web() != null }
        val page = web()!!
        assertTrue(page, page.startsWith(start.backend.url() + "/pay/debts?token="))
        assertTrue(submitCardPage(page, "4111").endsWith("/pay/fail"))
        assertEquals("unpaid", orders.order(unpaid[1])["payment_status"].asString)
        // Back from the refused page: the debts as they were; Back again: the list, whose warning opens them again.
        start.pressBack(main)
        start.idle(3000) { "420 ₽" in debts() }
        start.pressBack(main)
        start.idle(5000) { warning() != null && drawn(root, R.id.recycler).isNotEmpty() }
        start.tap(main, warning()!!)
        start.idle(5000) { "420 ₽" in debts() }
        start.tap(main, "Pay the debt")
        start.idle(5000) { web() != null }
        assertTrue(submitCardPage(web()!!, "4111111111111111").endsWith("/pay/success"))
        assertEquals("paid", orders.order(unpaid[1])["payment_status"].asString)
        // Back from the page: the debts without the paid one; Back from the debts: the Completed page's orders, no warning.
        start.pressBack(main)
        start.idle(3000) { "Pay the debt" in debts() && "420 ₽" !in debts() }
        assertTrue(debts().toString(), "Pay the debt" in debts() && "420 ₽" !in debts() && "2" !in debts())
        start.pressBack(main)
        val paidRow = { drawn(root, R.id.recycler).any { withText(it, "No. ${unpaid[1]}") != null && withText(it, "Payment error") == null } }
        start.idle(5000) { paidRow() && warning() == null }
        assertTrue("the paid order's Completed row shows no payment error", paidRow())
        assertEquals(null, warning())
        assertFalse(main.isFinishing)
    }

    @Test
    fun theNotificationsDebtScreenHandsOnThePageWithTheTokenThatPaysTheDebts() {
        start.chooseRegion()
        start.signIn(phone)
        val orders = StandInOrders(start, phone)
        for (id in listOf(orders.place("Lenina 1", "Mira 2"), orders.place("Tverskaya 5", "Arbat 6"))) {
            start.backend.orders.deliver(id)
            start.backend.orders.leaveUnpaid(id)
        }
        // The debt screen as the notification action's intent opens it in the running app (before the start-up, the app's
        // web view screen sends the user to the splash).
        start.launchMain()
        lateinit var activity: DebtOrdersActivity
        val open = { loaded: ((List<String>) -> Boolean)? ->
            activity = Robolectric.buildActivity(DebtOrdersActivity::class.java, SwitchHandler(18).map(start.app) as Intent).setup().visible().get()
            ComposeScreen(activity.supportFragmentManager.fragments.single().requireView()).also { screen -> start.idle(3000, loaded?.let { { it(screen.texts()) } }) }
        }
        val screen = open { "420 ₽" in it }
        assertTrue(screen.texts().toString(), screen.texts().containsAll(listOf("1", "2", "420 ₽")))
        while (shadowOf(start.app).nextStartedActivity != null) Unit
        start.tap(activity, "Pay the debt")
        var view: Intent? = null
        start.idle(5000) { view = shadowOf(start.app).nextStartedActivity; view != null }
        assertEquals(WebViewActivity::class.java.name, view!!.component?.className)
        val web = Robolectric.buildActivity(WebViewActivity::class.java, view).setup().get()
        start.idle(500)
        val page = shadowOf(web.supportFragmentManager.fragments.single().requireView() as WebView).lastLoadedUrl
        assertTrue(page, page.startsWith(start.backend.url() + "/pay/debts?token="))
        assertTrue(submitCardPage(page, "4111").endsWith("/pay/fail"))
        assertTrue(submitCardPage(page, "4111111111111111").endsWith("/pay/success"))
        val paid = open(null).texts()
        assertTrue(paid.toString(), "Pay the debt" in paid && "420 ₽" !in paid)
        // Back closes the screen.
        start.pressBack(activity)
        assertTrue(activity.isFinishing)
    }

    /** Back from the debts, by the top bar's arrow (its first clickable node) and by the system key, returns to the orders list (its view rebuilt). */
    @Test
    fun theDebtsGoBackToTheList() {
        val main = start.mainWithOrders(phone) { place("Lenina 1", "Mira 2").let { start.backend.orders.deliver(it); start.backend.orders.leaveUnpaid(it) } }.second
        val root = main.window.decorView
        // The start's promo bubble dims the screen until it is tapped away.
        start.tapAwayPromo(main)
        val debts = { composeNodes(root).flatMap { it.texts() } }
        val arrow = { start.tap(main, composeNodes(root).first { it.config.getOrNull(SemanticsActions.OnClick) != null }) }
        for (back in listOf(arrow, { start.pressBack(main) })) {
            start.idle(5000) { root.findViewById<android.view.View>(R.id.debt_warning)?.isShown == true }
            start.tap(main, root.findViewById<android.view.View>(R.id.debt_warning)!!)
            start.idle(5000) { "420 ₽" in debts() }
            back()
            assertFalse(debts().toString(), "420 ₽" in debts())
            assertTrue(root.findViewById<android.view.View>(R.id.debt_warning)!!.isShown)
            assertFalse(main.isFinishing)
        }
    }
}
