package com.zenberel.delivery.client.ui.orders.detailv2.error

import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.zenberel.delivery.client.R
import com.zenberel.delivery.client.ui.orders.details.error.DetailOrderError
import com.zenberel.delivery.client.ui.orders.details.error.RetryListener
import app.nav.ScreenRouter
import dagger.android.AndroidInjector
import dagger.android.HasAndroidInjector
import javax.inject.Provider
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import testing.Events
import testing.Recorder

/** Job 44, the alternate details' error page: it shows the text of the error its arguments hold, and retry goes to the details flow. */
@RunWith(RobolectricTestRunner::class)
class DetailOrderErrorV2FragmentTest {
    /** Hands the page its presenter, built from the page's own error argument. */
    class HostActivity : FragmentActivity(), HasAndroidInjector {
        lateinit var flow: RetryListener
        override fun androidInjector() = AndroidInjector<Any> {
            val page = it as DetailOrderErrorV2Fragment
            page.presenterProvider = Provider { DetailOrderErrorV2Presenter(ScreenRouter(), flow, Events.strings(), page.errorLazy) }
        }
    }

    @Test
    fun thePageShowsTheErrorAndRetryReachesTheFlow() {
        val recorder = Recorder()
        val activity = Robolectric.buildActivity(HostActivity::class.java).setup().get()
        activity.flow = recorder.of()
        val page = DetailOrderErrorV2Fragment.create(DetailOrderError.NO_INTERNET)
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, page).commitNow()

        val view = page.requireView()
        assertEquals("No internet connection", view.findViewById<TextView>(R.id.title_text)!!.text.toString())
        val retry = view.findViewById<TextView>(R.id.action_button)!!
        assertEquals("Retry", retry.text.toString())
        retry.performClick()
        assertEquals(listOf("onRetryPressed"), recorder.calls)
    }
}
