package com.zenberel.delivery.client.ui.orders.compose

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.provider.ContactsContract
import android.graphics.Rect
import android.graphics.RectF
import android.provider.Settings
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.EditText
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.fragment.app.FragmentActivity
import com.google.gson.JsonObject
import com.zenberel.delivery.client.R
import com.zenberel.delivery.client.rearrange_address_ui.RearrangeAddressFragment
import com.zenberel.delivery.client.ui.orders.compose.blocks.add_address.ZenreRixAddAddressFragment
import com.zenberel.delivery.client.ui.orders.compose.blocks.address.ZenreRixAddressFragment
import com.zenberel.delivery.client.ui.orders.compose.confirmation.ZenreRixConfirmationFragment
import com.zenberel.delivery.client.ui.orders.compose.blocks.address.courier_instructions.CourierInstructionsFragment
import com.zenberel.delivery.client.ui.orders.compose.blocks.buyout_summary.ZenreRixBuyoutSummaryFragment
import com.zenberel.delivery.client.ui.orders.compose.blocks.address.time_picker.standard.TimePickerFragment
import com.zenberel.delivery.client.ui.orders.compose.blocks.address.time_picker.same_day.SameDayTimePickerFragment
import com.zenberel.delivery.client.ui.orders.compose.blocks.sameday_weight.ZenreRixSameDayWeightFragment
import com.zenberel.delivery.client.ui.orders.compose.blocks.fixed_insurance.ZenreRixFixedInsuranceFragment
import com.zenberel.delivery.client.ui.orders.compose.blocks.cargo_dimensions.ZenreRixCargoDimensionsFragment
import com.zenberel.delivery.client.ui.orders.compose.blocks.form_type.ZenreRixFormTypeFragment
import com.zenberel.delivery.client.ui.orders.compose.blocks.insurance.ZenreRixInsuranceFragment
import com.zenberel.delivery.client.ui.orders.compose.blocks.matter.ZenreRixMatterFragment
import com.zenberel.delivery.client.ui.orders.compose.blocks.payment.ZenreRixPaymentFragment
import com.zenberel.delivery.client.ui.orders.compose.blocks.promo_code.ZenreRixPromoCodeFragment
import com.zenberel.delivery.client.ui.orders.compose.blocks.rearrange_address.ZenreRixRearrangeAddressFragment
import com.zenberel.delivery.client.ui.orders.compose.blocks.route_optimization.ZenreRixRouteOptimizationFragment
import com.zenberel.delivery.client.ui.orders.compose.blocks.switch_option.ZenreRixSwitchFragment
import com.zenberel.delivery.client.ui.orders.compose.blocks.transport_and_weight.ZenreRixTransportAndWeightFragment
import com.zenberel.delivery.client.ui.orders.create.address_selection.AddressSelectionActivity
import com.zenberel.delivery.client.ui.permission_dialog.location.LocationPermissionFragment
import com.zenberel.delivery.client.ui.phone_number_validation.PhoneNumberValidationActivity
import com.zenberel.delivery.client.ui.phone_number_validation.PhoneNumberValidationFragment
import ru.mibetec.ui.volume_discount.DaltaTraFragment
import java.math.BigDecimal
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowNetwork
import ru.mibetec.base.ui.snackbar.SnackbarPlusView
import ru.mibetec.base.ui.views.CustomTextInputLayout
import ru.mibetec.ui.tariff_details.details.SyveViaFragment
import ru.mibetec.ui.tariff_details.page.SyveViaPageFragment
import org.robolectric.util.ReflectionHelpers
import ru.mibetec.map.dgis.DoubleGisWrapperFragment
import testing.AppStart
import testing.allViews
import testing.openOrderForm
import testing.pressBack
import testing.boxInWindow
import testing.bringIntoView
import testing.drag
import testing.swipeAcross
import testing.swipeTo
import testing.assertReadable
import testing.textContrast
import testing.tap
import testing.typeKeys
import testing.withText
import testing.wordGround

