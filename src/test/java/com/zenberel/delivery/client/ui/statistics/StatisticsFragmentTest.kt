package com.zenberel.delivery.client.ui.statistics

import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testing.AppServices
import testing.showSignedIn

/** Job 56: App's component gives the statistics screen its view model, which loads the signed-in person's statistics from the server. */
@RunWith(RobolectricTestRunner::class)
class StatisticsFragmentTest {
    private val services = AppServices()

    @After
    fun stop() = services.stop()

    @Test
    fun theInjectedViewModelLoadsTheStatistics() {
        val statistics = showSignedIn(services, "79001234568", StatisticsFragment())

        val state = { statistics.viewModel.currentState().contentState }
        services.idleUntil { state() !is IdleState && state() !is LoadingState }
        assertEquals(LoadedAndEmptyState("No orders yet", "Statistics appear after your first order"), state())
    }
}
