package com.zenberel.delivery.client.payment_system_ui

import android.view.View
import android.webkit.WebView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import appconfig.AppConfigRepository
import com.zenberel.delivery.client.R
import com.zenberel.delivery.client.payment_method_ui.select.PaymentMethodSelectFragment
import com.zenberel.delivery.client.ui.orders.compose.ZenreRixRootFragment
import com.zenberel.delivery.client.ui.orders.compose.ZenreRixSession
import com.zenberel.delivery.client.ui.orders.details.DetailOrderActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.util.ReflectionHelpers
import testing.AppStart
import testing.bringIntoView
import testing.pressBack
import testing.tap
import testing.openOrderForm
import testing.submitCardPage
import testing.StandInOrders
import testing.withText

/**
 * Job 45: an order paid online, placed from the order form, opens its payment page. A back press on the unpaid page and a
 * refused card each return to the form (the refusal says so); a good card pays the order and opens its details.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
class PaymentSystemPresenterTest {
    private val start = AppStart()

    @After
    fun stop() = start.stop()

    @Test
    fun theOrderIsPaidOnItsPageAfterABackPressAndARefusedCard() {
        start.backend.accounts.paymentMethods += "payment_system"
        start.backend.accounts.orderPaymentProviders.add(com.google.gson.JsonParser.parseString("""{"provider": "stand-in", "title": "Card online"}"""))
        start.signIn("79990000045")
        start.chooseRegion()
        // The server config as the stand-in now serves it (the app loaded one at its start, before the test changed it).
        (start.app.remoteConfig as AppConfigRepository).refreshAppServerConfig().blockingGet()
        val main = start.launchMain()
        val form = start.openOrderForm(main)
        fun <T> shown(type: Class<T>) = AppStart.allFragments(form.supportFragmentManager).filterIsInstance(type).firstOrNull()

        // Online payment, chosen in the payment block's sheet.
        start.tap(form, start.bringIntoView(form.findViewById<View>(R.id.top_container)!!))
        val rows = shown(PaymentMethodSelectFragment::class.java)!!.requireView().rootView.findViewById<RecyclerView>(R.id.drag_recycler_view)!!
        start.tap(form, (0 until rows.childCount).map { rows.getChildAt(it) }
            .single { it.findViewById<TextView>(R.id.title_text_view_1)!!.text.toString() == "Card online" })
        start.tap(form, rows.rootView.findViewById<View>(R.id.confirm_button)!!)
        val root = AppStart.allFragments(form.supportFragmentManager).filterIsInstance<ZenreRixRootFragment>().single()
        ReflectionHelpers.getField<ZenreRixSession>(root.presenter, "formReferenceHolder").getForm().apply {
            changeAddress(0, "Lenina 1", null)
            changeMatter("Documents")
            changeTotalWeight(3, true)
            changeAddress(1, "Pushkina 2", null)
        }
        start.idle(2000)

        /** Places the order from the confirmation and gives the payment page's web view once it shows. */
        fun place(): WebView {
            // A message from the last try covers the form's foot until it goes.
            start.idle(5000) { withText(form.window.decorView, "The payment did not go through") == null }
            start.tap(form, form.findViewById<View>(R.id.submit_button)!!)
            start.idle(4000) { form.findViewById<View>(R.id.create_order_button)?.isShown == true }
            start.tap(form, form.findViewById<View>(R.id.create_order_button)!!)
            start.idle(4000) { shown(PaymentSystemFragment::class.java)?.isResumed == true }
            val page = shown(PaymentSystemFragment::class.java)!!
            assertEquals("Payment", page.binding.title.text.toString())
            return page.binding.webView
        }
        fun pay(web: WebView, card: String) = shadowOf(web).webViewClient.onPageStarted(web, submitCardPage(shadowOf(web).lastLoadedUrl, card), null)
        fun backOnTheForm() = start.idle(3000) { shown(PaymentSystemFragment::class.java) == null && form.findViewById<View>(R.id.submit_button)?.isShown == true }
        val orders = StandInOrders(start, "79990000045")

        // Back on the unpaid page: the app asks the order's status, finds it new, and returns to the form.
        val first = place()
        assertEquals(start.backend.url() + "/pay/order?id=1", shadowOf(first).lastLoadedUrl)
        start.pressBack(form)
        backOnTheForm()
        assertEquals(null, shown(PaymentSystemFragment::class.java))

        // A refused card: the page closes, the form says the payment did not go through, and the order stays unpaid.
        pay(place(), "4111")
        backOnTheForm()
        assertNotNull(withText(form.window.decorView, "The payment did not go through"))
        assertEquals("new", orders.order(2)["status"].asString)

        // A good card pays the order, which goes to the couriers, and its details open.
        pay(place(), "4111111111111111")
        var details: android.content.Intent? = null
        start.idle(4000) {
            details = details ?: generateSequence { shadowOf(start.app).nextStartedActivity }.firstOrNull { it.component?.className == DetailOrderActivity::class.java.name }
            details != null
        }
        assertEquals(3L, details!!.getLongExtra("orderId", 0))
        assertEquals(listOf("available", "paid"), listOf(orders.order(3)["status"].asString, orders.order(3)["payment_status"].asString))
    }
}
