/*
 * Builds one of two flow presenters on request. The constructor taking a DetailOrderMapFlowModule
 * sets stateIndex to 0, and get() then returns a DetailOrderMapFlowPresenter; the constructor
 * taking an OrdersListFlowModule sets it to 1, and get() returns an OrdersListFlowPresenter. Each
 * get() call asks every stored provider for a value and casts it to the type that branch needs, so
 * a wrong binding fails with ClassCastException only when get() runs. For the map presenter, get()
 * also looks up a DetailOrderMapNavigator coordinator by climbing the fragment's parents, and
 * wraps storage and vehicle types in PopupShownStorage and VehicleIconResolver.
 */
package com.zenberel.delivery.client.ui.orders.details.map

import androidx.fragment.app.Fragment
import auth.AuthProvider
import com.talledor.base.jsonstorage.KeyValueStorage
import com.zenberel.delivery.client.ui.recipient_point_detail.map.OrdersListFlowModule
import app.zenrerix.ZenreRixProvider
import appconfig.AppConfigProvider
import dagger.internal.Factory
import dagger.internal.Provider
import ru.mibetec.base.formatter.date.DateFormatter
import app.di.ServiceFactory as InstanceHolder
import app.localization.Strings
import maintenance.MaintenanceProvider
import modules.DetailOrderMapFlowModule
import modules.ScreenFactoryProvider
import phone.PhoneFormatProvider
import regions.RegionsProvider
import ru.mibetec.base.ui.base.BaseMoxyFlowFragment
import ru.mibetec.base.ui.base.PresenterHolder
import ru.mibetec.base.ui.base.ViewModelHolder
import ru.mibetec.client.ui.orders_list.flow.OrdersListFlowFragment
import ru.mibetec.client.ui.orders_list.flow.OrdersListFlowPresenter
import ru.mibetec.model.order.OrdersRepository
import ru.mibetec.model.remoteconfig.FirebaseConfigProviderContract
import screens.ScreenFactory
import texts.StringsFactory
import timekeeping.ClockProvider
import vehicletypes.VehicleTypesSource as VehicleTypesProvider

class PresenterFactory : Factory<Any> {

    /**
     * Only the constructors set this, to 0 or 1, and get() takes its branch from it.
     */
    private val stateIndex: Int
    private val fragmentProvider: InstanceHolder
    /**
     * These fields are loosely typed and are cast in get(), so what each one holds depends on
     * which constructor ran.
     */
    private val screenFactoryProvider: Provider<*>
    private val orderProvider: Provider<*>
    private val regionsProvider: Provider<*>
    private val vehicleTypesProvider: Provider<*>
    private val stringsProvider: StringsFactory
    private val clockProvider: Provider<*>
    private val dateFormatterProvider: Provider<*>
    private val storageProvider: Provider<*>
    private val appConfigProvider: Provider<*>

    /**
     * Detail-order map variant; the module argument only picks this overload and is not stored.
     */
    constructor(
        module: DetailOrderMapFlowModule,
        fragmentProvider: InstanceHolder,
        screenFactoryProvider: ScreenFactoryProvider,
        orderProvider: Provider<*>,
        regionsProvider: Provider<*>,
        vehicleTypesProvider: Provider<*>,
        stringsProvider: StringsFactory,
        clockProvider: InstanceHolder,
        dateFormatterProvider: Provider<*>,
        storageProvider: Provider<*>,
        appConfigProvider: Provider<*>
    ) {
        stateIndex = 0
        this.fragmentProvider = fragmentProvider
        this.screenFactoryProvider = screenFactoryProvider
        this.orderProvider = orderProvider
        this.regionsProvider = regionsProvider
        this.vehicleTypesProvider = vehicleTypesProvider
        this.stringsProvider = stringsProvider
        this.clockProvider = clockProvider
        this.dateFormatterProvider = dateFormatterProvider
        this.storageProvider = storageProvider
        this.appConfigProvider = appConfigProvider
    }

    /**
     * Orders-list variant; stringsProvider comes fourth here, unlike in the other constructor, and
     * the remaining slots are filled in order into the same fields.
     */
    constructor(
        module: OrdersListFlowModule,
        fragmentProvider: InstanceHolder,
        screenFactoryProvider: ScreenFactoryProvider,
        stringsProvider: StringsFactory,
        orderProvider: Provider<*>,
        regionsProvider: Provider<*>,
        vehicleTypesProvider: Provider<*>,
        clockProvider: Provider<*>,
        dateFormatterProvider: Provider<*>,
        storageProvider: Provider<*>,
        appConfigProvider: Provider<*>
    ) {
        stateIndex = 1
        this.fragmentProvider = fragmentProvider
        this.screenFactoryProvider = screenFactoryProvider
        this.stringsProvider = stringsProvider
        this.orderProvider = orderProvider
        this.regionsProvider = regionsProvider
        this.vehicleTypesProvider = vehicleTypesProvider
        this.clockProvider = clockProvider
        this.dateFormatterProvider = dateFormatterProvider
        this.storageProvider = storageProvider
        this.appConfigProvider = appConfigProvider
    }

