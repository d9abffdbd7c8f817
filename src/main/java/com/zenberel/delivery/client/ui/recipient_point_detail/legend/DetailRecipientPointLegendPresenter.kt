/*
 * Builds the content of the recipient-point legend and sends it to the view. The content is one
 * sample marker per marker type, followed by a hint, a hint title and a points hint, all taken
 * from localized strings. All of this happens in onFirstViewAttach, which Moxy calls when the
 * first view attaches. Closing is delegated to the router.
 */
package com.zenberel.delivery.client.ui.recipient_point_detail.legend

import com.google.android.gms.maps.model.LatLng
import com.zenberel.delivery.client.ui.map.oder_info_map_fragment.MarkerViewItem
import com.zenberel.delivery.client.ui.recipient_point_detail.map.StringsHolder
import app.localization.Strings
import app.nav.ScreenRouter
import app.delivery.model.RecipientPoint
import ru.mibetec.base.ui.base.BaseMoxyPresenter
import com.zenberel.delivery.client.R

class DetailRecipientPointLegendPresenter(
    private val router: ScreenRouter,
    private val strings: Strings,
    private val coordinator: DetailRecipientPointLegendHost
) : BaseMoxyPresenter<DetailRecipientPointLegendView>() {

    /**
     * Wraps the injected Strings. Marker captions are read through its strings property, while the
     * hints use strings directly.
     */
    private val markerViewItemMapper = StringsHolder(strings)

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()

        // These two values fill the size arguments of every marker except SIDE_ADDRESS, which
        // passes 17 and 14 instead.
        val courierMarkerSize = 46
        val orderMarkerWidth = 39
        val mapperStrings = markerViewItemMapper.strings
        // One legend entry per marker type
        val icons = MarkerViewItem.Type.entries.map { type ->
            when (type) {
                // The when is an exhaustive expression over the enum, so adding a Type fails to
                // compile until it gets a branch here. The list follows the enum's declaration
                // order, and every item uses LatLng(0.0, 0.0). COURIER reuses the started-address
                // drawable and is told apart by its vehicle body image.
                MarkerViewItem.Type.COURIER -> MarkerViewItem(
                    LatLng(0.0, 0.0),
                    0,
                    R.drawable.ic_marker_address_started,
                    courierMarkerSize,
                    orderMarkerWidth,
                    MarkerViewItem.Type.COURIER,
                    body = mapperStrings.getString(R.string.detail_order_legend_title_2),
                    bodyImageResourceId = R.drawable.ic_vehicle_courier
                )
                // The started and not-visited markers carry the text labels "1" and "2". Only the
                // not-visited label sets its own text color.
                MarkerViewItem.Type.ORDER_ADDRESS_STARTED -> MarkerViewItem(
                    LatLng(0.0, 0.0),
                    0,
                    R.drawable.ic_marker_address_started,
                    courierMarkerSize,
                    orderMarkerWidth,
                    MarkerViewItem.Type.ORDER_ADDRESS_STARTED,
                    imageText = "1",
                    body = mapperStrings.getString(R.string.detail_order_legend_title_1)
                )
                MarkerViewItem.Type.ORDER_ADDRESS_NOT_VISITED -> MarkerViewItem(
                    LatLng(0.0, 0.0),
                    0,
                    R.drawable.ic_marker_address_not_visited,
                    courierMarkerSize,
                    orderMarkerWidth,
                    MarkerViewItem.Type.ORDER_ADDRESS_NOT_VISITED,
                    imageText = "2",
                    imageTextColorRes = R.color.detail_order_legend_label_color,
                    body = mapperStrings.getString(R.string.detail_order_legend_title_4)
                )
                // The visited marker shows a check image in its body instead of a text label.
                MarkerViewItem.Type.ORDER_ADDRESS_VISITED -> MarkerViewItem(
                    LatLng(0.0, 0.0),
                    0,
                    R.drawable.ic_marker_address_visited,
                    courierMarkerSize,
                    orderMarkerWidth,
                    MarkerViewItem.Type.ORDER_ADDRESS_VISITED,
                    body = mapperStrings.getString(R.string.detail_order_legend_title_5),
                    bodyImageResourceId = R.drawable.ic_marker_visited_check
                )
                MarkerViewItem.Type.SIDE_ADDRESS -> MarkerViewItem(
                    LatLng(0.0, 0.0),
                    0,
                    R.drawable.ic_marker_side_address,
                    17,
                    14,
                    MarkerViewItem.Type.SIDE_ADDRESS,
                    body = mapperStrings.getString(R.string.detail_order_legend_title_3)
                )
            }
        }

        // Items are sent before the hints. The fragment renders them only if its mapper already
        // exists.
        viewState.setLegendItems(icons)

        viewState.setLegendHint(strings.getString(R.string.detail_order_legend_legend_hint))
        viewState.setLegendHintTitle(strings.getString(R.string.detail_order_legend_legend_hint_title))
        viewState.setLegendPointsHint(strings.getString(R.string.detail_order_legend_legend_points_hint))
    }

    fun onCloseClicked() {
        // The fragment's close button ends up here and leaves the legend screen.
        router.goBack()
    }

    private fun getRecipientPoint(): RecipientPoint {
        return coordinator.getRecipientPoint()
    }
}
