/*
 * Opens the dev menu the way TestUtilsActivity.start does from the main screen, builds the
 * activity from the intent it started, then checks the number of rows and the toast from one
 * tapped row.
 */
package com.zenberel.delivery.client.ui.test_utils.list

import androidx.recyclerview.widget.RecyclerView
import com.zenberel.delivery.client.R
import com.zenberel.delivery.client.ui.test_utils.TestUtilsActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import testing.AppStart
import testing.tap

/** Job 61: the dev menu, as the profile's dev item starts it, lists its tools, and a tapped row answers with its toast. */
@RunWith(RobolectricTestRunner::class)
class TestUtilsListFragmentTest {
    private val start = AppStart()

    @After
    fun stop() = start.stop()

    @Test
    fun theDevMenuOpensWithItsTools() {
        TestUtilsActivity.start(start.launchMain())
        // The intent is read from the application's queue of started activities.
        val menu = Robolectric.buildActivity(TestUtilsActivity::class.java, shadowOf(start.app).nextStartedActivity).setup().visible().get()
        start.idle(500)
        val list = menu.findViewById<RecyclerView>(R.id.recycler_view)!!
        // itemCount comes from the adapter, so rows not laid out on screen count too.
        assertEquals(18, list.adapter!!.itemCount)
        // Child 1 is the second laid-out row, whose toast reads "Recycler".
        start.tap(menu, list.getChildAt(1))
        assertEquals("Recycler", ShadowToast.getTextOfLatestToast())
    }
}
