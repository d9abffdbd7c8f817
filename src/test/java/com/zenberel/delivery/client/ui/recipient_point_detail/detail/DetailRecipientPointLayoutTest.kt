package com.zenberel.delivery.client.ui.recipient_point_detail.detail

import android.view.LayoutInflater
import android.widget.FrameLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** Job 20, details card: its layout holds every view the card binds, and the card joins its parent only when asked. */
@RunWith(RobolectricTestRunner::class)
class DetailRecipientPointLayoutTest {

    @Test
    fun theCardInflatesWithEveryViewItBindsAndJoinsItsParentOnlyWhenAsked() {
        val app = RuntimeEnvironment.getApplication()
        val parent = FrameLayout(app)
        val detached = BindingInflater(LayoutInflater.from(app), parent, false)
        assertEquals(0, parent.childCount)
        assertSame(detached.root, detached.orderInfoRecycler.rootView)
        val attached = BindingInflater(LayoutInflater.from(app), parent, true)
        assertSame(attached.root, parent.getChildAt(0))
    }
}
