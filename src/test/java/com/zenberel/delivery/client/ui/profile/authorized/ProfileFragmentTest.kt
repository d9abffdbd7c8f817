package com.zenberel.delivery.client.ui.profile.authorized

import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import profile.item.ProfileItemViewModel
import testing.AppServices
import testing.showSignedIn

/** Job 52: App's component gives the signed-in profile screen its presenter, which shows the person and the menu. */
@RunWith(RobolectricTestRunner::class)
class ProfileFragmentTest {
    private val services = AppServices()

    @After
    fun stop() = services.stop()

    @Test
    fun theProfileMenuIsFilledByTheInjectedPresenter() {
        val profile = showSignedIn(services, "79001234567", ProfileFragment())

        val titles = profile.adapter.items.map { (it as ProfileItemViewModel).title.toString() }
        assertEquals(listOf("Personal data", "Region", "Questions and answers", "Log out", "Contact us", "Anna"),
            titles + profile.binding.toolbar.title.toString())
    }
}
