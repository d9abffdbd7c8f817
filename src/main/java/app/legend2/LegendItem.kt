/*
 * Pairs a marker type with an optional description and its bitmap, usable as an
 * AddressSearchResult.
 */
package app.legend2

import android.graphics.Bitmap
import com.zenberel.delivery.client.ui.map.oder_info_map_fragment.MarkerViewItem
import search.AddressSearchResult

internal data class LegendItem(val type: MarkerViewItem.Type, val description: String?, val bitmap: Bitmap) :
    AddressSearchResult
