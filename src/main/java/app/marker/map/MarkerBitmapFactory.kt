/*
 * Draws marker bitmaps from drawable resources, overlaying a centred icon or, when there is no
 * icon, a text label, and turns MarkerViewItem lists into LegendItem entries. Both paints are
 * created lazily; mode 1 gives plain paints, other modes enable text anti-aliasing and bitmap
 * filtering. The text paint is shared, so its colour is set again on every text marker.
 */
package app.marker.map

import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import app.legend.LegendItem
import com.zenberel.delivery.client.ui.map.oder_info_map_fragment.MarkerViewItem
import androidx.core.graphics.drawable.toBitmap
import ru.mibetec.base.utils.dpToPxFromResources

class MarkerBitmapFactory(private val resources: Resources, mode: Int) {

    val density = resources.displayMetrics.density

    val textPaint = when (mode) {
        1 -> lazy { Paint() }
        else -> lazy { Paint(Paint.ANTI_ALIAS_FLAG) }
    }

    val iconPaint = when (mode) {
        1 -> lazy { Paint() }
        else -> lazy { Paint(Paint.FILTER_BITMAP_FLAG) }
    }

    fun createMarkerBitmap(
            resId: Int,
            height: Int?,
            width: Int?,
            text: String?,
            textColorRes: Int?,
            iconResId: Int?
    ): Bitmap {
        val drawable = resources.getDrawable(resId)
        // Рисуем маркер на битмапе с соответствующими размерами.
        val bitmap = Bitmap.createBitmap(
                drawable.intrinsicWidth, drawable.intrinsicHeight, Bitmap.Config.ARGB_8888
        )
        val canvas = Canvas(bitmap)
        // The bitmap always keeps the drawable's intrinsic size; width and height only change the
        // drawing bounds, so a larger size is cut off and null fills the bitmap.
        val markerWidth = if (width == null) canvas.width else dpToPxFromResources(resources, width)
        val markerHeight = if (height == null) canvas.height else dpToPxFromResources(resources, height)
        drawable.setBounds(0, 0, markerWidth, markerHeight)
        drawable.draw(canvas)
        // Рисуем иконку по центру маркера
        if (iconResId != null) {
            val iconDrawable = resources.getDrawable(iconResId)
            val iconBitmap = iconDrawable.toBitmap()
            // The icon width is halved as an integer: marker 100 px and icon 33 px give x = 50 -
            // 16 = 34; height 120, icon 40 and density 2 give y = 60 - 20 - 8 = 32, four dp above
            // centre.
            canvas.drawBitmap(
                    iconBitmap,
                    markerWidth / 2f - iconBitmap.width / 2,
                    markerHeight / 2f - iconBitmap.height / 2f - 4 * density,
                    iconPaint.value
            )
        }
        else {
            // Рисуем переданный текст
            if (text != null) {
                textPaint.value.color = textColorRes?.let { resources.getColor(it) } ?: Color.WHITE
                // Skipped whenever an icon is given. x allows 5 dp per character left of centre:
                // width 100, text "12" and density 2 give 50 - 20 = 30; the baseline sits 26 dp
                // from the top.
                canvas.drawText(
                        text,
                        markerWidth.toFloat() / 2 - text.length * 5f * density,
                        26 * density,
                        textPaint.value
                )
            }
        }
        return bitmap
    }

    /**
     * Keeps the input order and renders a new bitmap for every item.
     */
    fun mapMarkerItems(markerViewItems: List<MarkerViewItem>): ArrayList<LegendItem> =
            markerViewItems.mapTo(ArrayList(markerViewItems.size)) {
                LegendItem(
                        type = it.type,
                        description = it.body,
                        bitmap = createMarkerBitmap(
                                it.imageId,
                                it.imageHeight,
                                it.imageWidth,
                                it.imageText,
                                it.imageTextColorRes,
                                it.bodyImageResourceId
                        )
                )
            }
}
