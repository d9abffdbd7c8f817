/*
 * Loads the tariff details for one order form type when the first view attaches and pushes them to
 * the view. loadData subscribes to the provider's single, moves the result to the main thread and
 * hands it to applySyveVia. applySyveVia turns each header field into a show-and-set or a hide
 * command and maps the entries to list items. The subscription is tied to the presenter's lifetime
 * through disposeOnDestroy, and a load error is rethrown from the error callback.
 */
package ru.mibetec.ui.tariff_details.page

import app.tariff.SyveViaHeader
import app.tariff.SyveViaEntry
import ru.mibetec.base.model.order.OrderFormType
import ru.mibetec.base.mvp.BaseMvpPresenter
import ru.mibetec.base.utils.observeOnMainSingle
import ui.tariff_details.entries.EntryItemView
import ru.mibetec.model.tariff_details.SyveViaProviderContract as SyveViaProvider
import ru.mibetec.model.tariff_details.local.SyveVia

class SyveViaPagePresenter(
  val syveViaProvider: SyveViaProvider,
  var formType: OrderFormType
) : BaseMvpPresenter<SyveViaPageView>() {

  override fun onFirstViewAttach() {
    super.onFirstViewAttach()
    loadData()
  }

  fun loadData() {
    val disposable = syveViaProvider
        .loadDetails(formType)
        .observeOnMainSingle()
        .subscribe({ syveVia: SyveVia -> applySyveVia(syveVia) }) {
          throw it
        }
    disposable.disposeOnDestroy()
  }

  private fun applySyveVia(syveVia: SyveVia) {
    val header: SyveViaHeader? = syveVia.header
    header?.title?.apply(viewState::setTitle)
    header?.subtitle?.apply(viewState::setSubtitle)
    header?.icon?.type?.apply(viewState::setFormTypeIcon)
    // Called even when the header or icon is null, so the indicator is then cleared rather than
    // left as it was.
    viewState.indicateFormTypeIcon(header?.icon?.badgeIndicated == true)
    // apply returns its non-null receiver, so the elvis hide branch runs only when the header or
    // this text is null.
    header?.primaryBadgeText?.apply {
      viewState.showPrimaryBadge()
      viewState.setPrimaryBadgeText(this)
    }
        ?: viewState.hidePrimaryBadge()
    header?.secondaryBadgeText?.apply {
      viewState.showSecondaryBadge()
      viewState.setSecondaryBadgeText(this)
    }
        ?: viewState.hideSecondaryBadge()
    header?.primaryAmountText?.apply {
      viewState.showPrimaryAmount()
      viewState.setPrimaryAmountText(this)
    }
        ?: viewState.hidePrimaryAmount()
    header?.secondaryAmountText?.apply {
      viewState.showSecondaryAmount()
      viewState.setSecondaryAmountText(this)
    }
        ?: viewState.hideSecondaryAmount()
    // An entry without icons gets an empty icon list, and entry order is kept.
    viewState.updateList(
        syveVia.entries.map { entry: SyveViaEntry ->
          EntryItemView(entry.icons ?: listOf(), entry.title)
        })
  }

  companion object {
    /** Static form of [applySyveVia], run by [ru.mibetec.ui.tariff_details.details.DispatchingFunction1] kind 1. */
    fun applySyveVia(presenter: SyveViaPagePresenter, syveVia: SyveVia) = presenter.applySyveVia(syveVia)

    /** The load error handler, run by [ru.mibetec.model.analytics.systems.mibetec.MappingFunction] kind 24: rethrows. */
    fun throwError(error: Throwable): Nothing = throw error
  }
}
