package com.zenberel.delivery.client.ui.orders.detailv2.error

import app.nav.ScreenRouter
import resources.StringResources
import ru.mibetec.base.ui.base.BaseMoxyPresenter
import app.localization.Strings as StringProvider

class DetailOrderErrorV2Presenter(
  private val router: ScreenRouter,
  private val coordinator: DetailOrderErrorActions,
  private val strings: StringProvider,
  private val error: DetailOrderError?,
) :
  BaseMoxyPresenter<DetailOrderErrorView>() {

  /**
   * Runs once per presenter, so message and button title are set only on first attach.
   */
  override fun onFirstViewAttach() {
    super.onFirstViewAttach()

    // A null error or any error but NO_INTERNET shows the generic message.
    val message =
      when (error) {
        DetailOrderError.NO_INTERNET -> strings.getString(StringResources.noInternet)
        else -> strings.getString(StringResources.somethingWentWrong)
      }
    viewState.showMessage(message)
    viewState.showButtonTitle(strings.getString(StringResources.retry))
  }

  fun onBackClicked() {
    router.exit()
  }

  fun onRetryClicked() {
    coordinator.retry()
  }
}
