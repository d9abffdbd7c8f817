package app.di

import account.AccountProvider
import analytics.AnalyticsTracker
import app.geocode.GeocodeResultMapper
import app.injection.AppComponent
import com.talledor.base.jsonstorage.KeyValueStorage
import com.zenberel.delivery.client.db.UserDatabase
import com.zenberel.delivery.client.login_ui.person.PersonPresenterProvider
import com.zenberel.delivery.client.profile_ui.account_delete.AccountDeleteModule
import com.zenberel.delivery.client.ui.recipient_point_detail.flow.TipsPresenterProvider
import com.zenberel.delivery.client.ui.recipient_point_detail.map.MapModule
import com.zenberel.delivery.client.ui.recipient_point_detail.map.MapPresenterProvider
import com.zenberel.delivery.client.ui.splash.StartScreenFactory
import com.zenberel.delivery.client.ui.statistics.StatisticsFragment
import com.zenberel.delivery.client.ui.test_utils.list.TestUtilsListFragment
import dagger.android.AndroidInjector
import javax.inject.Provider
import dependencies.ResourceFactory
import features.FeatureToggles
import geo.LocationService
import helpers.SharedHelpers
import io.reactivex.Single
import io.reactivex.SingleSource
import io.reactivex.SingleTransformer
import logging.LogRepository
import maintenance.MaintenanceInteractor
import modules.ModuleFactory
import network.ApiClient
import notifications.NotificationCenter
import orders.OrderRepository
import payments.PaymentRepository
import preferences.AppPreferences
import ru.mibetec.base.model.network.error.ApiErrorType
import ru.mibetec.client.ui.cloudtips.CloudTipsFragment
import ru.mibetec.client.ui.onboarding.OnboardingRouter
import ru.mibetec.client.ui.top_up.amount.TopUpAmountModule
import ru.mibetec.model.order_notification.OrderNotificationFragment
import ru.mibetec.model.remoteconfig.FirebaseConfigProviderContract
import settings.SettingsRepository

/**
 * Several small implementations merged into one class; [kind] selects which one an instance serves,
 * while [holder] and [delegate] carry that implementation's state: 17 maps the device geocoder's
 * result, 19 holds a native library's APK entry, and 4 to 7 inject fragments.
 */
class DispatchingAdapter : AndroidInjector<Any>, SingleTransformer<Any, Any> {
    /**
     * Fixed per instance. inject picks a branch from it, and every other member assumes holder and
     * delegate hold the types its casts expect.
     */
    val kind: Int
    var holder: Any? = null
    var delegate: Any? = null

    constructor(kind: Int) {
        this.kind = kind
    }

    /** Kind 17: the device geocoder's result or failure, as GeocodeResultMapper maps them. */
    val notFoundErrorType: ApiErrorType get() = holder as ApiErrorType

    val networkErrorType: ApiErrorType get() = delegate as ApiErrorType

    override fun apply(upstream: Single<Any>): SingleSource<Any> {
        val toResult = GeocodeResultMapper(0, this)
        val toError = GeocodeResultMapper(1, this)
        @Suppress("UNCHECKED_CAST")
        return upstream.map { toResult(it) as Any }.onErrorResumeNext { error: Throwable -> toError(error) as Single<Any> }
    }

