package com.zenberel.delivery.client.ui.recipient_point_detail.legend

import com.google.android.gms.maps.model.LatLng
import com.zenberel.delivery.client.ui.map.oder_info_map_fragment.MarkerViewItem
import com.zenberel.delivery.client.ui.recipient_point_detail.map.StringsHolder
import app.localization.Strings
import app.nav.ScreenRouter
import app.delivery.model.RecipientPoint
import ru.mibetec.base.ui.base.BaseMoxyPresenter

class DetailRecipientPointLegendPresenter(
    private val router: ScreenRouter,
    private val strings: Strings,
    private val coordinator: DetailRecipientPointLegendHost
) : BaseMoxyPresenter<DetailRecipientPointLegendView>() {

    private val markerViewItemMapper = StringsHolder(strings)

    /**
     * Moxy calls this once per presenter, so the legend content is built only once.
     */
    override fun onFirstViewAttach() {
        super.onFirstViewAttach()

        // The courier and order entries share these sizes. The side-address entry passes its own
        // 17 and 14.
        val courierMarkerSize = 46
        val orderMarkerWidth = 39
        val mapperStrings = markerViewItemMapper.strings
        // One legend entry per marker type
        val icons = MarkerViewItem.Type.entries.map { type ->
            when (type) {
                // LatLng(0.0, 0.0) is never read for the legend, because the fragment keeps only
                // type, description and bitmap. Because this `when` covers every Type, a new enum
                // value will not compile until it gets a branch here.
                MarkerViewItem.Type.COURIER -> MarkerViewItem(
                    LatLng(0.0, 0.0),
                    0,
                    2131231238,
                    courierMarkerSize,
                    orderMarkerWidth,
                    MarkerViewItem.Type.COURIER,
                    body = mapperStrings.getString(2131952902),
                    bodyImageResourceId = 2131231266
                )
                MarkerViewItem.Type.ORDER_ADDRESS_STARTED -> MarkerViewItem(
                    LatLng(0.0, 0.0),
                    0,
                    2131231238,
                    courierMarkerSize,
                    orderMarkerWidth,
                    MarkerViewItem.Type.ORDER_ADDRESS_STARTED,
                    imageText = "1",
                    body = mapperStrings.getString(2131952901)
                )
                MarkerViewItem.Type.ORDER_ADDRESS_NOT_VISITED -> MarkerViewItem(
                    LatLng(0.0, 0.0),
                    0,
                    2131231240,
                    courierMarkerSize,
                    orderMarkerWidth,
                    MarkerViewItem.Type.ORDER_ADDRESS_NOT_VISITED,
                    imageText = "2",
                    imageTextColorRes = 2131101113,
                    body = mapperStrings.getString(2131952905)
                )
                MarkerViewItem.Type.ORDER_ADDRESS_VISITED -> MarkerViewItem(
                    LatLng(0.0, 0.0),
                    0,
                    2131231239,
                    courierMarkerSize,
                    orderMarkerWidth,
                    MarkerViewItem.Type.ORDER_ADDRESS_VISITED,
                    body = mapperStrings.getString(2131952908),
                    bodyImageResourceId = 2131231092
                )
                MarkerViewItem.Type.SIDE_ADDRESS -> MarkerViewItem(
                    LatLng(0.0, 0.0),
                    0,
                    2131231313,
                    17,
                    14,
                    MarkerViewItem.Type.SIDE_ADDRESS,
                    body = mapperStrings.getString(2131952904)
                )
            }
        }

        // Entries appear in the declaration order of MarkerViewItem.Type.
        viewState.setLegendItems(icons)

        viewState.setLegendHint(strings.getString(2131952903))
        viewState.setLegendHintTitle(strings.getString(2131952907))
        viewState.setLegendPointsHint(strings.getString(2131952906))
    }

    fun onCloseClicked() {
        // Closing only goes back through the router. Nothing is saved or passed on.
        router.goBack()
    }

    private fun getRecipientPoint(): RecipientPoint {
        return coordinator.getRecipientPoint()
    }
}
