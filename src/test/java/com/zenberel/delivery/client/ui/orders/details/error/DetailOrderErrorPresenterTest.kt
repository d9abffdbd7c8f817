package com.zenberel.delivery.client.ui.orders.details.error

import android.widget.TextView
import app.localization.Strings
import app.nav.ScreenRouter
import com.zenberel.delivery.client.R
import com.zenberel.delivery.client.ui.orders.details.DetailOrderActivity
import orderdetails.OrderDetailsIntentFactory
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import testing.AppStart
import testing.Recorder
import testing.StandInOrders
import testing.withText

/** Job 39, error page: a failed load shows the general text, and retry loads the details; no connection has its own text. */
@RunWith(RobolectricTestRunner::class)
class DetailOrderErrorPresenterTest {

    @Test
    fun anOrderThatFailsToLoadShowsTheErrorAndRetryLoadsIt() {
        val start = AppStart()
        try {
            start.chooseRegion()
            start.signIn("79990000139")
            // The order link names an order that the stand-in does not hold yet.
            val details = Robolectric.buildActivity(DetailOrderActivity::class.java, OrderDetailsIntentFactory.createIntent(start.app, 1, false))
                .setup().visible().get()
            val root = details.window.decorView
            start.idle(5000) { withText(root, "Something went wrong. Please try again.") != null }
            assertEquals("Retry", root.findViewById<TextView>(R.id.action_button)!!.text.toString())
            StandInOrders(start, "79990000139").place("Lenina 1", "Mira 2")
            root.findViewById<TextView>(R.id.action_button)!!.performClick()
            start.idle(5000) { withText(root, "Order 1") != null }
            assertNotNull(withText(root, "Lenina 1"))
        } finally {
            start.stop()
        }
    }

    @Test
    fun noConnectionHasItsOwnText() {
        val recorder = Recorder()
        val strings = object : Strings by Recorder().of() {
            override fun getString(stringResourceId: Int) = "#$stringResourceId"
        }
        DetailOrderErrorPresenter(ScreenRouter(), recorder.of<RetryListener>(), strings, DetailOrderError.NO_INTERNET)
            .attachView(recorder.of<DetailOrderErrorMvpView>())
        assertEquals(listOf("setErrorMessage(#2131952421)", "setRetryButtonText(#2131952896)"), recorder.calls)
    }
}
