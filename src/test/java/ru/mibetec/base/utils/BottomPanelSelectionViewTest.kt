/*
 * Builds BottomPanelSelectionView's content directly with createContentView, without showing a
 * panel, and inspects the LinearLayout it returns. Each BottomPanelItem becomes one child row in
 * list order. A row whose flag is true takes the highlighted_text colour, a row whose item has no
 * drawable hides its image, and a tap passes the row's index to the callback.
 */
package ru.mibetec.base.utils

import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import com.zenberel.delivery.client.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class BottomPanelSelectionViewTest {

    @Test
    fun rowsShowTheirItemsAndReportTheTappedPosition() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val picked = mutableListOf<Int>()
        // The second item's true flag is what gives its title the highlighted colour, and its null
        // drawable is what hides its image.
        val items = arrayListOf(
            BottomPanelItem(false, "Copy", R.drawable.ic_snakcbar_success),
            BottomPanelItem(true, "Cancel order", null),
        )
        // The callback receives the tapped row's index and appends it.
        val panel = BottomPanelSelectionView(activity, items) { picked += it }
        val list = panel.createContentView(LayoutInflater.from(activity), FrameLayout(activity)) as LinearLayout
        assertEquals(2, list.childCount)

        val plain = list.getChildAt(0)
        val highlighted = list.getChildAt(1)
        assertEquals("Cancel order", highlighted.findViewById<TextView>(R.id.title).text.toString())
        assertEquals(ContextCompat.getColor(activity, R.color.highlighted_text), highlighted.findViewById<TextView>(R.id.title).currentTextColor)
        // This guards against every row being coloured as highlighted.
        assertNotEquals(ContextCompat.getColor(activity, R.color.highlighted_text), plain.findViewById<TextView>(R.id.title).currentTextColor)
        assertEquals(View.VISIBLE, plain.findViewById<View>(R.id.image).visibility)
        assertEquals(View.GONE, highlighted.findViewById<View>(R.id.image).visibility)

        // Tapping in reverse order yields [1, 0], so the reported value is the row's position and
        // not a running count.
        highlighted.performClick()
        plain.performClick()
        assertEquals(listOf(1, 0), picked)
    }
}
