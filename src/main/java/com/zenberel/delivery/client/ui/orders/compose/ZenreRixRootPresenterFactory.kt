/*
 * Builds a ZenreRixRootPresenter each time get is called. It takes the fragment from
 * fragmentProvider first, then pulls each dependency from its own provider. Last, it copies
 * origin, order form type, vehicle type id and promo code from the fragment's args into the
 * presenter. The presenter's starting form state therefore comes from the same fragment object
 * that fragmentProvider returns.
 */
package com.zenberel.delivery.client.ui.orders.compose

import appconfig.AppConfigProvider
import auth.AuthProvider
import com.zenberel.delivery.client.ui.auto_update.DispatchAdapter
import ru.mibetec.model.compose_order.AdvertisingInfoProvider
import app.zenrerix.ZenreRixProvider
import dagger.internal.Factory
import dagger.internal.Provider
import app.di.ServiceFactory
import app.localization.Strings
import money.format.MoneyFormatter
import app.di.factory.ServiceProviderFactory
import ru.mibetec.model.region.RegionsProvider2 as RegionsProvider
import ru.mibetec.model.order.OrdersRepository
import surgepricing.SurgePricingProvider
import daltatra.DaltaTraFormDisplayControl

class ZenreRixRootPresenterFactory(
    val autoUpdate: DispatchAdapter,
    val fragmentProvider: ServiceFactory,
    val zenreRixProvider: Provider<ZenreRixProvider>,
    val surgePricingProvider: Provider<SurgePricingProvider>,
    val authProvider: Provider<AuthProvider>,
    val formReferenceHolder: Provider<ZenreRixSession>,
    val stringsProvider: ServiceProviderFactory,
    val currencyFormatUtils: Provider<MoneyFormatter>,
    val orderProvider: Provider<OrdersRepository>,
    val daltaTraFormDisplayControl: Provider<DaltaTraFormDisplayControl>,
    val appConfigProvider: Provider<AppConfigProvider>,
    val regionsProvider: Provider<RegionsProvider>,
    val advertisingInfoProvider: Provider<AdvertisingInfoProvider>
) : Factory<ZenreRixRootPresenter> {
    override fun get(): ZenreRixRootPresenter {
        // fragmentProvider must yield a ZenreRixRootFragment; any other type throws
        // ClassCastException here.
        val fragment = fragmentProvider.get() as ZenreRixRootFragment
        // Each provider is asked once per get call, so a new presenter gets whatever those
        // providers return at that moment.
        val zenreRix = zenreRixProvider.get()
        val surgePricing = surgePricingProvider.get()
        val auth = authProvider.get()
        val formReference = formReferenceHolder.get()
        // stringsProvider is declared as a ServiceProviderFactory, so its result is cast to
        // Strings; any other type throws ClassCastException.
        val strings = stringsProvider.get() as Strings
        val currencyFormat = currencyFormatUtils.get()
        val orders = orderProvider.get()
        val daltaTra = daltaTraFormDisplayControl.get()
        val appConfig = appConfigProvider.get()
        val regions = regionsProvider.get()
        val advertisingInfo = advertisingInfoProvider.get()
        autoUpdate.javaClass
        // The same Strings object goes both into ZenreRixErrorFormatter and straight to the
        // presenter.
        return ZenreRixRootPresenter(
            origin = fragment.args.origin,
            zenreRixProvider = zenreRix,
            surgePricingProvider = surgePricing,
            authProvider = auth,
            formReferenceHolder = formReference,
            errorFormatter = ZenreRixErrorFormatter(strings),
            strings = strings,
            initialOrderFormType = fragment.args.orderFormType,
            initialVehicleTypeId = fragment.args.vehicleTypeId,
            initialPromoCode = fragment.args.promocode,
            currencyFormatUtils = currencyFormat,
            orderProvider = orders,
            daltaTraFormDisplayControl = daltaTra,
            appConfigProvider = appConfig,
            regionsProvider = regions,
            advertisingInfoProvider = advertisingInfo
        )
    }
}
