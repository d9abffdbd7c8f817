package com.zenberel.delivery.client.ui.orders.create.address_selection

import android.widget.EditText
import android.widget.TextView
import com.zenberel.delivery.client.R
import com.zenberel.delivery.client.ui.orders.compose.ZenreRixRootFragment
import com.zenberel.delivery.client.ui.orders.compose.ZenreRixSession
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
import org.robolectric.annotation.GraphicsMode
import org.robolectric.util.ReflectionHelpers
import testing.AppStart
import testing.boxInWindow
import testing.textContrast
import testing.drag
import testing.openOrderForm
import testing.pressBack
import testing.swipeTo
import testing.tap
import testing.typeKeys
import testing.withText

/**
 * Jobs 35, 31 and 23 from the main screen's form: the delivery point's address field opens the search, its hint an
 * example address, where a street the server does not know finds nothing and a typed street lists its suggestions,
 * tapped on the raised panel over the map (in native graphics); the picked one stands
 * at the panel's middle stop with its details and Confirm, which the map control (its word "Map" beside its icon) or a drag by the title brings back once a
 * detail field has opened the panel; the floor and apartment typed in go with it to the point, which
 * reopens with them, and the order's confirmation reads them, leaving the blank entrance out.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
class AddressSelectionActivityTest {
    private val start = AppStart()

    @After
    fun stop() = start.stop()

    @Test
    fun aSearchedAddressAndItsDetailsArePickedIntoThePoint() {
        start.signIn("79990000035")
        start.chooseRegion()
        val form = start.openOrderForm(start.launchMain())
        val root = form.supportFragmentManager.fragments.filterIsInstance<ZenreRixRootFragment>().single()
        val point = root.childFragmentManager.fragments.filterIsInstance<ZenreRixAddressFragment>()[1]
        val field = point.requireView().findViewById<EditText>(R.id.address_picker)!!
        // The delivery point lies below the window: the form is swiped up to it.
        start.swipeTo(form, field)
        fun openSelection(): AddressSelectionActivity {
            start.tap(form, field)
            val request = generateSequence { shadowOf(form).nextStartedActivityForResult }
                .first { it.intent.component!!.className == AddressSelectionActivity::class.java.name }
            return Robolectric.buildActivity(AddressSelectionActivity::class.java, request.intent).setup().visible().get().also { start.idle(2000) }
        }
        val selection = openSelection()
        val screen = selection.window.decorView
        val search = selection.findViewById<EditText>(R.id.address_edit_text)!!
        assertEquals("For example: Lenina street 1", search.hint.toString())
        start.typeKeys(search, "Zzyzx 99")
        start.idle(3000) { withText(screen, "Nothing found for this address") != null }
        assertTrue(withText(screen, "Nothing found for this address") != null)
        start.typeKeys(search, "\b".repeat(search.length()) + "Tverskaya 7")
        start.idle(3000) { withText(screen, "Tverskaya street 7") != null }
        start.tap(selection, withText(screen, "Tverskaya street 7")!!)
        assertEquals("Tverskaya street 7, Moscow", search.text.toString())
        assertTrue(withText(screen, "Confirm") != null)
        val floor = selection.findViewById<EditText>(R.id.floor_edit_text)!!
        val apartment = selection.findViewById<EditText>(R.id.apartment_number_edit_text)!!
        // The floor field opens the panel; the map control by the title, "Map", puts the keyboard away and lowers it to the map, as the
        // panel dragged down by its title does, and each brings back Confirm, readable on its button (contrast at least 4.5:1).
        start.tap(selection, floor)
        start.typeKeys(floor, "3")
        assertEquals(null, withText(screen, "Confirm"))
        start.tap(selection, withText(screen, "Map")!!)
        assertTrue(withText(screen, "Confirm") != null)
        start.tap(selection, apartment)
        start.typeKeys(apartment, "12")
        assertEquals("How to find the entrance", selection.findViewById<EditText>(R.id.invisible_mile_navigation_instructions_edit_text)!!.hint?.toString())
        start.drag(selection, selection.findViewById(R.id.screen_title_text_view), 1200)
        val confirm = withText(screen, "Confirm") as TextView
        assertTrue("Confirm's text %08x: %.2f".format(confirm.currentTextColor, textContrast(confirm)), textContrast(confirm) >= 4.5)
        start.tap(selection, confirm)
        start.idle(1500) { selection.isFinishing }
        shadowOf(form).receiveResult(selection.intent, shadowOf(selection).resultCode, shadowOf(selection).resultIntent)
        start.idle(2000)
        assertEquals("Tverskaya street 7, Moscow", field.text.toString())

        // Reopened, the point's address stands at the middle stop with its details and Confirm.
        val again = openSelection()
        assertEquals("3", again.findViewById<EditText>(R.id.floor_edit_text)!!.text.toString())
        start.tap(again, again.findViewById(R.id.apartment_number_edit_text))
        assertEquals("12", again.findViewById<EditText>(R.id.apartment_number_edit_text)!!.text.toString())
        // Back lowers the panel to the middle stop, and again closes the screen, leaving the point as it was.
        start.pressBack(again)
        start.pressBack(again)
        assertTrue(again.isFinishing)

        ReflectionHelpers.getField<ZenreRixSession>(root.presenter, "formReferenceHolder").getForm().apply {
            changeAddress(0, "Lenina 1", null)
            changeMatter("Documents")
            changeTotalWeight(3, true)
        }
        start.idle(2000)
        start.tap(form, form.findViewById(R.id.submit_button))
        start.idle(3000) { withText(form.window.decorView, "Tverskaya street 7, Moscow, floor 3, apt. 12") != null }
        assertTrue(AppStart.tree(form.window.decorView), withText(form.window.decorView, "Tverskaya street 7, Moscow, floor 3, apt. 12") != null)
    }
}
