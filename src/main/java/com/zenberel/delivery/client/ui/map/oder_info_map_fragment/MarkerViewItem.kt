/*
 * Describes one map marker: its position, title, icon and optional icon size, text on the icon and
 * body, with Type telling courier, order address and side point markers apart.
 */
package com.zenberel.delivery.client.ui.map.oder_info_map_fragment

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.google.android.gms.maps.model.LatLng

data class MarkerViewItem(
    val latLng: LatLng,
    @StringRes val title: Int,
    @DrawableRes val imageId: Int,
    val imageHeight: Int?,
    val imageWidth: Int?,
    val type: Type,
    val imageText: String? = null,
    @ColorRes val imageTextColorRes: Int? = null,
    val body: String? = null,
    @StringRes val bodyResourceId: Int? = null,
    @DrawableRes val bodyImageResourceId: Int? = null,
) {
    enum class Type {
        COURIER,
        ORDER_ADDRESS_STARTED,
        ORDER_ADDRESS_VISITED,
        ORDER_ADDRESS_NOT_VISITED,
        SIDE_ADDRESS
    }
}
