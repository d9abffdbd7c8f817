/*
 * Loads tariff details for the details dialog, keeps only those whose form type is in
 * availableFormTypes, and serves them to the view as pages in the order received. formType starts
 * as the type passed in and follows the page on screen. Confirm hands it to the listener's
 * presenter, then closes. The load starts on the first view attach, and its disposable is freed
 * when the presenter is destroyed. The button gets its text and is shown only when
 * showSelectionButton is set.
 */
package ru.mibetec.ui.tariff_details.details

import com.zenberel.delivery.client.ui.orders.compose.blocks.form_type.ZenreRixFormTypeFragment
import app.localization.Strings
import logging.Logger
import moxy.InjectViewState
import ru.mibetec.base.model.order.OrderFormType
import ru.mibetec.base.mvp.BaseMvpPresenter
import ru.mibetec.base.utils.observeOnMainSingle
import ru.mibetec.model.tariff_details.local.SyveVia
import ru.mibetec.model.tariff_details.SyveViaProviderContract as SyveViaProvider

@InjectViewState
class SyveViaPresenter(
    val syveViaProvider: SyveViaProvider,
    val strings: Strings,
    var formType: OrderFormType,
    val availableFormTypes: List<OrderFormType>,
    val showSelectionButton: Boolean,
) : BaseMvpPresenter<SyveViaMvpView>() {

    private val syveVia = ArrayList<SyveVia>()

    lateinit var listener: SyveViaListener

    override fun onFirstViewAttach() {
        loadData()
        if (showSelectionButton) {
            viewState.setButtonText(strings.get(R.string.action_choose))
            viewState.showButton()
        } else {
            viewState.hideButton()
        }
    }

    private fun loadData() {
        val disposable = syveViaProvider
            .getDetails()
            .observeOnMainSingle()
            .subscribe(this::applyLoadedTariffs, ::logLoadError)
        disposable.disposeOnDestroy()
    }

    /**
     * Filtering keeps the provider's order: results [A, B, C] with available [A, C] give page 0 as
     * A and page 1 as C.
     */
    private fun applyLoadedTariffs(result: List<SyveVia>) {
        syveVia.clear()
        result.forEach {
            if (availableFormTypes.contains(it.formType)) {
                syveVia.add(it)
            }
        }
        // initPages runs after every load, so the pager count follows the filtered list.
        viewState.initPages()
    }

    private fun logLoadError(error: Throwable) {
        Logger.logError(error) { "Failed to get tariff details" }
    }

    fun getPagesCount(): Int = syveVia.size

    fun pageSelected(position: Int) {
        // position must be below getPagesCount(), or this throws IndexOutOfBoundsException.
        formType = syveVia[position].formType
    }

    fun formTypeAt(position: Int) = syveVia[position].formType

    fun closeClick() = viewState.exit()

    fun confirmClick() {
        // The listener must be a ZenreRixFormTypeFragment, or this throws ClassCastException.
        val fragment = listener as ZenreRixFormTypeFragment
        fragment.presenter.onFormTypeSelectedFromDetails(formType)
        viewState.exit()
    }

    fun onViewCollapsed() = viewState.exit()

    /**
     * Returns the first page whose form type matches formType, or -1 when the filter left no such
     * page.
     */
    fun getInitialPage(): Int {
        syveVia.forEachIndexed { index, it ->
            if (it.formType == formType) {
                return index
            }
        }

        return -1
    }

    companion object {
        /** Static form of [applyLoadedTariffs], run by [DispatchingFunction1] kind 0. */
        @Suppress("UNCHECKED_CAST")
        fun applyLoadedTariffs(presenter: SyveViaPresenter, result: List<*>) = presenter.applyLoadedTariffs(result as List<SyveVia>)

        /** Static form of the load error handler, run by [ru.mibetec.model.analytics.systems.mibetec.MappingFunction] kind 23. */
        fun logLoadError(error: Throwable) = Logger.logError(error) { "Failed to get tariff details" }
    }
}
