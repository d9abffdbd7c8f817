/*
 * Holds a MarkerViewItem Type, an optional description and a bitmap, usable as an
 * AddressSearchResult.
 */
package app.legend

import android.graphics.Bitmap

import com.zenberel.delivery.client.ui.map.oder_info_map_fragment.MarkerViewItem.Type

import search.AddressSearchResult

data class LegendItem(
    val type: Type,
    val description: String?,
    val bitmap: Bitmap
) : AddressSearchResult
