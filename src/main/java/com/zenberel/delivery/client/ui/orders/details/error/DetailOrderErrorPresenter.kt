package com.zenberel.delivery.client.ui.orders.details.error

import app.localization.Strings
import app.nav.ScreenRouter
import ru.mibetec.base.ui.base.BaseMoxyPresenter

class DetailOrderErrorPresenter(
    private val router: ScreenRouter,
    private val coordinator: RetryListener,
    private val strings: Strings,
    private val error: DetailOrderError?,
) : BaseMoxyPresenter<DetailOrderErrorMvpView>() {

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()

        // A null error takes the else branch and shows the same message as SOMETHING_WENT_WRONG.
        val errorText = when (error) {
            DetailOrderError.NO_INTERNET -> strings.getString(2131952421)
            else -> strings.getString(2131952027)
        }
        viewState.setErrorMessage(errorText)
        viewState.setRetryButtonText(strings.getString(2131952896))
    }

    fun onBackButtonPressed() {
        router.goBack()
    }

    fun onRetryPressed() {
        // Retry is passed to the coordinator; this screen reloads nothing itself.
        coordinator.onRetryPressed()
    }
}
