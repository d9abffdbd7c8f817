package ru.mibetec.ui.rate_order

import android.view.ViewGroup
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import com.zenberel.delivery.client.ui.main.MainActivity
import com.zenberel.delivery.client.ui.orders.details.flow.DetailOrderFlowFragment
import com.zenberel.delivery.client.ui.rate_order.RateOrderActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testing.AppStart
import testing.StandInOrders
import testing.mainWithOrders
import testing.openRow
import testing.row
import testing.composeNodes
import testing.texts

/**
 * Job 21 from the main screen's completed orders, App's component injecting: a delivered order's details open the
 * rating screen on the intent they build; the fourth star offers the praise grounds, and the rating with a ground and
 * a comment reaches the stand-in and closes the screen. The listed order shows its stars, which open its rating too.
 */
@RunWith(RobolectricTestRunner::class)
class RateOrderViewModelTest {
    private val start = AppStart()
    private val phone = "79990000021"
    private lateinit var orders: StandInOrders
    private lateinit var main: MainActivity

    @Before
    fun open() {
        start.mainWithOrders(phone) { start.backend.orders.deliver(place("Lenina 1", "Mira 2")) }.let { orders = it.first; main = it.second }
    }

    @After
    fun stop() = start.stop()

    @Test
    fun aDeliveredOrderIsRatedWithAGroundAndAComment() {
        start.openRow(main, 1, "No. 1", "Order 1")
        main.supportFragmentManager.fragments.single().childFragmentManager.fragments.filterIsInstance<DetailOrderFlowFragment>()
            .single().presenter.onRateClicked()
        val rate = Robolectric.buildActivity(RateOrderActivity::class.java, shadowOf(start.app).nextStartedActivity).setup().visible().get()
        val nodes = { composeNodes(rate.window.decorView) }
        start.idle(5000) { nodes().any { "The courier was late" in it.texts() } }
        assertTrue(nodes().any { "420 ₽" in it.texts() })

        // Sent before a star is chosen, nothing goes out and the screen stays.
        nodes().first { "Send" in it.texts() }.config[SemanticsActions.OnClick].action!!.invoke()
        start.idle(1000)
        assertTrue(orders.order(1)["rating"] == null && !rate.isFinishing)
        val stars = nodes().filter { it.config.getOrNull(SemanticsActions.OnClick) != null && it.texts().isEmpty() && it.config.getOrNull(SemanticsProperties.Role) == null }
        stars[3].config[SemanticsActions.OnClick].action!!.invoke()
        start.idle(8000) { nodes().any { "Fast delivery" in it.texts() } }
        assertEquals(listOf("Fast delivery", "Polite courier"), nodes().flatMap { it.texts() }.filter { it == "Fast delivery" || it == "Polite courier" || it == "The courier was late" })
        nodes().first { "Polite courier" in it.texts() }.config[SemanticsActions.OnClick].action!!.invoke()
        nodes().first { it.config.getOrNull(SemanticsActions.SetText) != null }.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString("On time"))
        start.idle(300)
        nodes().first { "Send" in it.texts() }.config[SemanticsActions.OnClick].action!!.invoke()
        start.idle(5000) { rate.isFinishing }
        assertEquals(listOf("4", "On time", "[\"polite\"]"), listOf("rating", "rating_comment", "rating_reason_ids").map { orders.order(1)[it].toString().trim('"') })
        assertTrue(rate.isFinishing)
    }

    @Test
    fun theStarsOfAListedOrderOpenItsRatingWithThatRating() {
        val root = main.window.decorView
        val row = start.row(main, 1, "No. 1")
        val stars = row.findViewById<ViewGroup>(com.zenberel.delivery.client.R.id.ratingBar)!!
        assertTrue("the row shows the stars", stars.isShown)
        stars.getChildAt(3).performClick()
        // The fourth star's rating offers the praise grounds for the listed order.
        start.idle(8000) { composeNodes(root).any { "Fast delivery" in it.texts() } }
        val texts = composeNodes(root).flatMap { it.texts() }
        assertTrue(texts.toString(), "420 ₽" in texts && "The courier was late" !in texts)
    }
}
