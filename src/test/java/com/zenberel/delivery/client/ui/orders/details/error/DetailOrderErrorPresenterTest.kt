package com.zenberel.delivery.client.ui.orders.details.error

import android.widget.TextView
import app.localization.Strings
import app.nav.ScreenRouter
import com.zenberel.delivery.client.R
import com.zenberel.delivery.client.ui.orders.details.DetailOrderActivity
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean
import io.reactivex.Observer
import io.reactivex.internal.fuseable.HasUpstreamObservableSource
import io.reactivex.internal.observers.LambdaObserver
import io.reactivex.plugins.RxJavaPlugins
import orderdetails.OrderDetailsIntentFactory
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import testing.AppStart
import testing.Recorder
import testing.StandInOrders
import testing.tap
import testing.withText

/**
 * Job 39, error page: a failed load shows the general text, and retry loads the details (also while another load's update is
 * being heard); no connection has its own text.
 */
@RunWith(RobolectricTestRunner::class)
class DetailOrderErrorPresenterTest {

    @Test
    fun anOrderThatFailsToLoadShowsTheErrorAndRetryLoadsIt() {
        val start = AppStart()
        try {
            start.chooseRegion()
            start.signIn("79990000139")
            // The details hear the order's updates on the loading thread. Once, another load's thread is held (preempted)
            // inside that stream, so that retry's load comes in while it is still being heard.
            val orders = start.app.orderRepository
            // source() unwraps the outer operator; the hook below compares subscriptions with this
            // upstream by identity.
            val updates = (orders.observeOrderUpdates(1) as HasUpstreamObservableSource<*>).source()
            val (hold, held, release) = Triple(AtomicBoolean(), CountDownLatch(1), CountDownLatch(1))
            // This global hook sees every Observable subscription in the process, so it is reset
            // in finally, or it would reach later tests.
            RxJavaPlugins.setOnObservableSubscribe { source, observer ->
                @Suppress("UNCHECKED_CAST") val heard = observer as Observer<Any>
                // Only lambda subscriptions to an operator directly over the update stream are
                // wrapped; all others pass through unchanged.
                if ((source as? HasUpstreamObservableSource<*>)?.source() !== updates || observer !is LambdaObserver<*>) heard
                else object : Observer<Any> by heard {
                    override fun onNext(t: Any) {
                        // compareAndSet makes the hold fire once: the first update after arming
                        // blocks, and later ones pass straight through.
                        if (hold.compareAndSet(true, false)) {
                            held.countDown()
                            // The timeout keeps the test from hanging if release is never counted
                            // down.
                            release.await(10, TimeUnit.SECONDS)
                        }
                        // Once released, the held update is still delivered.
                        heard.onNext(t)
                    }
                }
            }
            // The order link names an order that the stand-in does not hold yet.
            val details = Robolectric.buildActivity(DetailOrderActivity::class.java, OrderDetailsIntentFactory.createIntent(start.app, 1, false))
                .setup().visible().get()
            val root = details.window.decorView
            start.idle(5000) { withText(root, "Something went wrong. Please try again.") != null }
            assertEquals("Retry", root.findViewById<TextView>(R.id.action_button)!!.text.toString())
            StandInOrders(start, "79990000139").place("Lenina 1", "Mira 2")
            // The hold is armed just before this load, so its update is the one that gets held.
            hold.set(true)
            orders.loadOrder(1).subscribe({ }, { })
            // Waits until the load's thread is blocked inside onNext.
            assertTrue(held.await(10, TimeUnit.SECONDS))
            start.tap(details, root.findViewById<TextView>(R.id.action_button)!!)
            // Gives retry's load time to run while the other update is still held.
            start.idle(1500)
            release.countDown()
            start.idle(5000) { withText(root, "Order 1") != null }
            assertNotNull(withText(root, "Lenina 1"))
        } finally {
            // Runs whether or not the test fails.
            RxJavaPlugins.setOnObservableSubscribe(null)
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
