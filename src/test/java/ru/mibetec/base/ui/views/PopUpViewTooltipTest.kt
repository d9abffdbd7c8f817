/*
 * Builds a tooltip on a button that fills a Robolectric activity and configures it through the
 * builder's tooltip before showing it. Robolectric's record of the latest popup window is then
 * used to check that the window holds the tooltip view and closes on a tap.
 */
package ru.mibetec.base.ui.views

import android.app.Activity
import android.widget.Button
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.RuntimeEnvironment
import android.widget.TextView

/** The tips popup opens beside its anchor and a tap on it closes it and tells the close listener. */
@RunWith(RobolectricTestRunner::class)
class PopUpViewTooltipTest {

    @Test
    fun aShownTooltipClosesOnTapAndReportsIt() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val anchor = Button(activity)
        activity.setContentView(anchor)
        // Settings go through builder.tooltip and take effect once show is called.
        val builder = PopUpViewTooltip.Builder.on(anchor)
        builder.tooltip.setCustomView(TextView(activity).apply { text = "Leave a tip" })
        builder.tooltip.setPosition(PopUpViewTooltip.Position.TOP)
        // This flag is what lets the tap below close the popup.
        builder.tooltip.setClickToHide(true)
        var closed = 0
        // Counts listener calls, so the final check demands exactly one call for one tap.
        builder.tooltip.setListenerClose { closed++ }

        val tooltip = builder.show()
        // Robolectric's most recently shown popup window, which here is the tooltip's.
        val popup = shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow
        assertTrue(popup.isShowing)
        // The returned tooltip is the popup's content view, so clicking it clicks inside the
        // popup.
        assertEquals(tooltip, popup.contentView)

        tooltip.performClick()
        assertEquals(false to 1, popup.isShowing to closed)
    }
}
