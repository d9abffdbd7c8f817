package com.zenberel.delivery.client.ui.main

import com.zenberel.delivery.client.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import ru.mibetec.client.ui.orders_list.flow.OrdersListFlowFragment
import testing.AppStart

/** Job 4: the main screen from the launcher: its tabs, the orders tab first, and the support chat. */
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
}
