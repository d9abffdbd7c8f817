package com.zenberel.delivery.client.ui.statistics

import android.content.Intent
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import testing.AppStart

/** Job 56: the profile's statistics screen loads the signed-in person's statistics from the server. */
@RunWith(RobolectricTestRunner::class)
class StatisticsFragmentTest {
    private val start = AppStart()

    @After
    fun stop() = start.stop()

    @Test
    fun theStatisticsLoadForTheSignedInPerson() {
        start.signIn("79001234568")
        start.chooseRegion()
        // The intent the profile's statistics item starts.
        val screen = Robolectric.buildActivity(StatisticsActivity::class.java, Intent(start.app, StatisticsActivity::class.java)).setup().get()
        val statistics = screen.supportFragmentManager.fragments.filterIsInstance<StatisticsFragment>().single()
        val state = { statistics.viewModel.currentState().contentState }
        start.idle(5000) { state() !is IdleState && state() !is LoadingState }
        assertEquals(LoadedAndEmptyState("No orders yet", "Statistics appear after your first order"), state())
    }
}
