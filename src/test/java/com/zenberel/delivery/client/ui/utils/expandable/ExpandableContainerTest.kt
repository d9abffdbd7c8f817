/*
 * Builds the container by hand instead of inflating it. Children tagged header, expandArrow and
 * extension are added, then onFinishInflate is called. A click on either the header or the arrow
 * toggles the extension. The looper is idled after each click before the state, the listener calls
 * and the arrow's rotation are checked.
 */
package com.zenberel.delivery.client.ui.utils.expandable

import android.view.View
import android.widget.TextView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper

/** The order form's expandable blocks: a header click opens or closes the extension, tells the listener, turns the arrow. */
@RunWith(RobolectricTestRunner::class)
class ExpandableContainerTest {
    private val context = RuntimeEnvironment.getApplication()

    @Test
    fun aHeaderClickTogglesTheExtensionTellsTheListenerAndTurnsTheArrow() {
        val container = ExpandableContainer(context, null)
        val header = TextView(context).apply { tag = "header" }
        val arrow = View(context).apply { tag = "expandArrow" }
        val extension = ExpandableLayout(context).apply { tag = "extension" }
        listOf(header, arrow, extension).forEach(container::addView)
        // No inflation runs here, so this call is what makes the container take up the tagged
        // children.
        container.onFinishInflate()
        val states = mutableListOf<Boolean>()
        container.setOnStateChangedListener { states += it }

        header.performClick()
        // Gives the expand animation and the arrow's turn a full second to finish before the
        // checks.
        ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS)
        assertEquals(listOf(true), states)
        assertEquals(true, extension.isExpanded)
        // The arrow stands at 180 degrees while the extension is open and at 0 degrees once it
        // closes.
        assertEquals(180f, arrow.rotation)

        arrow.performClick()
        ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS)
        assertEquals(listOf(true, false), states)
        assertEquals(false, extension.isExpanded)
        assertEquals(0f, arrow.rotation)
    }
}
