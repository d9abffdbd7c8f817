/*
 * Builds one of three presenters behind a Dagger Factory<Any>: a DetailOrderFlowPresenter, an
 * OrdersPagePresenter or a ProfilePresenter, chosen by which constructor created the factory. Each
 * constructor fixes kind and fills the same nine provider slots, and get() casts each slot's
 * product to the type that kind expects, so callers must pass providers in the order get() reads
 * them. The detail-flow and orders-page kinds take their fragment from an InstanceProvider's
 * instance and read its arguments. The orders-page kind also finds its OrderListActions
 * coordinator by walking parent fragments up to the activity. Each get() call resolves the
 * providers again and returns a new presenter.
 */
package com.zenberel.delivery.client.ui.orders.details.flow

import android.content.Context
import android.os.Build
import androidx.fragment.app.Fragment
import appconfig.AppConfigProvider
import badge.UnreadBadgeDecorator
import auth.AuthProvider
import com.zenberel.delivery.client.ui.about.DateTimeAdapter
import com.zenberel.delivery.client.ui.profile.authorized.ProfilePresenter
import com.zenberel.delivery.client.ui.recipient_point_detail.map.DetailRecipientPointMapSession
import app.zenrerix.ZenreRixProvider
import dagger.internal.Factory
import dagger.internal.Provider
import ru.mibetec.base.formatter.date.DateFormatter
import ru.mibetec.model.holiday.HolidayProvider
import app.di.ServiceFactory as InstanceProvider
import app.localization.Strings
import maintenance.MaintenanceProvider
import money.format.MoneyFormatter
import app.ui.dispatch.ActivityModule as OrderFlowModule
import orderflow.ScreenFactoryProvider
import ru.mibetec.model.paymentmethod.PaymentMethodProvider
import app.ui.mapping.PermissionProvider
import phone.PhoneFormat
import app.di.factory.ServiceProviderFactory as SimpleProvider
import app.tracking.RegionRepository
import ru.mibetec.base.ui.base.BaseFlowDialogFragment
import ru.mibetec.base.ui.base.BasePresenterFragment
import ru.mibetec.client.ui.orders_list.page.OrderPageListener
import ru.mibetec.client.ui.orders_list.page.OrderPageType
import ru.mibetec.client.ui.orders_list.page.order.OrderListActions
import ru.mibetec.client.ui.orders_list.page.order.OrdersPageFragment
import ru.mibetec.client.ui.orders_list.page.order.OrdersPagePresenter
import ru.mibetec.model.order.OrderListener
import app.tips.TipsPopupsControl
import app.alvovik.WhiteLabelProvider

/**
 * The result is untyped, so whoever calls get() must cast it to the presenter the chosen
 * constructor produces.
 */
internal class OrderFlowProviderFactory : Factory<Any> {

    // Selects what get() builds: 0 - detail order flow presenter, 1 - orders page presenter,
    // anything else - profile presenter. The provider slots are shared between these kinds.
    private val kind: Int
    /**
     * Slot names describe their contents only for kind 0; kinds 1 and 2 put other providers in
     * these slots, as the casts in get() show.
     */
    private val fragmentProvider: Provider<*>
    private val screenFactoryProvider: Provider<*>
    private val maintenanceProvider: Provider<*>
    private val zenreRixProvider: Provider<*>
    private val orderProvider: Provider<*>
    private val stringsProvider: Provider<*>
    private val appConfigProvider: Provider<*>
    private val whitelabelProvider: Provider<*>
    private val permissionProvider: Provider<*>

    /**
     * Kind 0: every slot holds the provider its name suggests, and fragmentProvider must be an
     * InstanceProvider whose instance is a DetailOrderFlowFragment, otherwise get() throws
     * ClassCastException.
     */
    constructor(
        module: OrderFlowModule,
        fragmentProvider: InstanceProvider,
        screenFactoryProvider: ScreenFactoryProvider,
        maintenanceProvider: Provider<*>,
        zenreRixProvider: Provider<*>,
        orderProvider: Provider<*>,
        stringsProvider: SimpleProvider,
        appConfigProvider: Provider<*>,
        whitelabelProvider: Provider<*>,
        permissionProvider: Provider<*>
    ) {
        kind = 0
        this.fragmentProvider = fragmentProvider
        this.screenFactoryProvider = screenFactoryProvider
        this.maintenanceProvider = maintenanceProvider
        this.zenreRixProvider = zenreRixProvider
        this.orderProvider = orderProvider
        this.stringsProvider = stringsProvider
        this.appConfigProvider = appConfigProvider
        this.whitelabelProvider = whitelabelProvider
        this.permissionProvider = permissionProvider
    }

