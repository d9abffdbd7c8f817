package com.zenberel.delivery.client.ui.utils

import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** Job 62: the self-closing activity finishes as soon as Android creates it. */
@RunWith(RobolectricTestRunner::class)
class KillingActivityTest {

    @Test
    fun theActivityFinishesOnCreate() {
        assertTrue(Robolectric.buildActivity(KillingActivity::class.java).create().get().isFinishing)
    }
}
