/*
 * Checks that attaching the legend presenter hands its view one row per MarkerViewItem.Type entry,
 * in the entries' order, each with its own text resource, and then feeds those rows through
 * MarkerBitmapFactory and the legendDelegate adapter as the legend screen does. The fake view
 * gathers the rows in shown, and the fake strings return "#" plus the resource id, so the text
 * check compares ids without loading any text. Each bitmap is compared in size with its source
 * drawable, and two rows are bound into one holder to check their text and icon.
 */
package com.zenberel.delivery.client.ui.recipient_point_detail.legend

import android.graphics.drawable.BitmapDrawable
import android.widget.FrameLayout
import app.binding.ListItemBinding
import app.legend.LegendItem
import app.localization.Strings
import app.marker.map.MarkerBitmapFactory
import app.nav.ScreenRouter
import app.recycler.ListSubmitter
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder
import com.zenberel.delivery.client.ui.map.oder_info_map_fragment.MarkerViewItem
import com.zenberel.delivery.client.ui.orders.details.legend.items.legend.legendDelegate
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import testing.Recorder

/** Job 20, map legend: one row a marker kind, in the kinds' order, each with its drawn marker and its own text. */
@RunWith(RobolectricTestRunner::class)
class RecipientPointLegendTest {

    private val shown = mutableListOf<MarkerViewItem>()
    private val view = object : DetailRecipientPointLegendView {
        // The view appends rather than replaces, so a second setLegendItems call would add extra
        // rows and fail the type check.
        override fun setLegendItems(viewItemList: List<MarkerViewItem>) { shown += viewItemList }
        override fun setLegendHint(hint: String) {}
        override fun setLegendHintTitle(title: String) {}
        override fun setLegendPointsHint(hint: String) {}
    }

    @Test
    fun eachMarkerKindGetsARowWithItsDrawnMarkerAndText() {
        val strings = object : Strings by Recorder().of() {
            // Only getString is overridden, and the rest of Strings goes to the Recorder.
            override fun getString(stringResourceId: Int) = "#$stringResourceId"
        }
        // attachView alone must deliver the rows, because nothing else is called on the presenter.
        DetailRecipientPointLegendPresenter(ScreenRouter(), strings, Recorder().of()).attachView(view)
        assertEquals(MarkerViewItem.Type.entries, shown.map { it.type })
        assertEquals(listOf("#2131952902", "#2131952901", "#2131952908", "#2131952905", "#2131952904"), shown.map { it.body })

        // As the legend screen does: markers drawn by the mapper, then listed by the legend rows.
        val app = RuntimeEnvironment.getApplication()
        val items = MarkerBitmapFactory(app.resources, 0).mapMarkerItems(shown)
        // zip pairs the rows by position, so if the factory returned fewer items, the extra
        // markers would go unchecked.
        shown.zip(items).forEach { (marker, item) ->
            val drawable = app.resources.getDrawable(marker.imageId, null)
            // The bitmap must match the drawable's intrinsic width and height, so each marker is
            // drawn at its natural size.
            assertEquals(drawable.intrinsicWidth to drawable.intrinsicHeight, item.bitmap.width to item.bitmap.height)
        }
        val adapter = ListSubmitter(arrayOf(legendDelegate()), 5).apply { setItems(items.map { LegendItem(it.type, it.description, it.bitmap) }) }
        // One holder, made for position 0's view type, is reused for the later rows.
        val holder = adapter.createViewHolder(FrameLayout(app), adapter.getItemViewType(0))
        val binding = (holder as AdapterDelegateViewBindingViewHolder<*, *>).binding as ListItemBinding
        // Binding the same holder twice shows that each bind overwrites both the text and the
        // icon, and position 4 covers the list's end.
        for (position in listOf(1, 4)) {
            adapter.bindViewHolder(holder, position)
            assertEquals(shown[position].body, binding.descriptionTextView.text.toString())
            // assertSame requires the row to show the very Bitmap object the factory made, not an
            // equal one.
            assertSame(items[position].bitmap, (binding.iconImageView.drawable as BitmapDrawable).bitmap)
        }
    }
}