    override fun inject(target: Any) {
        when (kind) {
            // Kinds 4, 5 and 6 come from the constructors below, with the component in holder and
            // the presenter provider in delegate. The default branch expects those two the other
            // way round.
            4 -> {
                val fragment = target as CloudTipsFragment
                fragment.component = (holder as AppComponent).createViewInjectorMap()
                fragment.presenterProvider = delegate as Provider<*>
            }
            5 -> {
                val fragment = target as OrderNotificationFragment
                fragment.component = (holder as AppComponent).createViewInjectorMap()
                fragment.presenterProvider = delegate as Provider<*>
            }
            6 -> {
                val fragment = target as StatisticsFragment
                fragment.component = (holder as AppComponent).createViewInjectorMap()
                fragment.presenterProvider = delegate as Provider<*>
            }
            else -> {
                val fragment = target as TestUtilsListFragment
                val component = delegate as AppComponent
                fragment.injector = component.androidInjector()
                fragment.accountProvider = component.accountSource.get() as AccountProvider
                fragment.settingsRepository = component.settingsSource.get() as SettingsRepository
                fragment.apiClient = component.apiClientSource.get() as ApiClient
                fragment.firebaseConfigProvider = component.firebaseConfigSource.get() as FirebaseConfigProviderContract
                fragment.analyticsTracker = component.analyticsSource.get() as AnalyticsTracker
                fragment.appPreferences = component.appPreferences() as AppPreferences
                component.applicationContext()
                component.locationSource.get() as LocationService
                fragment.orderRepository = component.orderSource.get() as OrderRepository
                fragment.paymentRepository = component.paymentSource.get() as PaymentRepository
                fragment.notificationCenter = component.notificationSource.get() as NotificationCenter
                fragment.logRepository = component.logSource.get() as LogRepository
                val database = component.userDatabaseSource.get() as UserDatabase
                SharedHelpers.requireProvided(database.getWrapper())
                fragment.featureToggles = component.featureTogglesSource.get() as FeatureToggles
                fragment.maintenanceInteractor = component.maintenanceSource.get() as MaintenanceInteractor
                component.keyValueStorageSource.get() as KeyValueStorage
                fragment.onboardingRouter = component.onboardingSource.get() as OnboardingRouter
                val listFragment = holder as TestUtilsListFragment
                SharedHelpers.requireProvided(listFragment)
                fragment.startScreen = StartScreenFactory.create(
                    listFragment,
                    component.accountSource.get() as AccountProvider,
                    component.keyValueStorageSource.get() as KeyValueStorage
                )
            }
        }
    }

    /**
     * The argument order differs between constructors: this one takes holder before delegate, and
     * the next two take delegate first.
     */
    constructor(kind: Int, holder: Any?, delegate: Any?) {
        this.kind = kind
        this.delegate = delegate
        this.holder = holder
    }

    constructor(delegate: Any?, kind: Int) {
        this.kind = kind
        this.delegate = delegate
    }

    constructor(delegate: Any?, kind: Int, holder: Any?, aux: Boolean) {
        this.kind = kind
        this.delegate = delegate
        this.holder = holder
    }

    constructor(noLocationError: ApiErrorType, ioError: ApiErrorType) {
        this.kind = 17
        this.holder = noLocationError
        this.delegate = ioError
    }

    constructor(component: AppComponent, module: MapModule, fragment: StatisticsFragment) {
        this.kind = 6
        this.holder = component
        // The fragment is wrapped as an instance provider so the presenter provider can hand it to
        // the presenter it builds.
        val fragmentInstance = InstanceProvider.of(fragment)
        val apiClientSource = component.apiClientSource
        val applicationInstance = component.applicationInstance
        val configurationSource = component.configurationSource
        val resourceFactory = ResourceFactory(apiClientSource, applicationInstance, configurationSource, 3)
        val mapSettingsSource = component.mapSettingsSource
        val routeSource = component.routeSource
        val currentLocationSource = component.currentLocationSource
        val locationSource = component.locationSource
        this.delegate = MapPresenterProvider(
            module,
            fragmentInstance,
            mapSettingsSource,
            routeSource,
            currentLocationSource,
            locationSource,
            resourceFactory
        )
    }

    constructor(component: AppComponent, module: TopUpAmountModule, fragment: OrderNotificationFragment) {
        this.kind = 5
        this.holder = component
        val fragmentInstance = InstanceProvider.of(fragment)
        val moduleFactory = ModuleFactory(module, fragmentInstance, 4)
        val apiClientSource = component.apiClientSource
        val applicationInstance = component.applicationInstance
        val configurationSource = component.configurationSource
        val resourceFactory = ResourceFactory(apiClientSource, applicationInstance, configurationSource, 3)
        val personDataSource = component.personDataSource
        val currentLocationSource = component.currentLocationSource
        val profileFactory = component.profileFactory
        this.delegate = PersonPresenterProvider(
            module,
            fragmentInstance,
            moduleFactory,
            resourceFactory,
            personDataSource,
            currentLocationSource,
            profileFactory
        )
    }

    constructor(component: AppComponent, module: AccountDeleteModule, fragment: CloudTipsFragment) {
        this.kind = 4
        this.holder = component
        val fragmentInstance = InstanceProvider.of(fragment)
        val tipsSource = component.tipsSource
        val accountSource = component.accountSource
        val resourceFactory = component.resourceFactory
        this.delegate = TipsPresenterProvider(module, tipsSource, fragmentInstance, accountSource, resourceFactory)
    }
}