    /**
     * Kind 1: slots are reused out of name order. get() reads screenFactoryProvider as
     * AppConfigProvider, maintenanceProvider as OrderListener and zenreRixProvider as
     * DateFormatter. fragmentProvider must be an InstanceProvider holding an OrdersPageFragment.
     */
    constructor(
        module: DetailRecipientPointMapSession,
        screenFactoryProvider: Provider<*>,
        maintenanceProvider: Provider<*>,
        stringsProvider: SimpleProvider,
        fragmentProvider: InstanceProvider,
        zenreRixProvider: Provider<*>,
        orderProvider: Provider<*>,
        appConfigProvider: Provider<*>,
        whitelabelProvider: Provider<*>,
        permissionProvider: Provider<*>
    ) {
        kind = 1
        // Slots are still assigned by name here, so the reuse described above comes only from
        // which provider the caller passes in each position.
        this.screenFactoryProvider = screenFactoryProvider
        this.maintenanceProvider = maintenanceProvider
        this.stringsProvider = stringsProvider
        this.fragmentProvider = fragmentProvider
        this.zenreRixProvider = zenreRixProvider
        this.orderProvider = orderProvider
        this.appConfigProvider = appConfigProvider
        this.whitelabelProvider = whitelabelProvider
        this.permissionProvider = permissionProvider
    }

    /**
     * Kind 2: get() reads screenFactoryProvider as AppConfigProvider, maintenanceProvider as
     * RegionRepository, zenreRixProvider as PhoneFormat, orderProvider as AuthProvider,
     * appConfigProvider as Strings, whitelabelProvider as Context, permissionProvider as
     * MoneyFormatter, fragmentProvider as WhiteLabelProvider and stringsProvider as
     * PaymentMethodProvider, every one through get(), even those typed as SimpleProvider or
     * InstanceProvider.
     */
    constructor(
        module: DateTimeAdapter,
        screenFactoryProvider: Provider<*>,
        maintenanceProvider: Provider<*>,
        zenreRixProvider: Provider<*>,
        orderProvider: Provider<*>,
        appConfigProvider: SimpleProvider,
        whitelabelProvider: InstanceProvider,
        permissionProvider: Provider<*>,
        fragmentProvider: Provider<*>,
        stringsProvider: Provider<*>
    ) {
        kind = 2
        this.screenFactoryProvider = screenFactoryProvider
        this.maintenanceProvider = maintenanceProvider
        this.zenreRixProvider = zenreRixProvider
        this.orderProvider = orderProvider
        this.appConfigProvider = appConfigProvider
        this.whitelabelProvider = whitelabelProvider
        this.permissionProvider = permissionProvider
        this.fragmentProvider = fragmentProvider
        this.stringsProvider = stringsProvider
    }

