/*
 * Places an order through the app's own form, builds the order-details activity from the returned
 * intent and waits for the promo fragment over it. A fixed screen size makes the panel's slide-up
 * measurable against the window height before it is tapped. The after-step is stopClearingFlags
 * rather than stop, pairing with this test's write to remoteFlags.
 */
package ru.mibetec.client.ui.white_label.promotion

import android.view.View
import android.widget.TextView
import com.zenberel.delivery.client.R
import com.zenberel.delivery.client.ui.orders.details.DetailOrderActivity
import com.zenberel.delivery.client.ui.select_region.remoteFlags
import com.zenberel.delivery.client.ui.select_region.stopClearingFlags
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import ru.mibetec.client.ui.white_label.WhiteLabelSignatureFragment
import testing.AppStart
import testing.boxInWindow
import testing.placeOrderFromForm
import testing.tap

/** Job 43: a placed order's details offer a person without a sender name the promo, and its OK opens the sender-name sheet. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
class AlvoVikPresenterTest {
    private val start = AppStart()

    @After
    fun stop() = start.stopClearingFlags()

    @Test
    fun thePromoOverAPlacedOrdersDetailsOpensTheSenderNameSheet() {
        // The promo's remote flag, active as Firebase Remote Config would deliver it.
        remoteFlags["should_show_sender_name_settings_promo"] = "true"
        // The survey flag is given as the string "false", not a Boolean.
        start.backend.config.clientConfig.addProperty("is_survey_enabled_in_order_details", "false")
        start.signIn("79990000143")
        start.chooseRegion()
        // placeOrderFromForm returns the intent for DetailOrderActivity; Robolectric doesn't start
        // it, so the activity is built from that intent.
        val intent = start.placeOrderFromForm(start.launchMain(), DetailOrderActivity::class.java)
        val details = Robolectric.buildActivity(DetailOrderActivity::class.java, intent).setup().visible().get()
        fun promo() = AppStart.allFragments(details.supportFragmentManager).filterIsInstance<AlvoVikFragment>().firstOrNull()
        // Waits up to 3 s for the promo fragment to have a view.
        start.idle(3000) { promo()?.view != null }
        val promo = promo()!!
        fun text(id: Int) = promo.requireView().findViewById<TextView>(id)!!.text.toString()
        // Title and both button texts are compared as one list, so a mismatch shows all three.
        assertEquals(listOf("Sender name", "Set a sender name", "Cancel"), listOf(R.id.title, R.id.ok_button, R.id.no_thanks_button).map(::text))
        val ok = promo.requireView().findViewById<View>(R.id.ok_button)!!
        // The panel slides up into the window.
        start.idle(3000) { ok.boxInWindow().bottom <= ok.rootView.height }
        // The tap comes only once the OK button's bottom edge lies within the root view's height.
        start.tap(details, ok)
        fun sheet() = AppStart.allFragments(details.supportFragmentManager).filterIsInstance<WhiteLabelSignatureFragment>().firstOrNull()
        // The sheet is expected in the same details activity's fragment manager, not in a new
        // activity.
        start.idle(3000) { sheet()?.view != null }
        assertEquals(true, sheet()?.view != null)
    }
}
