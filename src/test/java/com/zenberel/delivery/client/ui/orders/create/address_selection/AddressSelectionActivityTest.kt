package com.zenberel.delivery.client.ui.orders.create.address_selection

import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.zenberel.delivery.client.R
import com.zenberel.delivery.client.ui.orders.compose.ZenreRixRootFragment
import com.zenberel.delivery.client.ui.orders.compose.blocks.address.ZenreRixAddressFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import testing.AppStart
import testing.openOrderForm
import testing.withText

/** Job 35 from the main screen's form: an empty address opens the search, a typed street lists the server's suggestions, and the picked one fills the point. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
class AddressSelectionActivityTest {
    private val start = AppStart()

    @After
    fun stop() = start.stop()

    @Test
    fun aSearchedAddressIsPickedIntoThePoint() {
        start.signIn("79990000035")
        start.chooseRegion()
        val main = start.launchMain()
        val form = start.openOrderForm(main)
        val point = form.supportFragmentManager.fragments.filterIsInstance<ZenreRixRootFragment>().single()
            .childFragmentManager.fragments.filterIsInstance<ZenreRixAddressFragment>()[1]
        // The address field takes a tap, not a click.
        val field = point.requireView().findViewById<View>(R.id.address_picker)!!
        for (action in intArrayOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) field.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, 10f, 10f, 0))
        start.idle(500)
        val request = generateSequence { shadowOf(form).nextStartedActivityForResult }
            .first { it.intent.component!!.className == AddressSelectionActivity::class.java.name }
        val selection = Robolectric.buildActivity(AddressSelectionActivity::class.java, request.intent).setup().visible().get()
        start.idle(2000)
        val search = selection.findViewById<EditText>(R.id.address_edit_text)!!
        val results = selection.findViewById<RecyclerView>(R.id.search_results_recycler_view)!!

        search.text.append("Nowhere 5")
        start.idle(3000) { withText(results, "Nothing found for this address") != null }
        assertTrue(withText(results, "Nothing found for this address") != null)
        search.text.replace(0, search.text.length, "tver 7")
        // "tver" names two streets of the region; the house number makes each a whole address.
        start.idle(3000) { withText(results, "Tverskaya street 7") != null }
        assertTrue(withText(results, "Tverskoy boulevard 7") != null)
        withText(results, "Tverskaya street 7")!!.let { it.parent as View }.performClick()
        start.idle(1500)
        selection.findViewById<View>(R.id.confirm_button)!!.performClick()
        start.idle(1500) { selection.isFinishing }
        shadowOf(form).receiveResult(request.intent, shadowOf(selection).resultCode, shadowOf(selection).resultIntent)
        start.idle(2000)
        assertEquals("Tverskaya street 7, Moscow", point.requireView().findViewById<EditText>(R.id.address_picker)!!.text.toString())
    }
}
