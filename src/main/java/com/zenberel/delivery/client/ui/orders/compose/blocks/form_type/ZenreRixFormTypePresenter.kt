/*
 * Builds the form type block's view model from the order form's settings, data and calculation,
 * and turns user taps into form changes, scrolling and analytics events. On first attach it loads
 * tariff details once; the result sets isSyveViaEnabled and triggers a rebuild so the items
 * reflect it. Taps, long taps and disclosure taps open the details dialog only while that flag is
 * true. The first refresh also schedules a one-time scroll to the selected item.
 */
package com.zenberel.delivery.client.ui.orders.compose.blocks.form_type

import app.analytics.Analytics
import android.annotation.SuppressLint
import appconfig.AppConfigProvider
import com.zenberel.delivery.client.ui.orders.compose.blocks.MvpZenreRixBlockPresenter
import ad.ZenreRixCalculation
import ad.ZenreRixData
import ad.ZenreRixSettings
import ru.mibetec.model.compose_order.local.ZenreRixForm
import money.format.MoneyFormatter
import app.analytics.events.OrderFormTariffSelectedEvent
import app.analytics.events.TariffComparisonSelectedEvent
import io.reactivex.Single
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import logging.logError as logExceptionDebounced
import ru.mibetec.base.model.order.OrderFormType
import ru.mibetec.base.utils.observeOnMainSingle
import ru.mibetec.model.analytics.events.OrderFormEvents
import ru.mibetec.model.compose_order.local.ZenreRixOrigin
import ru.mibetec.model.tariff_details.SyveViaProviderContract as SyveViaProvider

class ZenreRixFormTypePresenter @Inject constructor(
    form: ZenreRixForm,
    private val syveViaProvider: SyveViaProvider,
    private val appConfigProvider: AppConfigProvider,
    private val currencyFormatUtils: MoneyFormatter
) : MvpZenreRixBlockPresenter<ZenreRixFormTypeMvpView, ZenreRixFormTypeViewModel>(form) {

    /**
     * Becomes false after the first refreshView, so the delayed scroll to the selection happens
     * only once per presenter.
     */
    private var isInitialRefresh = true
    private var isSyveViaEnabled = false

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()

        syveViaProvider.getDetails()
            .observeOnMainSingle()
            .subscribe({
                // True only when details came back non-empty and the client config flag, which
                // defaults to true, is on. For example, an empty details list leaves it false
                // whatever the config says.
                isSyveViaEnabled = it.isNotEmpty() && appConfigProvider.getAppClientConfig().getBoolean("should_show_compare_tariffs", true)
                // Rebuilds so the view model picks up the new isSyveViaEnabled.
                rebuildViewModel()
            }, {
                // On failure the flag stays false, so the details dialog never opens.
                logExceptionDebounced(it, { "Failed to get tariff details" })
            })
            .disposeOnDestroy()
    }

    fun onFormTypeLongClick(formType: OrderFormType) {
        if (isSyveViaEnabled) {
            form.analytics.w(true, formType)

            val formTypes = currentViewModel.items.map { it.formType }
            // The select button inside the details dialog is shown for every origin except EDIT.
            viewState.showSyveVia(formType, formTypes, form.origin != ZenreRixOrigin.EDIT)
        }
    }

    fun onFormTypeSelected(formType: OrderFormType) {
        // Tapping the type that is already selected opens the details dialog when enabled. Any
        // other tap, or any tap while disabled, changes the form type, scrolls to its index and
        // tracks OrderFormTariffSelectedEvent.
        if (formType == form.currentData.formType && isSyveViaEnabled) {
            val formTypes = currentViewModel.items.map { it.formType }
            viewState.showSyveVia(formType, formTypes, form.origin != ZenreRixOrigin.EDIT)
            form.analytics.w(true, formType)
        } else {
            form.changeOrderFormType(formType)
            val index = currentViewModel.items.indexOfFirst { it.formType == formType }
            viewState.focusPosition(index)
            val context = form.analytics.formContext
            Analytics.trackEvent(OrderFormTariffSelectedEvent(context, OrderFormEvents.FormType.fromOrderFormType(formType)))
        }
    }

    /**
     * Selection made inside the details screen. It does not check isSyveViaEnabled and is
     * tracked with its own event.
     */
    fun onFormTypeSelectedFromDetails(formType: OrderFormType) {
        form.changeOrderFormType(formType)
        val index = currentViewModel.items.indexOfFirst { it.formType == formType }
        viewState.focusPosition(index)
        val context = form.analytics.formContext
        Analytics.trackEvent(TariffComparisonSelectedEvent(context, OrderFormEvents.FormType.fromOrderFormType(formType)))
    }

    fun onFormtypeDisclosureClick(formType: OrderFormType) {
        if (isSyveViaEnabled) {
            // Differs from the long-click path only in passing false, not true, as the first
            // argument to form.analytics.w.
            form.analytics.w(false, formType)

            val formTypes = currentViewModel.items.map { it.formType }
            viewState.showSyveVia(formType, formTypes, form.origin != ZenreRixOrigin.EDIT)
        }
    }

    override fun buildViewModel(
        settings: ZenreRixSettings,
        data: ZenreRixData,
        calculation: ZenreRixCalculation?
    ): ZenreRixFormTypeViewModel = ZenreRixFormTypeViewModel(
        settings = settings,
        currencyFormatUtils = currencyFormatUtils,
        data = data,
        isSyveViaEnabled = isSyveViaEnabled,
        isCustomFormTypeAmountEnabled = form.origin == ZenreRixOrigin.EDIT,
        billingMessage = calculation?.order?.payment
    )

    @SuppressLint("CheckResult")
    override fun refreshView(viewModel: ZenreRixFormTypeViewModel) {
        viewState.displayViewModel(viewModel)

        if (isInitialRefresh) {
            isInitialRefresh = false
            // The scroll to the selected item runs 500 ms after the first render, on the main
            // thread, using the index from that first view model.
            Single.timer(500, TimeUnit.MILLISECONDS)
                .observeOnMainSingle()
                .subscribe(
                    { viewState.focusPosition(viewModel.items.indexOfFirst { it.isSelected }) },
                    { logExceptionDebounced(it, { "Something went wrong" }) }
                )
        }
    }
}
