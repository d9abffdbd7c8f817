package com.zenberel.delivery.client.payment_method_ui.select

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.zenberel.delivery.client.R
import com.zenberel.delivery.client.ui.orders.compose.blocks.payment.ZenreRixPaymentFragment
import appconfig.AppConfigRepository
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import testing.AppStart
import testing.bringIntoView
import testing.tap
import testing.openOrderForm

/** Job 46: the order form's payment block opens the payment method sheet (the stand-in's methods: cash, bank card, balance); the balance chosen there shows in the block. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
class PaymentMethodSelectFragmentTest {
    private val start = AppStart()

    @After
    fun stop() = start.stop()

    @Test
    fun aMethodChosenInTheSheetShowsInThePaymentBlock() {
        start.backend.accounts.paymentMethods += "balance"
        start.signIn("79990001122")
        start.chooseRegion()
        // The server config as the stand-in now serves it (the app loaded one at its start, before the test changed it).
        (start.app.remoteConfig as AppConfigRepository).refreshAppServerConfig().blockingGet()
        val main = start.launchMain()
        val form = start.openOrderForm(main)
        val block = AppStart.allFragments(form.supportFragmentManager).filterIsInstance<ZenreRixPaymentFragment>().single()
        assertEquals("Cash", block.requireView().findViewById<TextView>(R.id.title_view)!!.text.toString())
        // Tapped on the method it shows, as a user taps the block.
        start.tap(form, start.bringIntoView(block.requireView().findViewById<View>(R.id.title_view)!!))
        val sheet = AppStart.allFragments(form.supportFragmentManager).filterIsInstance<PaymentMethodSelectFragment>().single()
        val rows = sheet.requireView().rootView.findViewById<RecyclerView>(R.id.drag_recycler_view)!!
        fun titles() = (0 until rows.childCount).map { rows.getChildAt(it).findViewById<TextView>(R.id.title_text_view_1)!!.text.toString() }
        assertEquals(listOf("Cash", "Cashless\n0 ₽", "Add a payment method"), titles())

        start.tap(form, rows.getChildAt(1))
        start.tap(form, sheet.requireView().rootView.findViewById<View>(R.id.confirm_button)!!)
        assertEquals(listOf("Cashless for companies", "0 ₽"),
            listOf(R.id.title_view, R.id.subtitle_view).map { block.requireView().findViewById<TextView>(it)!!.text.toString() })
    }
}