/** The order form opened from the main screen as MainActivity.navigateToCreateOrder opens it, for a signed-in user. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
class ZenreRixFormJobsTest {
    private val start = AppStart()

    @After
    fun stop() = start.stop()

    private fun openForm(guest: Boolean = false): FragmentActivity {
        if (!guest) start.signIn("79990001122")
        start.chooseRegion()
        return start.openOrderForm(start.launchMain())
    }

    /** The form model behind the screen, as its blocks change it. */
    private fun form(activity: FragmentActivity) =
        ReflectionHelpers.getField<ZenreRixSession>(activity.supportFragmentManager.fragments.filterIsInstance<ZenreRixRootFragment>().single().presenter, "formReferenceHolder").getForm()

    /** Submits the form, then places the order from its confirmation. */
    private fun submitAndConfirm(activity: FragmentActivity) {
        activity.findViewById<View>(R.id.submit_button)!!.performClick()
        start.idle(2000)
        activity.findViewById<View>(R.id.create_order_button)!!.performClick()
    }

    private fun text(activity: FragmentActivity, id: Int) = activity.findViewById<TextView>(id)!!.text.toString()

    /** The view of the form's [i]th block of the [type]. */
    private fun block(activity: FragmentActivity, type: Class<*>, i: Int = 0): View =
        activity.supportFragmentManager.fragments.filterIsInstance<ZenreRixRootFragment>().single()
            .childFragmentManager.fragments.filter { type.isInstance(it) }[i].requireView()

    /** The form-type list's card at [position], scrolled into the list (the list looked up anew: choosing a type rebuilds it). */
    private fun formTypeCard(activity: FragmentActivity, position: Int): View {
        val types = block(activity, ZenreRixFormTypeFragment::class.java).findViewById<RecyclerView>(R.id.recycler_view)!!
        types.scrollToPosition(position)
        start.idle(500)
        return types.findViewHolderForAdapterPosition(position)!!.itemView
    }

    /** Every fragment shown in [activity], dialogs and their pages included. */
    private fun shown(activity: FragmentActivity) =
        generateSequence(activity.supportFragmentManager.fragments) { list -> list.flatMap { it.childFragmentManager.fragments }.ifEmpty { null } }.flatten().toList()

    /** Types [text] into the field [id] of [view] as the keyboard does. */
    private fun type(view: View, id: Int, text: String) {
        val field = view.findViewById<EditText>(id)!!
        field.requestFocus()
        field.text.append(text)
        start.idle(1500)
    }

    /**
     * Jobs 22, 23 and 30: the blocks and the volume discount show, the server prices the order, and the confirmed order is kept;
     * a new form fills its first point from the order's pickup address; a Same day order goes out with the weight and delivery
     * window chosen on its form, its confirmation showing the weight under the delivery address only; the form's close button shows its word,
     * and the volume discount's info button its word and, tapped, the discount's description.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun theFormPricesTheOrderAndItsConfirmationPlacesIt() {
        val activity = openForm()
        assertNotNull("the form's close button shows no word", wordGround(activity.findViewById(R.id.back_button)!!))
        // The first point's empty address field shows where to tap: its hint "Address", drawn readable (contrast at least 4.5:1).
        val address = start.bringIntoView(block(activity, ZenreRixAddressFragment::class.java).findViewById<CustomTextInputLayout>(R.id.address_layout)!!)
        val hinted = textContrast(activity.window.decorView, address.boxInWindow())
        assertTrue("the empty address field (hint %s) draws at %.2f:1".format(address.hint, hinted), address.hint?.toString() == "Address" && hinted >= 4.5)
        val tree = AppStart.tree(activity.window.decorView)
        assertTrue(tree, tree.contains("Discounts for regular orders") && tree.contains("3 deliveries left") && tree.contains("\"Car\""))
        // The volume discount's info button shows its word; a finger's tap opens the discount's description, and a tap on it closes it.
        val info = block(activity, DaltaTraFragment::class.java).findViewById<View>(R.id.info_button)!!
        assertNotNull("the volume discount's info button shows no word", wordGround(info.findViewById(R.id.info_icon)!!))
        start.tap(activity, start.bringIntoView(info))
        val tip = shadowOf(start.app).latestPopupWindow
        assertTrue("the volume discount's info button opened nothing", tip?.isShowing == true)
        assertTrue(AppStart.tree(tip.contentView), listOf("Premium", "More orders, lower prices").all { withText(tip.contentView, it) != null })
        for (line in listOf("Premium", "More orders, lower prices")) assertTrue("\"$line\" reads poorly", textContrast(withText(tip.contentView, line) as TextView) >= 4.5)
        start.tap(activity, tip.contentView)
        assertTrue(!tip.isShowing)
        // The type cards, as the list opens and turned by a finger a card each way, show their names inside their boxes.
        val list = block(activity, ZenreRixFormTypeFragment::class.java).findViewById<RecyclerView>(R.id.recycler_view)!!
        fun named() = (0 until list.childCount).map { list.getChildAt(it) }.mapNotNull { card ->
            card.findViewById<TextView>(R.id.first_text_view_2)!!.takeIf { name -> listOf(list, card).all { it.boxInWindow().contains(name.boxInWindow()) } }?.text?.toString()
        }
        val names = named() + listOf(1, -1, -1).flatMap { start.swipeAcross(activity, list, it * list.width * 3 / 4); named() }
        assertEquals(setOf("Express", "Standard", "Same day"), names.toSet())
        // The Same day card's form insures each address as the region's config says; the card selected before is then taken back.
        fun card(position: Int) = start.bringIntoView(formTypeCard(activity, position))
        val chosen = (0..2).first { card(it).isSelected }
        start.tap(activity, card(2).also { assertTrue(withText(it, "Same day") != null) })
        val insurance = start.bringIntoView(block(activity, ZenreRixFixedInsuranceFragment::class.java).findViewById<TextView>(R.id.title_text)!!)
        assertEquals("Insurance 5 000 ₽, covers up to 50 000 ₽", insurance.text.toString())
        start.tap(activity, card(chosen))
        assertTrue(card(chosen).isSelected)
        val form = form(activity)
        form.changeAddress(0, "Lenina 1", null)
        form.changeMatter("Documents")
        form.changeTotalWeight(3, true)
        form.changeAddress(1, "Pushkina 2", null)
        start.idle(2000)
        // The stand-in's price: 100 an address and 10 a kilogram.
        assertEquals("230 ₽", text(activity, R.id.order_price_text_view))
        activity.findViewById<View>(R.id.submit_button)!!.performClick()
        start.idle(2000)
        assertEquals("230 ₽", text(activity, R.id.price_tv))
        val orders = ReflectionHelpers.getField<Map<Long, JsonObject>>(start.backend.orders, "orders").values
        activity.findViewById<View>(R.id.create_order_button)!!.performClick()
        start.idle(3000) { orders.isNotEmpty() }
        assertEquals(listOf("Lenina 1", "Pushkina 2"), orders.single().getAsJsonArray("points").map { it.asJsonObject["address"].asString })
        assertEquals("230.00", orders.single()["payment"].asString)

        // A new form opened from the main screen keeps the draft; cleared by its reset button, its first point fills from that order's pickup address.
        val sameDay = start.openOrderForm(start.launchMain())
        start.tap(sameDay, sameDay.findViewById(R.id.clear_button)!!)
        val prompt = ShadowDialog.getLatestDialog().window!!.decorView
        assertNotNull(AppStart.tree(prompt), withText(prompt, "Start a new order?"))
        start.tap(sameDay, withText(prompt, "Clear")!!)
        val points = { (0..1).map { block(sameDay, ZenreRixAddressFragment::class.java, it).findViewById<EditText>(R.id.address_picker)!!.text.toString() } }
        start.idle(3000) { points()[0].isNotEmpty() }
        assertEquals(listOf("Lenina 1", ""), points())
        // On it the Same day card's weight row offers the served weights, and the second point's date row its windows.
        start.tap(sameDay, start.bringIntoView(formTypeCard(sameDay, 2)))
        val weight = start.bringIntoView(block(sameDay, ZenreRixSameDayWeightFragment::class.java).findViewById<TextView>(R.id.weight_view)!!)
        assertEquals("Up to 5 kg", weight.text.toString())
        start.tap(sameDay, weight)
        val weights = ShadowDialog.getLatestDialog().window!!.decorView
        assertTrue(AppStart.tree(weights), listOf("Total weight", "Up to 15 kg", "Up to 30 kg").all { withText(weights, it) != null })
        start.tap(sameDay, withText(weights, "Up to 15 kg")!!)
        assertEquals("Up to 15 kg", weight.text.toString())
        pick(sameDay, 0, "Lenina 1", "Lenina street 1")
        pick(sameDay, 1, "Pushkina 2", "Pushkina street 2")
        val point = block(sameDay, ZenreRixAddressFragment::class.java, 1)
        start.tap(sameDay, start.bringIntoView(point.findViewById<View>(R.id.hint_two_text)!!.parent as View))
        val picker = shown(sameDay).filterIsInstance<SameDayTimePickerFragment>().single().requireView()
        val windows = picker.findViewById<RecyclerView>(R.id.time_recycler_view)!!
        val dates = picker.findViewById<RecyclerView>(R.id.date_recycler_view)!!
        val button = picker.findViewById<TextView>(R.id.select_time_button)!!
        fun times(text: CharSequence) = Regex("\\d{2}:\\d{2}").findAll(text).map { it.value }.toList()
        // A tap takes either wheel's last and first rows too (the dates dragged to their end and back first); the select button names them.
        fun choose(wheel: RecyclerView, last: Boolean) {
            fun row() = wheel.findViewHolderForAdapterPosition(if (last) wheel.adapter!!.itemCount - 1 else 0)?.itemView
            start.idle(3000) { row() != null }
            val row = row()!!
            val label = ((row as ViewGroup).getChildAt(0) as TextView).text.toString()
            start.tap(sameDay, row)
            start.idle(1500)
            assertTrue("$label -> ${button.text}", if (wheel == dates) button.text.startsWith("$label,") else times(button.text) == times(label))
        }
        start.drag(sameDay, dates, -2 * dates.height)
        choose(dates, last = true)
        start.drag(sameDay, dates, 2 * dates.height)
        choose(dates, last = false)
        choose(windows, last = true)
        choose(windows, last = false)
        // The select button names the window ("Tomorrow, 10:00–14:00"), which then shows on the point.
        val window = button.text.toString()
        start.tap(sameDay, button)
        val times = times(window)
        assertTrue("$window -> ${AppStart.tree(point)}", times.size == 2 && times.all { it in point.findViewById<TextView>(R.id.hint_two_text)!!.text })
        // Priced at 100 an address and 10 a kilogram of the weight sent for "up to 15 kg" (10), then placed with that weight and window.
        assertPrice(sameDay, 300)
        start.tap(sameDay, sameDay.findViewById(R.id.submit_button)!!)
        start.idle(2000)
        // Its confirmation shows the weight under the delivery address only.
        val rows = allViews(sameDay.window.decorView).filter { it.findViewById<View>(R.id.address_text_view) != null && it.parent is RecyclerView }
        assertEquals(listOf("Lenina street 1, Moscow" to null, "Pushkina street 2, Moscow" to "Weight: 10 kg"), rows.map { row ->
            row.findViewById<TextView>(R.id.address_text_view)!!.text.toString() to row.findViewById<TextView>(R.id.text14)!!.takeIf { it.isShown }?.text?.toString() })
        start.tap(sameDay, sameDay.findViewById(R.id.create_order_button)!!)
        start.idle(3000) { orders.size == 2 }
        val placed = orders.last()
        val second = placed.getAsJsonArray("points")[1].asJsonObject
        assertEquals(listOf("sameday", "10") + times, listOf(placed["form_type"].asString, placed["total_weight"].asString) +
            listOf("client_start_datetime", "client_finish_datetime").map { second[it].asString.substring(11, 16) })
    }

    /**
     * Job 23: an order the server refuses (its third point left without an address) takes the user back from the
     * confirmation to the form, scrolled to that point, which says why; the points the user gave no phone keep none,
     * so the order placed once the address is given carries none and its confirmation shows none.
     */
    @Test
    fun aRefusedOrderGoesBackToTheFormWithItsError() {
        val activity = openForm()
        // As the address screen (job 35) leaves them.
        form(activity).changeAddress(0, "Lenina 1", null)
        form(activity).changeAddress(1, "Pushkina 2", null)
        start.idle(2000)
        start.tap(activity, start.bringIntoView(block(activity, ZenreRixAddAddressFragment::class.java).findViewById<View>(R.id.container)!!))
        start.tap(activity, activity.findViewById(R.id.submit_button)!!)
        start.idle(3000) { activity.findViewById<View>(R.id.create_order_button) != null }
        start.tap(activity, activity.findViewById(R.id.create_order_button)!!)
        start.idle(3000) { shown(activity).none { it is ZenreRixConfirmationFragment } }
        assertTrue(shown(activity).none { it is ZenreRixConfirmationFragment })
        val orders = ReflectionHelpers.getField<Map<Long, JsonObject>>(start.backend.orders, "orders").values
        assertTrue(orders.isEmpty())
        val third = block(activity, ZenreRixAddressFragment::class.java, 2)
        val address = third.findViewById<CustomTextInputLayout>(R.id.address_layout)!!
        start.idle(2000) { address.error != null }
        // The first commit's text for the refusal's "required" code.
        assertEquals("Wrong format", address.error?.toString())
        // The form is scrolled to the point: its address field takes a finger's tap and opens the address screen.
        start.tap(activity, third.findViewById(R.id.address_picker)!!)
        assertEquals(AddressSelectionActivity::class.java.name, shadowOf(activity).nextStartedActivityForResult.intent.component!!.className)
        val phones = (0..2).map { block(activity, ZenreRixAddressFragment::class.java, it).findViewById<EditText>(R.id.phone_edit_text)!! }
        assertEquals(listOf("", "", ""), phones.map { it.text.toString() })
        form(activity).changeAddress(2, "Gorkogo 3", null)
        start.idle(2000)
        start.tap(activity, activity.findViewById(R.id.submit_button)!!)
        start.idle(3000) { activity.findViewById<View>(R.id.create_order_button) != null }
        val confirmation = AppStart.tree(activity.window.decorView)
        assertTrue(confirmation, confirmation.contains("\"Gorkogo 3\"") && !confirmation.contains("+7"))
        start.tap(activity, activity.findViewById(R.id.create_order_button)!!)
        start.idle(3000) { orders.isNotEmpty() }
        assertEquals(listOf("Lenina 1", "Pushkina 2", "Gorkogo 3"), orders.single().getAsJsonArray("points").map { it.asJsonObject["address"].asString })
        assertTrue(orders.single().getAsJsonArray("points").all { it.asJsonObject["phone"]?.isJsonNull ?: true })
    }

    /** The price in the bottom bar, in whole roubles. */
    private fun price(activity: FragmentActivity) = text(activity, R.id.order_price_text_view).filter { it.isDigit() }.toIntOrNull()

    /** Waits until the bottom bar shows the price [expected], and checks it. */
    private fun assertPrice(activity: FragmentActivity, expected: Int?) {
        start.idle(6000) { price(activity) == expected }
        assertEquals(expected, price(activity))
    }

    /** Job 26: the vehicle list offers the region's types, and a typed weight is priced at 10 a kilogram. */
    @Test
    fun theCargoBlockTakesTheVehicleAndWeight() {
        val activity = openForm()
        val cargo = block(activity, ZenreRixTransportAndWeightFragment::class.java)
        cargo.findViewById<View>(R.id.vehicle_type_view)!!.performClick()
        start.idle(500)
        val list = AppStart.tree(ShadowDialog.getLatestDialog().window!!.decorView)
        assertTrue(list, list.contains("\"On foot\"") && list.contains("\"Car\"") && list.contains("\"Truck\""))
        ShadowDialog.getLatestDialog().dismiss()
        cargo.findViewById<EditText>(R.id.weight_edit_text)!!.text.clear()
        start.idle(1500)
        val empty = price(activity)!!
        type(cargo, R.id.weight_edit_text, "3")
        assertPrice(activity, empty + 30)
    }

    /** Job 22: a network lost while the form shows (the system reports it on its own thread) empties the price, and the form stays. */
    @Test
    fun aLostNetworkEmptiesThePrice() {
        val activity = openForm()
        start.idle(6000) { price(activity) != null }
        val connectivity = activity.getSystemService(android.net.ConnectivityManager::class.java)
        var failure: Throwable? = null
        val screens = shadowOf(connectivity).networkCallbacks.filter { it.javaClass.name.startsWith(ZenreRixRootFragment::class.java.name) }
        val system = Thread { runCatching { screens.single().onLost(ShadowNetwork.newInstance(1)) }.onFailure { failure = it } }
        system.start()
        system.join()
        start.idle(500)
        assertEquals(null, failure)
        assertEquals("", text(activity, R.id.order_price_text_view))
    }

    /**
     * Job 27: under its heading, a declared value typed key by key reads as typed; over the 50 000 limit it is refused with the limit's error
     * and not priced, and with its last digit deleted (6 400) it is priced at 0.5 % and named on the confirmation.
     */
    @Test
    fun theDeclaredValueIsInsuredUpToItsLimit() {
        val activity = openForm()
        // The heading over the weight, goods and declared-value blocks names them.
        assertTrue(AppStart.tree(activity.window.decorView).contains("\"What you send\""))
        val insurance = block(activity, ZenreRixInsuranceFragment::class.java)
        val field = insurance.findViewById<EditText>(R.id.insurance_amount)!!
        val layout = insurance.findViewById<CustomTextInputLayout>(R.id.insurance_amount_layout)!!
        start.idle(3000) { price(activity) != null }
        val uninsured = price(activity)!!
        start.swipeTo(activity, field)
        start.tap(activity, field)
        start.typeKeys(field, "64000")
        start.idle(3000) { layout.error != null }
        assertEquals(listOf("64 000 ₽", "The declared value is more than this order allows"), listOf(field.text.toString(), layout.error?.toString()))
        // The refused value is not priced.
        assertPrice(activity, uninsured)
        start.typeKeys(field, "\b")
        assertPrice(activity, uninsured + 32)
        // The block shows the new calculation after the bottom bar (on a loaded machine a little later).
        start.idle(1500) { layout.error == null }
        assertEquals(listOf("6 400 ₽", null), listOf(field.text.toString(), layout.error))
        start.tap(activity, activity.findViewById(R.id.submit_button)!!)
        start.idle(3000) { withText(activity.window.decorView, "Insurance: 6 400 ₽") != null }
        assertTrue(AppStart.tree(activity.window.decorView), withText(activity.window.decorView, "Insurance: 6 400 ₽") != null)
    }

    /** Picks [street] into the form's [i]th point as a user does: its address field opens the search, the typed query's suggestion is tapped and confirmed. */
    private fun pick(activity: FragmentActivity, i: Int, query: String, street: String) {
        start.tap(activity, start.bringIntoView(block(activity, ZenreRixAddressFragment::class.java, i).findViewById<EditText>(R.id.address_picker)!!))
        val request = generateSequence { shadowOf(activity).nextStartedActivityForResult }.first { it.intent.component!!.className == AddressSelectionActivity::class.java.name }
        val selection = Robolectric.buildActivity(AddressSelectionActivity::class.java, request.intent).setup().visible().get()
        start.idle(2000)
        start.typeKeys(selection.findViewById<EditText>(R.id.address_edit_text)!!, query)
        start.idle(3000) { withText(selection.window.decorView, street) != null }
        start.tap(selection, withText(selection.window.decorView, street)!!)
        start.tap(selection, withText(selection.window.decorView, "Confirm")!!)
        shadowOf(activity).receiveResult(selection.intent, shadowOf(selection).resultCode, shadowOf(selection).resultIntent)
        start.idle(2000)
    }

    private fun rearrange(activity: FragmentActivity) = shown(activity).filterIsInstance<RearrangeAddressFragment>().single().requireView()

    /** The rows of the open reordering screen: each row's number and address, and whether its delete icon shows. */
    private fun rows(activity: FragmentActivity) = rearrange(activity).findViewById<RecyclerView>(R.id.recycler_view)!!.let { list -> (0 until list.childCount).map { list.getChildAt(it) } }

    /**
     * Jobs 31 and 34: a third address adds its block, its price and the route optimisation; "Change" opens the order of
     * addresses, where a row dragged by its handle and Done reorder the form's points, and a row's delete icon (after a
     * Cancel that keeps it) removes its point; two points left can't be deleted. A point's contacts and more buttons, and the
     * rows' delete icons and handles, show their words (in native graphics); more and the details' header show and hide the
     * point's additional details, a point with a contact person opens the form again with them shown, contacts opens the picker.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun aThirdAddressIsAddedReorderedAndRemoved() {
        val activity = openForm()
        val two = price(activity)!!
        start.tap(activity, start.bringIntoView(block(activity, ZenreRixAddAddressFragment::class.java).findViewById<View>(R.id.container)!!))
        assertEquals("3", block(activity, ZenreRixAddressFragment::class.java, 2).findViewById<TextView>(R.id.label_three)!!.text.toString())
        assertPrice(activity, two + 100)
        assertTrue(shown(activity).any { it is ZenreRixRouteOptimizationFragment })
        pick(activity, 0, "Lenina 1", "Lenina street 1")
        pick(activity, 1, "Pushkina 2", "Pushkina street 2")
        pick(activity, 2, "Arbat 3", "Arbat street 3")
        fun points() = (0..2).mapNotNull { i -> runCatching { block(activity, ZenreRixAddressFragment::class.java, i).findViewById<EditText>(R.id.address_picker)!!.text.toString() }.getOrNull() }
        assertEquals(listOf("Lenina street 1, Moscow", "Pushkina street 2, Moscow", "Arbat street 3, Moscow"), points())
        val point = block(activity, ZenreRixAddressFragment::class.java, 2)
        val contacts = point.findViewById<ImageButton>(R.id.search_button)!!
        val more = point.findViewById<ImageButton>(R.id.more_button)!!
        assertNotNull("the point's contacts button shows no word", wordGround(contacts))
        assertNotNull("the point's more button shows no word", wordGround(more, strokes = 5))
        // More, and the header over its arrow, show and hide the point's additional details: the block grows by them, and
        // the contact person and the client's order number typed into them key by key are the point's.
        val closed = point.height
        assertFalse("the point's additional details show before More", detailsShown(point))
        start.tap(activity, start.bringIntoView(more))
        assertTrue("${point.height} high, was $closed", point.height > closed && detailsShown(point))
        for ((id, typed) in listOf(R.id.comment_input to "ivan petrov", R.id.search_input to "shop-1024")) {
            val field = start.bringIntoView(point.findViewById<EditText>(id)!!)
            start.tap(activity, field)
            start.typeKeys(field, typed)
        }
        assertEquals(listOf("ivan petrov", "shop-1024"), form(activity).currentData.addresses[2].run { listOf(contactPerson, clientOrderId) })
        start.tap(activity, start.bringIntoView(more))
        assertEquals(closed, point.height)
        assertFalse(detailsShown(point))
        val header = point.findViewById<TextView>(R.id.label_one)!!
        val arrow = point.findViewById<View>(R.id.expandable_container)!!.findViewWithTag<View>("expandArrow")
        assertEquals("Additional services", header.text.toString())
        assertTrue("the details' arrow shows nothing", arrow.width > 0 && arrow.height > 0)
        start.tap(activity, start.bringIntoView(header))
        assertTrue(detailsShown(point))
        start.tap(activity, start.bringIntoView(header))
        assertEquals(closed, point.height)
        shadowOf(start.app).grantPermissions(Manifest.permission.READ_CONTACTS)
        start.tap(activity, start.bringIntoView(contacts))
        val picker = shadowOf(activity).nextStartedActivityForResult.intent
        assertEquals(Intent.ACTION_PICK to ContactsContract.CommonDataKinds.Phone.CONTENT_URI, picker.action to picker.data)

        fun openRearrange() = start.tap(activity, start.bringIntoView(block(activity, ZenreRixRearrangeAddressFragment::class.java).findViewById<View>(R.id.button)!!))
        openRearrange()
        fun row(i: Int) = rows(activity)[i]
        assertEquals(listOf("1 Lenina street 1, Moscow", "2 Pushkina street 2, Moscow", "3 Arbat street 3, Moscow"),
            rows(activity).map { it.findViewById<TextView>(R.id.order_view).text.toString() + " " + it.findViewById<TextView>(R.id.title_view).text })
        for (row in rows(activity)) listOf(R.id.delete_view to "delete icon", R.id.dragger_icon to "handle").forEach { (id, name) -> assertNotNull("a row's $name shows no word", wordGround(row.findViewById(id))) }
        // The third row, dragged by its handle over the second, is numbered second.
        start.drag(activity, row(2).findViewById(R.id.dragger_icon), row(1).top - row(2).top - row(1).height / 4)
        assertEquals(listOf("1", "2", "3"), rows(activity).sortedBy { it.top }.map { it.findViewById<TextView>(R.id.order_view).text.toString() })
        assertEquals("Arbat street 3, Moscow", rows(activity).sortedBy { it.top }[1].findViewById<TextView>(R.id.title_view).text.toString())
        start.tap(activity, withText(rearrange(activity), "Done")!!)
        start.idle(2000)
        assertEquals(listOf("Lenina street 1, Moscow", "Arbat street 3, Moscow", "Pushkina street 2, Moscow"), points())

        openRearrange()
        // The alert's button that reads [text], tapped where it is drawn.
        fun answer(text: String) = ShadowDialog.getLatestDialog().findViewById<ViewGroup>(R.id.buttons)!!
            .let { buttons -> start.tap(activity, (0 until buttons.childCount).map { buttons.getChildAt(it) as TextView }.single { it.text == text }) }
        start.tap(activity, row(2).findViewById(R.id.delete_view))
        answer("Cancel")
        assertEquals(3, rows(activity).size)
        start.tap(activity, row(2).findViewById(R.id.delete_view))
        answer("Delete")
        assertEquals(listOf(View.GONE, View.GONE), rows(activity).map { it.findViewById<View>(R.id.delete_view).visibility })
        start.tap(activity, withText(rearrange(activity), "Done")!!)
        start.idle(2000)
        assertEquals(listOf("Lenina street 1, Moscow", "Arbat street 3, Moscow"), points())
        assertPrice(activity, two)
        // A third point added again is removed by its own button on the form.
        start.tap(activity, start.bringIntoView(block(activity, ZenreRixAddAddressFragment::class.java).findViewById<View>(R.id.container)!!))
        assertPrice(activity, two + 100)
        start.tap(activity, start.bringIntoView(block(activity, ZenreRixAddressFragment::class.java, 2).findViewById<View>(R.id.remove_address_button)!!))
        answer("Delete")
        assertPrice(activity, two)
        // The form closed and opened again: the point with a contact person opens with its details shown, the other without.
        start.pressBack(activity)
        val again = start.openOrderForm(start.launchMain())
        val (first, second) = (0..1).map { start.bringIntoView(block(again, ZenreRixAddressFragment::class.java, it)) }
        assertEquals("ivan petrov", second.findViewById<EditText>(R.id.comment_input)!!.text.toString())
        assertEquals(listOf(false, true), listOf(first, second).map { detailsShown(it) })
        // A mistake that the form checks: in the first point's details, its instructions take a buyout with no amount, so Done
        // keeps the sheet and it and the point say why; the buyout taken back, Done closes it and the point takes no money.
        start.tap(again, start.bringIntoView(first.findViewById(R.id.more_button)!!))
        start.tap(again, start.bringIntoView(first.findViewById(R.id.courier_instructions_header)!!))
        val sheet = shown(again).filterIsInstance<CourierInstructionsFragment>().single().requireView()
        val buyout = sheet.findViewById<View>(R.id.buyout_check_box)!!
        start.tap(again, buyout)
        start.tap(again, withText(sheet, "Done")!!)
        assertTrue(AppStart.tree(sheet), withText(sheet, "Enter the buyout amount") != null)
        assertEquals("Enter the buyout amount", first.findViewById<TextView>(R.id.courier_instruction_error_view)!!.text.toString())
        start.tap(again, buyout)
        start.tap(again, withText(sheet, "Done")!!)
        assertTrue(shown(again).none { it is CourierInstructionsFragment })
        assertEquals("No money operations", first.findViewById<TextView>(R.id.error_text)!!.text.toString())
        assertEquals(View.GONE, first.findViewById<View>(R.id.courier_instruction_error_view)!!.visibility)
        assertTrue(detailsShown(first))
    }

    /** Whether the additional details of the address block [point] are drawn: each lies inside every view that holds it. */
    private fun detailsShown(point: View) = listOf(R.id.comment_input, R.id.search_input, R.id.courier_instructions_header).all { id ->
        val detail = point.findViewById<View>(id)!!
        generateSequence(detail.parent as View) { it.parent as? View }.takeWhile { it !== point.parent }.all { it.boxInWindow().contains(detail.boxInWindow()) }
    }

    /**
     * Jobs 32 and 33: a delivery point's time window is chosen in its picker, and its courier instructions take money (typed key
     * by key) and a comment onto the point; the first point's take a buyout up to the served limit.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun aPointTakesItsTimeWindowAndCourierInstructions() {
        val activity = openForm()
        val point = block(activity, ZenreRixAddressFragment::class.java, 1)
        // Tapped on its date row, as a user taps it.
        start.tap(activity, start.bringIntoView(point.findViewById<View>(R.id.hint_two_text)!!.parent as View))
        val picker = shown(activity).filterIsInstance<TimePickerFragment>().single().requireView()
        val chosen = picker.findViewById<TextView>(R.id.v_button)!!.text.toString()
        start.tap(activity, picker.findViewById(R.id.v_button)!!)
        // The chosen window ("Tomorrow from 16:00 to 21:30", or "Today until 02:30" late at night) shows on the point
        // with its day and times ("Tomorrow, 16:00–21:30").
        val window = point.findViewById<TextView>(R.id.hint_two_text)!!.text.toString()
        val parts = Regex("\\d{1,2}:\\d{2}").findAll(chosen).map { it.value }.toList() + chosen.substringBefore(' ')
        assertTrue("$chosen -> $window", parts.size > 1 && parts.all { it in window })
        start.tap(activity, start.bringIntoView(point.findViewById(R.id.more_button)!!))
        val header = point.findViewById<View>(R.id.courier_instructions_header)!!
        start.swipeTo(activity, header)
        start.tap(activity, header)
        val sheet = shown(activity).filterIsInstance<CourierInstructionsFragment>().single().requireView()
        val options = AppStart.tree(sheet)
        assertTrue(options, options.contains("\"Buyout\"") && options.contains("\"Take money\""))
        start.tap(activity, sheet.findViewById(R.id.taking_check_box)!!)
        // 60000 typed key by key is over the served limit: the field is set to the most, 50 000, and the error names it.
        // Deleted, 1500 is typed, a mistyped fifth digit deleted.
        val amount = sheet.findViewById<EditText>(R.id.money_amount_edit_text)!!
        start.tap(activity, amount)
        start.typeKeys(amount, "60000")
        assertEquals("50 000 ₽", amount.text.toString())
        assertTrue(AppStart.tree(sheet), withText(sheet, "The most that can be taken is 50 000 ₽") != null)
        start.typeKeys(amount, "\b\b\b\b\b15000\b")
        assertEquals("1 500 ₽", amount.text.toString())
        val comment = sheet.findViewById<EditText>(R.id.instructions_edit_text)!!
        start.tap(activity, comment)
        start.typeKeys(comment, "call at the gate")
        start.tap(activity, withText(sheet, "Done")!!)
        assertTrue(shown(activity).none { it is CourierInstructionsFragment })
        val written = listOf(R.id.error_text, R.id.courier_instruction_money_amount_view, R.id.courier_instruction_comment_view)
            .map { point.findViewById<TextView>(it)!!.text.toString() }
        assertEquals(listOf("Take money", "Amount: 1 500 ₽", "call at the gate"), written)
        // Priced again, the form sums up the money the courier takes.
        start.idle(4000) { shown(activity).any { it is ZenreRixBuyoutSummaryFragment } }
        val sums = shown(activity).filterIsInstance<ZenreRixBuyoutSummaryFragment>().singleOrNull()?.view?.let(AppStart::tree)
        assertTrue("the form sums up no money taken: $sums", sums != null && Regex("\"1\\W?500 ₽\"").containsMatchIn(sums))
        // The first point's instructions take a buyout: Done with no amount is refused, 150 typed key by key is taken onto
        // the point; opened again, one more 0 goes over the limit (the order's price, as no other point buys out), so the
        // field is set back to it and the message names it; Confirm takes it onto the point.
        val limit = text(activity, R.id.order_price_text_view)
        val first = block(activity, ZenreRixAddressFragment::class.java, 0)
        fun instructionsSheet(point: View = first): View {
            start.idle(3000) { shown(activity).none { it is CourierInstructionsFragment } }
            start.tap(activity, start.bringIntoView(point.findViewById(R.id.courier_instructions_header)!!))
            return shown(activity).filterIsInstance<CourierInstructionsFragment>().single().requireView()
        }
        start.tap(activity, start.bringIntoView(first.findViewById(R.id.more_button)!!))
        var buyout = instructionsSheet()
        start.tap(activity, buyout.findViewById(R.id.buyout_check_box)!!)
        start.tap(activity, withText(buyout, "Done")!!)
        assertTrue(AppStart.tree(buyout), withText(buyout, "Enter the buyout amount") != null)
        start.tap(activity, buyout.findViewById(R.id.money_amount_edit_text)!!)
        start.typeKeys(buyout.findViewById(R.id.money_amount_edit_text)!!, "150")
        start.tap(activity, withText(buyout, "Done")!!)
        assertEquals("Amount: 150 ₽", first.findViewById<TextView>(R.id.courier_instruction_money_amount_view)!!.text.toString())
        buyout = instructionsSheet()
        start.tap(activity, buyout.findViewById(R.id.money_amount_edit_text)!!)
        start.typeKeys(buyout.findViewById(R.id.money_amount_edit_text)!!, "0")
        assertEquals(limit, buyout.findViewById<EditText>(R.id.money_amount_edit_text)!!.text.toString())
        assertTrue(AppStart.tree(buyout), withText(buyout, "Buyout limit $limit is reached") != null)
        start.tap(activity, withText(buyout, "Confirm")!!)
        assertEquals(listOf("Buy out goods", "Amount: $limit"), listOf(R.id.error_text, R.id.courier_instruction_money_amount_view).map { first.findViewById<TextView>(it)!!.text.toString() })
        // A third point's instructions, taking money as the second point does: its card number field, tapped, shows the success
        // message "The money will go to this card" on the sheet, in its window over the form; its icon shows on its bar (3:1 or
        // more, as drawn), its title and its button's word read. A finger on "Change the card" takes the message away; the sheet stays.
        start.tap(activity, start.bringIntoView(block(activity, ZenreRixAddAddressFragment::class.java).findViewById<View>(R.id.container)!!))
        val third = block(activity, ZenreRixAddressFragment::class.java, 2)
        start.tap(activity, start.bringIntoView(third.findViewById(R.id.more_button)!!))
        val card = instructionsSheet(third)
        start.tap(activity, card.findViewById(R.id.taking_check_box)!!)
        start.tap(activity, card.findViewById(R.id.card_number_edit_text)!!)
        val message = { window: View -> withText(window, "The money will go to this card") }
        start.idle(3000) { message(card.rootView) != null || message(activity.window.decorView) != null }
        start.idle(500)
        assertNotNull("the card number's message is not on the sheet${message(activity.window.decorView)?.let { " but in the form's window, under it" }.orEmpty()}", message(card.rootView))
        val bar = generateSequence(message(card.rootView)) { it.parent as? View }.first { it is SnackbarPlusView }
        val icon = bar.findViewById<ImageView>(R.id.icon)!!
        textContrast(icon.rootView, icon.boxInWindow()).let { assertTrue("the success icon shows at %.2f:1 on its bar".format(it), it >= 3) }
        listOf(R.id.title, R.id.actionButtonFullWidth).forEach { assertReadable(bar.findViewById(it)!!) }
        start.tap(activity, withText(bar, "Change the card")!!)
        start.idle(1500)
        assertEquals(null, message(card.rootView))
        assertTrue(card.isAttachedToWindow && shown(activity).filterIsInstance<CourierInstructionsFragment>().single().currentSnackbar == null)
    }

    /**
     * Jobs 25 and 29: the form-type list shows the served types, each card's disclosure icon with its image; a tap on a
     * card's disclosure icon, or a long press on the card, opens the tariff pages on that type, risen into the window.
     * Close closes them, a short drag down keeps them and a long one closes them, and Choose closes them with the type
     * selected on the form, its card in view; chosen on Standard, the cargo dimensions stand under the goods.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun aFormTypeOpensItsTariffPages() {
        val activity = openForm()
        val types = block(activity, ZenreRixFormTypeFragment::class.java).findViewById<RecyclerView>(R.id.recycler_view)!!
        // Each card, brought into view in turn, shows its disclosure icon's image: a drawable with a size, drawn inside
        // the icon, with a word on it. The last card, "Same day", stays in view.
        for (position in 0 until types.adapter!!.itemCount) {
            val icon = formTypeCard(activity, position).findViewById<ImageView>(R.id.image_view_1)!!
            val drawn = icon.drawable?.let { RectF(it.bounds).apply { icon.imageMatrix.mapRect(this); offset(icon.paddingLeft.toFloat(), icon.paddingTop.toFloat()) } }
            assertTrue("form type card $position's ${icon.width} x ${icon.height} disclosure icon shows no image: ${icon.drawable}",
                icon.isShown && drawn != null && !drawn.isEmpty && RectF(0f, 0f, icon.width.toFloat(), icon.height.toFloat()).contains(drawn))
            assertNotNull("form type card $position's disclosure icon shows no word", wordGround(icon))
        }
        fun card() = (0 until types.childCount).map { types.getChildAt(it) }.single { withText(it, "Same day") != null }
        // The first time by the card's disclosure icon, then by a long press on the card.
        fun open(byIcon: Boolean = false): View {
            if (byIcon) start.tap(activity, card().findViewById(R.id.image_view_1)!!) else start.tap(activity, card(), hold = 1000)
            start.idle(1500)
            return shown(activity).filterIsInstance<SyveViaFragment>().single().requireView()
        }
        fun closed() = shown(activity).none { it is SyveViaFragment }
        var pages = open(byIcon = true)
        // The pages fill their window from its top, under no empty title bar.
        assertEquals(0, IntArray(2).also { pages.getLocationInWindow(it) }[1])
        val page = shown(activity).filterIsInstance<SyveViaPageFragment>().single { it.isResumed }
        assertEquals("Same day", page.binding.titleView.text.toString())
        assertTrue(AppStart.tree(page.requireView()).contains("100 per address point"))
        start.tap(activity, pages.findViewById(R.id.close_button)!!)
        assertTrue(closed())
        open()
        val title = shown(activity).filterIsInstance<SyveViaPageFragment>().single { it.isResumed }.binding.titleView
        start.drag(activity, title, 100)
        assertTrue(!closed())
        start.drag(activity, title, 1500)
        assertTrue(closed())
        assertTrue(!card().isSelected)
        pages = open()
        start.tap(activity, withText(pages, "Choose")!!)
        assertTrue(closed())
        // The cards in view show the chosen type, selected (drawn natively).
        fun selected(): List<String> { start.idle(3000); return (0 until types.childCount).map { types.getChildAt(it) }.filter { it.isSelected }.map { it.findViewById<TextView>(R.id.first_text_view_2)!!.text.toString() } }
        assertEquals(listOf("Same day"), selected())
        // Swiped back to the Standard page and chosen there, its form shows the cargo dimensions under the goods, above the payment.
        open()
        start.swipeAcross(activity, shown(activity).filterIsInstance<SyveViaPageFragment>().single { it.isResumed }.binding.titleView, types.width * 3 / 4)
        start.tap(activity, withText(shown(activity).filterIsInstance<SyveViaFragment>().single().requireView(), "Choose")!!)
        assertEquals(listOf("Standard"), selected())
        fun top(type: Class<*>) = activity.supportFragmentManager.fragments.filterIsInstance<ZenreRixRootFragment>().single().childFragmentManager.fragments
            .filter { type.isInstance(it) }.map { it.requireView().boxInWindow().top }
        val cargo = top(ZenreRixCargoDimensionsFragment::class.java)
        assertTrue("$cargo", cargo.any { it > top(ZenreRixMatterFragment::class.java).single() } && cargo.all { it < top(ZenreRixPaymentFragment::class.java).single() })
    }

    /** Job 25: chosen on Standard, the form asks once for the cargo dimensions that the default car takes. */
    @Test
    fun theStandardFormAsksForTheCargoDimensionsOnce() {
        val activity = openForm()
        val count = block(activity, ZenreRixFormTypeFragment::class.java).findViewById<RecyclerView>(R.id.recycler_view)!!.adapter!!.itemCount
        start.tap(activity, (0 until count).asSequence().map { formTypeCard(activity, it) }.first { withText(it, "Standard") != null })
        start.idle(3000) { shown(activity).any { it is ZenreRixCargoDimensionsFragment } }
        assertEquals(1, shown(activity).count { it is ZenreRixCargoDimensionsFragment })
    }

    /** Job 28: the payment block opens the payment methods, and a switch option turns on. */
    @Test
    fun thePaymentBlockOpensItsMethods() {
        val activity = openForm()
        block(activity, ZenreRixPaymentFragment::class.java).findViewById<View>(R.id.top_container)!!.performClick()
        start.idle(1500)
        val methods = shown(activity).single { it.javaClass.simpleName == "PaymentMethodsFragment" }
        assertTrue(AppStart.tree(methods.requireView()).contains("\"Cash\""))
        val toggle = block(activity, ZenreRixSwitchFragment::class.java).findViewById<CompoundButton>(R.id.toggle)!!
        val was = toggle.isChecked
        toggle.performClick()
        start.idle(1000)
        assertEquals(!was, toggle.isChecked)
    }

    /**
     * Jobs 35 and 36: with the served map_engine dgis, choosing an address on the map (its button saying so, in native
     * graphics), tapped, opens the 2GIS map.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun choosingOnTheMapOpensTheConfiguredEngine() {
        start.backend.config.clientConfig.addProperty("map_engine", "dgis")
        val activity = openForm()
        val address = activity.supportFragmentManager.fragments.single { it is ZenreRixRootFragment }
            .childFragmentManager.fragments.filterIsInstance<ZenreRixAddressFragment>().first()
        val onMap = address.requireView().findViewById<ImageButton>(R.id.choose_on_map_button)!!
        assertNotNull("the button that chooses the address on the map shows no word", wordGround(onMap))
        start.tap(activity, start.bringIntoView(onMap))
        start.idle(500)
        val intent = shadowOf(activity).nextStartedActivityForResult.intent
        assertEquals(AddressSelectionActivity::class.java.name, intent.component!!.className)
        val selection = Robolectric.buildActivity(AddressSelectionActivity::class.java, intent).setup().visible().get()
        start.idle(2000)
        val fragments = generateSequence(selection.supportFragmentManager.fragments) { list ->
            list.flatMap { it.childFragmentManager.fragments }.ifEmpty { null }
        }.flatten()
        assertTrue(fragments.any { it is DoubleGisWrapperFragment })
        assertTrue(AppStart.tree(selection.window.decorView).contains("#address_edit_text"))
    }

    /**
     * Job 37: "choose on map" opens the address screen, which asks for the location once (the refusal is remembered);
     * its locate-me button (its word shown, in native graphics), tapped where a finger reaches it with the panel at the middle stop and dragged down, asks
     * again, and each refusal opens the location prompt: Cancel closes it, "Open settings" opens the app's settings. On a
     * 640 dp phone the panel at its middle stop covers the screen's middle.
     */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun aRefusedLocationIsRememberedThenPrompted() {
        val activity = openForm()
        start.tap(activity, start.bringIntoView(block(activity, ZenreRixAddressFragment::class.java).findViewById<View>(R.id.choose_on_map_button)!!))
        val selection = Robolectric.buildActivity(AddressSelectionActivity::class.java, shadowOf(activity).nextStartedActivityForResult.intent).setup().visible().get()
        start.idle(2000)
        // Retry stands beside the map's pin, clear of it and of its tip, which marks the place.
        val pin = selection.findViewById<View>(R.id.pin_image_view)!!.boxInWindow()
        val retry = selection.findViewById<View>(R.id.retry_button)!!.boxInWindow()
        assertFalse("Retry at $retry covers the pin at $pin", Rect.intersects(retry, pin))
        fun refuse() {
            val request = shadowOf(selection).lastRequestedPermission
            selection.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, intArrayOf(PackageManager.PERMISSION_DENIED))
            start.idle(1500)
        }
        fun prompt() = shown(selection).filterIsInstance<LocationPermissionFragment>().singleOrNull()?.requireView()?.rootView
        refuse()
        assertEquals(null, prompt())
        val locateMe = selection.findViewById<View>(R.id.locate_me_button)!!
        assertNotNull("the locate-me button shows no word", wordGround(locateMe, strokes = 7))
        fun top() = IntArray(2).also { locateMe.getLocationInWindow(it) }[1]
        val atMiddle = top()
        start.tap(selection, locateMe)
        refuse()
        listOf("Location access", "Allow access to your location", "Cancel", "Open settings").forEach { assertTrue("$it not in\n" + AppStart.tree(prompt()!!), withText(prompt()!!, it) != null) }
        start.tap(selection, withText(prompt()!!, "Cancel")!!)
        assertEquals(null, prompt())
        // The panel dragged down by its title takes the button down with it, still in reach.
        start.drag(selection, selection.findViewById(R.id.screen_title_text_view), 900)
        assertTrue(top() > atMiddle)
        start.tap(selection, locateMe)
        refuse()
        start.tap(selection, withText(prompt()!!, "Open settings")!!)
        assertEquals(null, prompt())
        val settings = shadowOf(selection).nextStartedActivity
        assertEquals(listOf(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, "package:" + selection.packageName), listOf(settings.action, settings.dataString))
    }

    /**
     * Job 28: a promo code that the stand-in knows takes its discount off the price, named in the price's details under the parts that add up to
     * the price, and a wrong one is refused under
     * the field; each typed key by key and tapped. "Apply" reads clearly on its button, "Remove" stands on one line, and the opened details read
     * clearly (contrast at least 4.5:1).
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun aPromoCodeLowersThePriceAndAWrongOneIsRefused() {
        start.backend.orders.promoCodes["SPRING"] = BigDecimal(30)
        val activity = openForm()
        val promo = block(activity, ZenreRixPromoCodeFragment::class.java)
        val field = promo.findViewById<EditText>(R.id.promo_code_input)!!
        val layout = promo.findViewById<CustomTextInputLayout>(R.id.promo_code_layout)!!
        val button = promo.findViewById<TextView>(R.id.apply_button)!!
        start.idle(3000) { price(activity) != null }
        val full = price(activity)!!
        start.tap(activity, start.bringIntoView(field))
        // With no code typed the inactive "Apply" reads clearly too, in a colour of its own (contrast at least 4.5:1).
        start.bringIntoView(button)
        val inactive = button.currentTextColor
        assertReadable(button)
        start.typeKeys(field, "autumn")
        start.bringIntoView(button)
        assertNotEquals("the inactive and active \"Apply\" look the same", inactive, button.currentTextColor)
        assertReadable(button)
        start.tap(activity, button)
        start.idle(3000) { layout.error != null }
        assertEquals("This promo code does not work", layout.error.toString())
        assertPrice(activity, full)
        start.tap(activity, start.bringIntoView(field))
        start.typeKeys(field, "\b".repeat(6) + "spring")
        start.tap(activity, start.bringIntoView(button))
        assertPrice(activity, full - 30)
        assertEquals(null, layout.error)
        assertEquals(listOf("Remove", 1), listOf(button.text.toString(), button.lineCount))
        // "Remove" and the price bar's discounted total (beside the struck one) read clearly.
        for (line in listOf(start.bringIntoView(button), activity.findViewById<TextView>(R.id.order_price_text_view)!!))
            assertReadable(line)
        // The price's details name the discount, each text clear on what is drawn under it.
        start.tap(activity, activity.findViewById(R.id.order_price_container)!!)
        start.idle(1000)
        // Each part of the price is named, the discount last, and they add up to the price shown.
        val details = activity.findViewById<ViewGroup>(R.id.price_details_container)!!
        val lines = (0 until details.childCount).map { i -> listOf(R.id.order_price_details_title, R.id.order_price_details_price).map { details.getChildAt(i).findViewById<TextView>(it).text.toString() } }
        assertEquals(listOf("Promo code", "30 ₽"), lines.last())
        assertEquals(lines.toString(), full, lines.dropLast(1).sumOf { it[1].filter(Char::isDigit).toInt() })
        for (line in (0 until details.childCount).flatMap { i -> listOf(R.id.order_price_details_title, R.id.order_price_details_price).map { details.getChildAt(i).findViewById<TextView>(it) } })
            assertReadable(line)
    }

    /** Job 22 as a guest (job 14): the confirmation's submit sends a code to the order's phone, its confirmation screen takes it, and the order is placed. */
    @Test
    fun aGuestConfirmsThePhoneAndTheOrderIsPlaced() {
        val activity = openForm(guest = true)
        val form = form(activity)
        val phone = "79001234531"
        form.changeClientPhone(phone)
        form.changeAddress(0, "Lenina 1", null)
        form.changeAddress(1, "Pushkina 2", null)
        start.idle(2000)
        submitAndConfirm(activity)
        start.idle(2000)
        val otp = shadowOf(activity).nextStartedActivityForResult
        assertEquals(phone, otp.intent.getStringExtra("phone_number"))
        val check = Robolectric.buildActivity(PhoneNumberValidationActivity::class.java, otp.intent).setup().get()
        check.supportFragmentManager.fragments.filterIsInstance<PhoneNumberValidationFragment>().single()
            .binding.verificationCodeView.code = start.backend.accounts.lastCode(phone)
        start.idle(3000) { check.isFinishing }
        shadowOf(activity).receiveResult(otp.intent, shadowOf(check).resultCode, shadowOf(check).resultIntent)
        val orders = ReflectionHelpers.getField<Map<Long, JsonObject>>(start.backend.orders, "orders").values
        start.idle(3000) { orders.isNotEmpty() }
        assertEquals(listOf("Lenina 1", "Pushkina 2"), orders.single().getAsJsonArray("points").map { it.asJsonObject["address"].asString })
    }
}
