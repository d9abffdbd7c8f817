/*
 * Fills the order legend screen with static content when the first view attaches. The presenter
 * reads the current order from the injected holder only to pick the courier's vehicle icon. It
 * maps every marker type to a sample marker at (0, 0) with a translated caption, then pushes that
 * list and three hint strings to the Moxy view state. Closing the screen just asks the router to
 * go back.
 */
package com.zenberel.delivery.client.ui.orders.details.legend

import com.google.android.gms.maps.model.LatLng
import com.zenberel.delivery.client.R
import com.zenberel.delivery.client.ui.map.oder_info_map_fragment.MarkerViewItem as MapMarkerItem
import com.zenberel.delivery.client.ui.map.oder_info_map_fragment.MarkerViewItem
import com.zenberel.delivery.client.ui.orders.details.map.VehicleIconResolver
import app.localization.Strings
import app.localization.TranslationStrings
import app.nav.ScreenRouter
import ru.mibetec.base.ui.base.BaseMoxyPresenter
import ru.mibetec.model.order.local.OrderDetails
import vehicletypes.VehicleTypesSource as VehicleTypesProvider

class DetailOrderLegendPresenter(
    private val router: ScreenRouter,
    private val strings: Strings,
    private val coordinator: DetailOrderLegendOrderHolder,
    vehicleTypesProvider: VehicleTypesProvider,
) : BaseMoxyPresenter<DetailOrderLegendMvpView>() {
    /**
     * Built from the vehicle types source and the same strings; onFirstViewAttach uses it for the
     * vehicle icon and for its strings.
     */
    private val markerViewItemMapper =
        VehicleIconResolver(vehicleTypesProvider, strings)

    /**
     * May be null; the courier sample then passes a null vehicle type id to getVehicleIcon.
     */
    private fun getOrder(): OrderDetails? {
        return coordinator.order
    }

    fun onCloseClicked() {
        router.goBack()
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        val markerViewItemMapper = markerViewItemMapper
        val order = getOrder()
        // Cast to TranslationStrings in every branch below, so a Strings of any other class throws
        // ClassCastException on the first entry mapped.
        val mapperStrings = markerViewItemMapper.strings
        // One sample marker for every marker type shown in the legend
        val items = MarkerViewItem.Type.entries.map { type ->
            when (type) {
                // The courier reuses the started-address drawable with the same 46, 39 arguments,
                // and shows the order's vehicle icon as its body image.
                MarkerViewItem.Type.COURIER -> MapMarkerItem(
                    LatLng(0.0, 0.0), 0, R.drawable.ic_marker_address_started, 46, 39, MarkerViewItem.Type.COURIER,
                    body = (mapperStrings as TranslationStrings).getString(R.string.detail_order_legend_title_2),
                    bodyImageResourceId = markerViewItemMapper.getVehicleIcon(order?.vehicleTypeId),
                )
                MarkerViewItem.Type.ORDER_ADDRESS_STARTED -> {
                    val position = LatLng(0.0, 0.0)
                    val markerType = MarkerViewItem.Type.ORDER_ADDRESS_STARTED
                    val title = (mapperStrings as TranslationStrings).getString(R.string.detail_order_legend_title_1)
                    MapMarkerItem(
                        position, 0, R.drawable.ic_marker_address_started, 46, 39, markerType,
                        imageText = "1",
                        body = title,
                    )
                }
                // Labelled "2" with a dedicated legend label colour, unlike the started sample,
                // which is labelled "1" with no colour given.
                MarkerViewItem.Type.ORDER_ADDRESS_NOT_VISITED -> {
                    val position = LatLng(0.0, 0.0)
                    val markerType = MarkerViewItem.Type.ORDER_ADDRESS_NOT_VISITED
                    val title = (mapperStrings as TranslationStrings).getString(R.string.detail_order_legend_title_4)
                    MapMarkerItem(
                        position, 0, R.drawable.ic_marker_address_not_visited, 46, 39, markerType,
                        imageText = "2",
                        imageTextColorRes = R.color.detail_order_legend_label_color,
                        body = title,
                    )
                }
                // No label; the body carries a check-mark image instead.
                MarkerViewItem.Type.ORDER_ADDRESS_VISITED -> {
                    val position = LatLng(0.0, 0.0)
                    val markerType = MarkerViewItem.Type.ORDER_ADDRESS_VISITED
                    val title = (mapperStrings as TranslationStrings).getString(R.string.detail_order_legend_title_5)
                    MapMarkerItem(
                        position, 0, R.drawable.ic_marker_address_visited, 46, 39, markerType,
                        body = title,
                        bodyImageResourceId = R.drawable.ic_marker_visited_check,
                    )
                }
                // Uses the smaller 17, 14 arguments and has neither a label nor a body image.
                MarkerViewItem.Type.SIDE_ADDRESS -> MapMarkerItem(
                    LatLng(0.0, 0.0), 0, R.drawable.ic_marker_side_address, 17, 14, MarkerViewItem.Type.SIDE_ADDRESS,
                    body = (mapperStrings as TranslationStrings).getString(R.string.detail_order_legend_title_3),
                )
            }
        }
        // The marker list goes out first, followed by the three hint texts, each resolved through
        // the presenter's own strings.
        viewState.showLegendItems(items)
        // The same TranslationStrings cast as the mapper's applies here.
        viewState.showLegendHint((strings as TranslationStrings).getString(R.string.detail_order_legend_legend_hint))
        viewState.showLegendHintTitle((strings as TranslationStrings).getString(R.string.detail_order_legend_legend_hint_title))
        viewState.showLegendPointsHint((strings as TranslationStrings).getString(R.string.detail_order_legend_legend_points_hint))
    }
}
