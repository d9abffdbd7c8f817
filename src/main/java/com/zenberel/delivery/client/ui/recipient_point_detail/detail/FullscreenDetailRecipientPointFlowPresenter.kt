/*
 * Runs the fullscreen recipient-point detail flow. On the first view attach, it shows the order
 * name from the coordinator's recipient point. It then calls backAndReplace on the inner router
 * with the order detail screen. Back presses go to the coordinator, and the reported top-block
 * height is ignored.
 */
package com.zenberel.delivery.client.ui.recipient_point_detail.detail

import app.delivery.model.RecipientPoint
import app.localization.TranslationStrings
import app.nav.ScreenRouter
import com.zenberel.delivery.client.ui.orders.details.details.DetailOrderFragmentFactory
import ru.mibetec.base.ui.base.BaseMoxyFlowPresenter
import com.zenberel.delivery.client.R

class FullscreenDetailRecipientPointFlowPresenter(
    innerRouter: ScreenRouter,
    private val screenFactoryContract: DetailMarker,
    private val coordinator: DetailFullscreenCallbacks,
    private val strings: TranslationStrings
) : BaseMoxyFlowPresenter<FullscreenDetailRecipientPointView>(innerRouter), TopBlockHeightListener {

    // region Details top block height
    override fun onDetailsTopBlockHeightMeasured(measuredHeight: Int) {
    }

    // endregion

    fun onBackPressed() {
        coordinator.onDetailFullscreenBackPressed()
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        // The template's orderNumber placeholder is filled from RecipientPoint.orderName, so the
        // coordinator must hold a recipient point by the first attach.
        viewState.setOrderName(strings.formatString(R.string.fullscreen_detail_order_flow_order_name, mapOf("orderNumber" to getRecipientPoint().orderName)))

        innerRouter.backAndReplace(DetailOrderFragmentFactory(true, 1))
    }

    private fun getRecipientPoint(): RecipientPoint {
        return coordinator.getRecipientPoint()
    }

}
