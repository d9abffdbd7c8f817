package ru.mibetec.ui.rate_order

import android.os.Looper
import app.review.AppReviewProvider
import app.review.ReviewManagerHolder
import com.talledor.base.jsonstorage.JsonSection
import config.client.AppClientConfig
import io.reactivex.Maybe
import io.reactivex.Single
import java.util.Locale
import money.format.CurrencyFormatter
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import ru.mibetec.base.model.country.Country
import ru.mibetec.model.order.OrderListener
import ru.mibetec.model.order.local.OrderDetails
import ru.mibetec.model.rate_order.RateOrderProvider
import ru.mibetec.model.rate_order.remote.RateOrderApi
import testing.Events
import testing.LocalApi
import testing.Recorder

/**
 * Job 21: the rating screen sends the stars, comment and reasons, then closes (in-app review off). The order lookup on
 * attach finds no loaded order, as the backend stand-in never makes an order rateable, so it neither sends nor closes.
 */
@RunWith(RobolectricTestRunner::class)
class RateOrderViewModelTest {
    private val sent = mutableListOf<String>()
    private val server = LocalApi { sent += it.requestURI.path.substringAfterLast('/') + " " + it.requestBody.reader().readText(); """{"is_successful":true}""" }

    @After
    fun stop() = server.stop()

    @Test
    fun theRatingIsSentWithItsCommentAndReasonsAndTheScreenCloses() {
        val events = Events()
        val orders = object : OrderListener by Recorder().of() {
            override fun findOrderMaybe(orderId: Long) = Maybe.empty<OrderDetails>()
            override fun filterCompletedOrders(cursor: String?, hard: Boolean) = Single.never<Result<Unit>>()
        }
        val review = AppReviewProvider(AppClientConfig(Country.RU, mapOf("is_in_app_review_enabled" to "false")),
            ReviewManagerHolder(RuntimeEnvironment.getApplication()), JsonSection(emptyMap()))
        val model = RateOrderViewModel(5, 42, review, CurrencyFormatter(7, Locale.US), orders,
            RateOrderProvider(server.service(RateOrderApi::class.java)), Events.strings())
        val effects = mutableListOf<RateOrderMarker>()
        model.launchInScope { model.events.collect { effects += it } }
        model.onAttach()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(emptyList<RateOrderMarker>(), effects)

        model.selectedOrderRating = 4
        model.comment = "Fast"
        model.sendRating("Fast", setOf("late"))
        val until = System.currentTimeMillis() + 10_000
        while (effects.isEmpty() && System.currentTimeMillis() < until) shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf(CloseScreen), effects)
        assertEquals(listOf("""rate-order {"order_id":42,"client_rating":4,"client_comment":"Fast","rating_reason_ids":["late"]}"""), sent)
        assertEquals(listOf<Any>(4, "Fast"), listOf(model.currentState().rating, model.currentState().comment))
        assertEquals(listOf("rating_sent"), events.names)
    }
}
