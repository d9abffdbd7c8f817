/*
 * Drives the error screen. On the first view attach it picks a localized message and a retry label
 * and hands both to the view state. Back clicks then go to the router, and retry clicks go to the
 * injected retry listener.
 */
package com.zenberel.delivery.client.ui.orders.detailv2.error

import app.nav.ScreenRouter
import com.zenberel.delivery.client.ui.orders.details.error.DetailOrderError
import com.zenberel.delivery.client.ui.orders.details.error.DetailOrderErrorMvpView as DetailOrderErrorView
import com.zenberel.delivery.client.ui.orders.details.error.RetryListener as DetailOrderErrorActions
import res.StringResources
import ru.mibetec.base.ui.base.BaseMoxyPresenter
import app.localization.Strings as StringProvider

class DetailOrderErrorV2Presenter(
  private val router: ScreenRouter,
  private val coordinator: DetailOrderErrorActions,
  private val strings: StringProvider,
  private val error: DetailOrderError?,
) :
  BaseMoxyPresenter<DetailOrderErrorView>() {

  override fun onFirstViewAttach() {
    super.onFirstViewAttach()

    // Only NO_INTERNET gets its own text; every other error, null included, falls back to the
    // generic message.
    val message =
      when (error) {
        DetailOrderError.NO_INTERNET -> strings.getString(StringResources.noInternet)
        else -> strings.getString(StringResources.somethingWentWrong)
      }
    viewState.setErrorMessage(message)
    viewState.setRetryButtonText(strings.getString(StringResources.retry))
  }

  fun onBackClicked() {
    router.goBack()
  }

  fun onRetryClicked() {
    coordinator.onRetryPressed()
  }
}
