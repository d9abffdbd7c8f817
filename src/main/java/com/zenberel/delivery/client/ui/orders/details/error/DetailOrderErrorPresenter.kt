/*
 * Drives the order-details error screen. On first attach it picks the message for the given error
 * and sets the retry label. After that, a back press goes to the router and a retry press goes to
 * the RetryListener.
 */
package com.zenberel.delivery.client.ui.orders.details.error

import app.localization.Strings
import app.nav.ScreenRouter
import com.zenberel.delivery.client.R
import ru.mibetec.base.ui.base.BaseMoxyPresenter

class DetailOrderErrorPresenter(
    private val router: ScreenRouter,
    private val coordinator: RetryListener,
    private val strings: Strings,
    private val error: DetailOrderError?,
) : BaseMoxyPresenter<DetailOrderErrorMvpView>() {

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()

        // Only NO_INTERNET has its own text. SOMETHING_WENT_WRONG and a null error both fall to
        // the generic failure message.
        val errorText = when (error) {
            DetailOrderError.NO_INTERNET -> strings.getString(R.string.detail_order_error_no_internet)
            else -> strings.getString(R.string.orders_list_flow_fail_message_1)
        }
        viewState.setErrorMessage(errorText)
        viewState.setRetryButtonText(strings.getString(R.string.detail_order_error_retry_button_text))
    }

    fun onBackButtonPressed() {
        router.goBack()
    }

    fun onRetryPressed() {
        // The presenter does not retry by itself; it only tells the coordinator to retry.
        coordinator.onRetryPressed()
    }
}
