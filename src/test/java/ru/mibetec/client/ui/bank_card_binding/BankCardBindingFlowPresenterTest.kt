package ru.mibetec.client.ui.bank_card_binding

import android.content.Intent
import android.view.View
import android.webkit.WebView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.zenberel.delivery.client.R
import com.zenberel.delivery.client.ui.payment.payment_method.PaymentMethodsProfileActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import ru.mibetec.client.ui.bank_card_binding.binding.BankCardBindingWebFragment
import ru.mibetec.client.ui.bank_card_binding.explanation.BankCardBindingExplanationFragment
import testing.AppStart
import testing.submitCardPage
import testing.tap

/** Job 48: a card bound from the profile's payment methods through the stand-in's payment page, once with a bad card number; job 47: the bound card removed there. */
@RunWith(RobolectricTestRunner::class)
class BankCardBindingFlowPresenterTest {
    private val start = AppStart()

    @After
    fun stop() = start.stop()

    @Test
    fun aCardIsBoundThroughThePaymentPageAfterABadNumberIsRefused() {
        start.signIn("79001234567")
        start.chooseRegion()
        start.launchMain()
        // The intent the profile's payment settings item starts.
        val screen = Robolectric.buildActivity(PaymentMethodsProfileActivity::class.java,
            Intent(start.app, PaymentMethodsProfileActivity::class.java)).setup().visible().get()
        start.idle(1500)
        val list = screen.findViewById<RecyclerView>(R.id.payment_methods_profile_list)!!
        fun rows() = (0 until list.childCount).map { list.getChildAt(it).findViewById<TextView>(android.R.id.text1)!!.text.toString() }
        // Each row shows its texts and no empty line: "Cash" and "Bank cards" have one line each.
        fun lines() = (0 until list.childCount).map { AppStart.tree(list.getChildAt(it)).lines().filter { '"' in it }.map { it.substringAfter('"').dropLast(1) } }
        assertEquals(listOf(listOf("Cash"), listOf("Bank cards")), lines())

        fun bind(card: String) {
            start.tap(screen, list.getChildAt(rows().indexOf("Bank cards")))
            start.idle(2000) { AppStart.allFragments(screen.supportFragmentManager).any { it is BankCardBindingExplanationFragment && it.isResumed } }
            val explanation = AppStart.allFragments(screen.supportFragmentManager).filterIsInstance<BankCardBindingExplanationFragment>().single()
            val proceed = explanation.requireView().findViewById<View>(R.id.proceed_button)!!
            val page = { AppStart.allFragments(screen.supportFragmentManager).filterIsInstance<BankCardBindingWebFragment>().firstOrNull()?.webView }
            // The button does nothing until the page's address has come from the stand-in: the user taps again.
            start.idle(3000) { page() != null || run { start.tap(screen, proceed); false } }
            start.idle(3000) { page()?.let { shadowOf(it).lastLoadedUrl } != null }
            val web: WebView = page()!!
            // The payment page as the user fills it in; its redirect is the next address the page loads.
            shadowOf(web).webViewClient.onLoadResource(web, submitCardPage(shadowOf(web).lastLoadedUrl, card))
            start.idle(3000) { AppStart.allFragments(screen.supportFragmentManager).none { it is BankCardBindingWebFragment } }
            start.idle(1500)
        }

        bind("4111")
        assertEquals(listOf("Cash", "Bank cards"), rows())
        bind("4111111111111111")
        start.idle(3000) { rows().size == 3 }
        assertEquals(3, rows().size)
        assertTrue(rows().toString(), rows()[1].endsWith("1111"))

        // Job 47: in edit mode only the cards are listed, and a tapped card is removed; the list goes back to the methods.
        val edit = screen.findViewById<TextView>(R.id.payment_methods_profile_edit)!!
        // The texts shown at each frame, so that a message shown and gone within a tap's wait is read too.
        val shown = mutableSetOf<String>()
        screen.window.decorView.viewTreeObserver.addOnPreDrawListener { AppStart.tree(screen.window.decorView).lines().mapTo(shown) { it.substringAfter('"', "").dropLast(1) }; true }
        start.tap(screen, edit)
        assertEquals(listOf("Done", "\u2022 1111"), listOf(edit.text.toString()) + rows())
        start.tap(screen, list.getChildAt(0))
        start.idle(3000) { rows().size == 2 }
        assertEquals(listOf("Edit", "Cash", "Bank cards"), listOf(edit.text.toString()) + rows())
        assertEquals(listOf(listOf("Cash"), listOf("Bank cards")), lines())
        assertTrue(shown.toString(), "The card has been removed" in shown)
    }
}
