/*
 * Drives the error screen: on first attach it fills in the message and retry label, back taps go
 * to the router, and retry taps go to the RetryListener.
 */
package com.zenberel.delivery.client.ui.recipient_point_detail.error

import com.zenberel.delivery.client.R
import app.localization.Strings
import app.nav.ScreenRouter
import ru.mibetec.base.ui.base.BaseMoxyPresenter

internal class DetailRecipientPointErrorPresenter(
    private val router: ScreenRouter,
    private val coordinator: RetryListener,
    private val strings: Strings,
    private val error: DetailRecipientPointError?,
) : BaseMoxyPresenter<ErrorMvpView>() {

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        viewState.setErrorMessage(
            if (error == DetailRecipientPointError.NO_INTERNET) {
                strings.getString(R.string.network_connection_error)
            } else {
                strings.getString(R.string.something_went_wrong)
            },
        )
        viewState.setRetryButtonText(strings.getString(R.string.repeat))
    }

    fun onBackButtonPressed() {
        router.goBack()
    }

    fun onRetryPressed() {
        coordinator.onRetryPressed()
    }
}