    /**
     * Every branch resolves its providers anew and constructs a fresh presenter; a provider whose
     * product is not the cast type makes the call throw ClassCastException.
     */
    override fun get(): Any {
        return when (kind) {
            0 -> {
                // Read from the InstanceProvider's instance, not get(). The fragment supplies the
                // router, the order id and the two flags of its arguments.
                val fragment = (fragmentProvider as InstanceProvider).instance as DetailOrderFlowFragment
                val screenFactory = screenFactoryProvider.get() as ScreenFactory
                val maintenance = maintenanceProvider.get() as MaintenanceProvider
                val zenreRix = zenreRixProvider.get() as ZenreRixProvider
                val orders = orderProvider.get() as OrderListener
                val strings = stringsProvider.get() as Strings
                val appConfig = appConfigProvider.get() as AppConfigProvider
                val whiteLabel = whitelabelProvider.get() as WhiteLabelProvider
                val permissions = permissionProvider.get() as PermissionProvider
                // The order id and both flags are read from the fragment's args at the moment
                // get() runs, so the fragment's arguments must already be set when the presenter
                // is requested.
                DetailOrderFlowPresenter(
                    innerRouter = fragment.provideComponent().router,
                    screenFactory = screenFactory,
                    orderProvider = orders,
                    maintenanceProviderContract = maintenance,
                    zenreRixProvider = zenreRix,
                    orderId = fragment.args.orderId,
                    popupsAllowed = fragment.args.popupsAllowed,
                    toMessages = fragment.args.shouldOpenMessages,
                    strings = strings,
                    appConfigProvider = appConfig,
                    whiteLabelProvider = whiteLabel,
                    permissionProvider = permissions
                )
            }
            1 -> {
                // Casts follow the kind 1 slot mapping, not the field names; for example
                // orderProvider yields the MoneyFormatter and permissionProvider the
                // HolidayProvider.
                val appConfig = screenFactoryProvider.get() as AppConfigProvider
                val orders = maintenanceProvider.get() as OrderListener
                val strings = stringsProvider.get() as Strings
                val fragment: Fragment = (fragmentProvider as InstanceProvider).instance as OrdersPageFragment
                val dateFormatter = zenreRixProvider.get() as DateFormatter
                val currencyFormatUtils = orderProvider.get() as MoneyFormatter
                val regions = appConfigProvider.get() as RegionRepository
                val tipsPopupsControl = whitelabelProvider.get() as TipsPopupsControl
                val holidays = permissionProvider.get() as HolidayProvider

                // Walks up the fragment hierarchy looking for the coordinator (a presenter or the
                // fragment itself), falling back to the activity
                var parent = fragment.parentFragment
                var coordinator: Any? = null
                // At each ancestor the presenter is checked before the fragment itself, so a
                // parent whose createPresenter() returns an OrderListActions wins even if that
                // fragment also implements it.
                while (true) {
                    if (parent == null) {
                        // Reached only once every ancestor has failed; an activity that is not an
                        // OrderListActions ends the build with IllegalStateException.
                        coordinator = fragment.activity as? OrderListActions
                            ?: throw IllegalStateException(
                                "Fragment ${OrdersPageFragment::class.java.simpleName} has no parent coordinator of " +
                                    "${OrderListActions::class.simpleName}"
                            )
                        break
                    }
                    // Only BasePresenterFragment and BaseFlowDialogFragment parents are asked for
                    // a presenter; any other fragment gives null here and is tested only by its
                    // own type.
                    val presenter = (parent as? BasePresenterFragment<*>)?.createPresenter()
                        ?: (parent as? BaseFlowDialogFragment<*>)?.createPresenter()
                    if (presenter is OrderListActions) {
                        coordinator = presenter
                        break
                    }
                    if (parent is OrderListActions) {
                        coordinator = parent
                        break
                    }
                    parent = parent.parentFragment
                }
                // Every exit from the loop above either sets coordinator to an OrderListActions or
                // throws, so this cast cannot fail.
                val orderListActions = coordinator as OrderListActions

                val arguments = fragment.requireArguments()
                // On API 33 and later the typed getSerializable overload is used; older versions
                // use the untyped one with a safe cast, so a value of another type becomes null,
                // and a missing or null pageType throws IllegalStateException either way.
                val pageType = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    arguments.getSerializable("pageType", OrderPageType::class.java)
                } else {
                    arguments.getSerializable("pageType") as? OrderPageType
                } ?: throw IllegalStateException("argument pageType should exist")
                // Unlike the coordinator search, the listener must be the direct parent fragment;
                // a missing parent or one that is not an OrderPageListener makes this cast throw.
                val pageListener = fragment.parentFragment as OrderPageListener
                // Arguments are positional, so their order must match OrdersPagePresenter's
                // constructor.
                OrdersPagePresenter(
                    orderListActions,
                    appConfig,
                    orders,
                    strings,
                    pageType,
                    pageListener,
                    dateFormatter,
                    currencyFormatUtils,
                    tipsPopupsControl,
                    regions,
                    holidays
                )
            }
            else -> {
                val appConfig = screenFactoryProvider.get() as AppConfigProvider
                val regions = maintenanceProvider.get() as RegionRepository
                val phoneFormat = zenreRixProvider.get() as PhoneFormat
                val auth = orderProvider.get() as AuthProvider
                val strings = appConfigProvider.get() as Strings
                val context = whitelabelProvider.get() as Context
                val currencyFormatUtils = permissionProvider.get() as MoneyFormatter
                // The two slots filled last by the kind 2 constructor supply the
                // WhiteLabelProvider and the PaymentMethodProvider here.
                val whiteLabel = fragmentProvider.get() as WhiteLabelProvider
                val paymentMethods = stringsProvider.get() as PaymentMethodProvider
                // The UnreadBadgeDecorator is not injected; a new one is built from the resolved
                // Context on each call.
                ProfilePresenter(
                    appConfig,
                    regions,
                    phoneFormat,
                    auth,
                    strings,
                    UnreadBadgeDecorator(context),
                    currencyFormatUtils,
                    whiteLabel,
                    paymentMethods
                )
            }
        }
    }
}
