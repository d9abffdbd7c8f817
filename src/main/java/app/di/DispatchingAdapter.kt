package app.di

import app.actions.EntityInsertBinder
import app.geocode.GeocodeResultMapper
import app.injection.AppComponent
import app.injection.MembersInjector
import app.network.DependencyFactory
import app.translations.TranslationsProvider
import app.tracking.Tracker
import auth.AuthProvider
import com.zenberel.delivery.client.profile_ui.account_delete.MiscUtils
import com.zenberel.delivery.client.ui.recipient_point_detail.flow.DetailRecipientPointPresenterFactory
import com.zenberel.delivery.client.ui.recipient_point_detail.map.DetailRecipientPointMapSession
import com.zenberel.delivery.client.ui.recipient_point_detail.map.RecipientPointPresenterFactory
import com.zenberel.delivery.client.ui.statistics.StatisticsFragment
import com.zenberel.delivery.client.ui.test_utils.list.TestUtilsListFragment
import dagger.android.AndroidInjector
import dagger.internal.DoubleCheck
import ru.mibetec.model.holiday.HolidayProvider
import io.jaldafen.android.data.db.CarrotSdkDB_Impl
import io.reactivex.Single
import io.reactivex.SingleSource
import io.reactivex.SingleTransformer
import ru.mibetec.base.model.network.error.ApiErrorType
import ru.mibetec.client.ui.cloudtips.CloudTipsFragment
import ru.mibetec.client.ui.onboarding.OnboardingPreferences
import ru.mibetec.client.ui.top_up.amount.TopUpAmountSession
import ru.mibetec.model.order_notification.DeferredFactory
import ru.mibetec.model.order_notification.OrderNotificationFragment
import ru.mibetec.model.remoteconfig.FirebaseConfigProviderContract

/**
 * Several small implementations merged into one class; [kind] selects which one an instance serves,
 * while [holder] and [delegate] carry that implementation's state.
 */
class DispatchingAdapter : MembersInjector<Any>, SingleTransformer<Any, Any> {
    /**
     * Fixed per instance. inject switches on it, and every other method assumes holder and
     * delegate hold the types its casts expect.
     */
    val kind: Int
    var holder: Any? = null
    var delegate: Any? = null

    constructor(kind: Int) {
        this.kind = kind
    }

    /** Kind 1's insert binder, which the action dispatcher writes entity lists through. */
    val insertAdapter: Any? get() = delegate

    /** Kind 17's error types: no match for the query, and the network failure. */
    val notFoundErrorType: ApiErrorType get() = holder as ApiErrorType
    val networkErrorType: ApiErrorType get() = delegate as ApiErrorType

    override fun apply(upstream: Single<Any>): SingleSource<Any> {
        val mapper = GeocodeResultMapper(0, this)
        val resumer = GeocodeResultMapper(1, this)
        @Suppress("UNCHECKED_CAST")
        return upstream.map { mapper.invoke(it) as Any }.onErrorResumeNext { resumer.invoke(it) as Single<Any> }
    }

    override fun inject(target: Any) {
        when (kind) {
            // Kinds 4, 5 and 6 come from the constructors below, with the component in holder and
            // the presenter provider in delegate. The default branch expects the component in
            // delegate and the fragment in holder.
            4 -> {
                val fragment = target as CloudTipsFragment
                fragment.component = (holder as AppComponent).createViewInjectorMap()
                fragment.presenterProvider = delegate as dagger.internal.Provider<*>
            }
            5 -> {
                val fragment = target as OrderNotificationFragment
                fragment.injector = (holder as AppComponent).createViewInjectorMap()
                fragment.viewModelProvider = delegate as dagger.internal.Provider<*>
            }
            6 -> {
                val fragment = target as StatisticsFragment
                fragment.injector = (holder as AppComponent).createViewInjectorMap()
                fragment.viewModelProvider = delegate as dagger.internal.Provider<*>
            }
            else -> {
                val fragment = target as TestUtilsListFragment
                val component = delegate as AppComponent
                fragment.injector = component.createViewInjectorMap()
                fragment.authRepository = component.accountProvider.get() as AuthProvider
                fragment.translationsProvider = component.translationsProvider.get() as TranslationsProvider
                fragment.firebaseConfig = component.firebaseConfigProvider.get() as FirebaseConfigProviderContract
                fragment.analytics = component.syncManagerProvider.get() as Tracker
                fragment.holidayProvider = component.holidayRepositoryProvider.get() as HolidayProvider
                fragment.onboardingPreferences = component.onboardingPreferencesProvider.get() as OnboardingPreferences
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

    constructor(db: CarrotSdkDB_Impl) {
        this.kind = 1
        this.holder = db
        // The Room-generated database is kept in holder and an insert binder in delegate.
        this.delegate = EntityInsertBinder(0)
    }

    constructor(noLocationError: ApiErrorType, ioError: ApiErrorType) {
        this.kind = 17
        this.holder = noLocationError
        this.delegate = ioError
    }

    constructor(component: AppComponent, module: DetailRecipientPointMapSession, fragment: StatisticsFragment) {
        this.kind = 6
        this.holder = component
        // The fragment rides in the factory's module holder, so the view model it builds is
        // bound to this fragment.
        this.delegate = DoubleCheck.provider(
            RecipientPointPresenterFactory(
                module,
                ServiceFactory.create(fragment),
                component.statisticsProvider,
                component.currencyFormatProvider,
                component.bonusProvider,
                component.regionProvider,
                ServiceFactory.create(component.createStrings())
            )
        )
    }

    constructor(component: AppComponent, module: TopUpAmountSession, fragment: OrderNotificationFragment) {
        this.kind = 5
        this.holder = component
        // The view model is built on the first get(), from the providers read at that moment.
        this.delegate = DoubleCheck.provider(dagger.internal.Provider {
            DeferredFactory(
                fragment,
                DependencyFactory(module, ServiceFactory.create(fragment), 4).get(),
                component.createStrings(),
                component.orderNotificationProvider.get(),
                component.bonusProvider.get(),
                component.linkHandlerProvider.get(),
                0
            ).invoke()
        })
    }

    constructor(component: AppComponent, module: MiscUtils, fragment: CloudTipsFragment) {
        this.kind = 4
        this.holder = component
        this.delegate = DoubleCheck.provider(
            DetailRecipientPointPresenterFactory(
                module,
                component.accountDeletionProvider,
                ServiceFactory.create(fragment),
                component.appConfigProvider,
                component.stringsFactory
            )
        )
    }
}