    override fun get(): Any {
        return when (stateIndex) {
            0 -> {
                val fragment = this.fragmentProvider.instance as DetailOrderMapFlowFragment
                val screenFactoryContract = this.screenFactoryProvider.get() as MapScreenFactoryContract
                val orderProvider = this.orderProvider.get() as OrdersRepository
                val regionsProvider = this.regionsProvider.get() as RegionsProvider
                val vehicleTypesProvider = this.vehicleTypesProvider.get() as VehicleTypesProvider
                val strings = this.stringsProvider.get() as Strings
                val clock = this.clockProvider.get() as ClockProvider
                val dateFormatter = this.dateFormatterProvider.get() as DateFormatter
                val storage = this.storageProvider.get() as KeyValueStorage
                val appConfigProvider = this.appConfigProvider.get() as AppConfigProvider
                // The presenter navigates with the router of this fragment's own inner navigation.
                val router = fragment.getInnerNavigation().router

                // Walk up the parent fragments until one of them (or its presenter) is the coordinator,
                // falling back to the activity
                var parentFragment: Fragment? = fragment.parentFragment
                // candidate is a parent fragment on each pass until it is replaced by the
                // navigator that was found or by the activity.
                var candidate: Any? = parentFragment
                while (true) {
                    // The parent chain is used up, so the activity is the last resort; if the
                    // activity is not a DetailOrderMapNavigator, presenter creation throws
                    // IllegalStateException.
                    if (candidate == null) {
                        candidate = fragment.activity as? DetailOrderMapNavigator
                            ?: throw IllegalStateException(
                                "Fragment ${DetailOrderMapFlowFragment::class.java.simpleName} has no parent coordinator of " +
                                    "${DetailOrderMapNavigator::class.simpleName}"
                            )
                        break
                    }
                    // The parent's presenter or view model is checked before the parent itself, so
                    // a navigator presenter wins over a fragment that also implements the
                    // interface; createPresenter() is called on every PresenterHolder that is
                    // visited.
                    val presenter: Any? = (candidate as? PresenterHolder)?.createPresenter()
                        ?: (candidate as? ViewModelHolder)?.getViewModel()
                    if (presenter is DetailOrderMapNavigator) {
                        candidate = presenter
                        break
                    }
                    if (candidate is DetailOrderMapNavigator) {
                        break
                    }
                    // Step one level up: a map fragment nested in A, which is nested in B, checks
                    // A, then B, then the activity.
                    parentFragment = parentFragment?.parentFragment
                    candidate = parentFragment
                }
                // The loop only breaks with a DetailOrderMapNavigator in candidate or throws, so
                // this cast holds.
                val coordinator = candidate as DetailOrderMapNavigator

                // The flag lives in the order_detail_ui scope under a fixed key, so every
                // presenter built here shares one value and it is not kept per order.
                val popupShownStorage = PopupShownStorage(storage.scope("order_detail_ui"))
                // The resolver gets the same vehicle types source that the presenter receives
                // directly.
                val vehicleIconResolver = VehicleIconResolver(vehicleTypesProvider, strings)
                DetailOrderMapFlowPresenter(
                    router,
                    screenFactoryContract,
                    coordinator,
                    orderProvider,
                    regionsProvider,
                    vehicleTypesProvider,
                    strings,
                    popupShownStorage,
                    clock,
                    dateFormatter,
                    appConfigProvider,
                    vehicleIconResolver
                )
            }
            else -> {
                // The cast checks that the fragment is an OrdersListFlowFragment; after that it is
                // only used for its inner router.
                val fragment: BaseMoxyFlowFragment<*> = this.fragmentProvider.instance as OrdersListFlowFragment
                val screenFactory = this.screenFactoryProvider.get() as ScreenFactory
                val strings = this.stringsProvider.get() as Strings
                // Here the fields are reused by position: orderProvider, regionsProvider,
                // vehicleTypesProvider, clockProvider, dateFormatterProvider, storageProvider and
                // appConfigProvider supply, in that order, the maintenance, auth, remote config,
                // app config, ZenreRix, orders and phone format providers.
                val maintenanceProvider = this.orderProvider.get() as MaintenanceProvider
                val authProvider = this.regionsProvider.get() as AuthProvider
                val firebaseConfigProvider = this.vehicleTypesProvider.get() as FirebaseConfigProviderContract
                val appConfigProvider = this.clockProvider.get() as AppConfigProvider
                val zenreRixProvider = this.dateFormatterProvider.get() as ZenreRixProvider
                val orderProvider = this.storageProvider.get() as OrdersRepository
                val phoneFormatProvider = this.appConfigProvider.get() as PhoneFormatProvider
                OrdersListFlowPresenter(
                    fragment.getInnerNavigation().router,
                    strings,
                    screenFactory,
                    authProvider,
                    maintenanceProvider,
                    firebaseConfigProvider,
                    appConfigProvider,
                    zenreRixProvider,
                    orderProvider,
                    phoneFormatProvider
                )
            }
        }
    }
}
