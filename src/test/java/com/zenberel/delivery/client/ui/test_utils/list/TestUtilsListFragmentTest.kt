package com.zenberel.delivery.client.ui.test_utils.list

import androidx.recyclerview.widget.RecyclerView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import testing.AppServices
import testing.ComponentHostActivity

/** Job 61: App's component fills the dev menu's services, and the menu lists its tools. */
@RunWith(RobolectricTestRunner::class)
class TestUtilsListFragmentTest {
    private val services = AppServices()

    @After
    fun stop() = services.stop()

    @Test
    fun theDevMenuOpensWithItsTools() {
        val activity = Robolectric.buildActivity(ComponentHostActivity::class.java).setup().get()
        val menu = TestUtilsListFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, menu).commitNow()

        val list = menu.requireView().findViewById<RecyclerView>(com.zenberel.delivery.client.R.id.recycler_view)
        assertEquals(18, list!!.adapter!!.itemCount)
    }
}
