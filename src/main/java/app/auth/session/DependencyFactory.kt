/*
 * Builds one of three objects on each get() call, chosen by the constructor: an AuthRepository
 * (kind 0), a PaymentMethodsPresenter (kind 1) or a ZenreRixPromoCodePresenter (kind 2). Every
 * constructor fills the same fields, but the six Provider fields are slots whose meaning depends
 * on kind. Their names fit only kind 0, and get() reads them by position and casts each result to
 * the type that kind expects. Constructor and get() must agree on that positional mapping, because
 * a mismatch shows up only as a ClassCastException inside get().
 */
package app.auth.session

import app.bankcard.BankCardProvider
import app.compose.order.RemoteSyncCache
import app.core.time.Clock2
import app.di.ServiceFactory
import app.di.factory.ServiceProviderFactory
import app.editparams.UserDao
import ru.mibetec.base.formatter.date.DateFormatter
import constants.ConstantTag
import app.localization.Strings
import app.data.db.AppDatabase
import app.providers.ModuleProviderFactory
import core.CoreModule as SessionModule
import app.session.SessionProvider
import auth.AuthProvider
import com.zenberel.delivery.client.payment_method_ui.shared.PaymentMethodsFragment
import com.zenberel.delivery.client.payment_method_ui.shared.PaymentMethodsPresenter
import com.zenberel.delivery.client.ui.orders.compose.blocks.promo_code.ZenreRixPromoCodeFragment
import com.zenberel.delivery.client.ui.orders.compose.blocks.promo_code.ZenreRixPromoCodePresenter
import com.zenberel.delivery.client.ui.orders.compose.blocks.promo_code.PromoCodeViewComponent
import dagger.internal.Factory
import dagger.internal.Provider
import ru.mibetec.model.compose_order.local.ZenreRixForm
import money.format.MoneyFormatter
import network.ApiServiceFactory
import profile.StringsHolder
import ru.mibetec.base.model.network.global_error_handler.GlobalApiErrorHandlerContract
import ru.mibetec.client.model.auth.remote.AuthApi
import ru.mibetec.model.remoteconfig.FirebaseConfigProviderContract
import app.timezone.TimeZoneProvider

// The constructor used decides the kind, and with it what each field holds and what get() builds.
class DependencyFactory : Factory<Any> {
    /**
     * Set only by the constructors, to 0, 1 or 2. get() handles 0 and 1 explicitly and sends every
     * other value to the kind 2 branch.
     */
    @JvmField val kind: Int
    /**
     * Typed Any because it holds a Provider in kind 0, a ServiceFactory in kind 1 and the module itself
     * in kind 2.
     */
    @JvmField val userDaoProvider: Any
    /**
     * This field and the next five form the slots, in this order. Kind 0 reads ApiServiceFactory,
     * AppDatabase, StringsHolder, SessionProvider, GlobalApiErrorHandlerContract and Clock2. Kind
     * 1 reads Strings, BankCardProvider, TimeZoneProvider, DateFormatter, AuthProvider and
     * MoneyFormatter. Kind 2 reads ZenreRixForm, Strings, ZenreRixPromoCodeFragment,
     * MoneyFormatter, AuthProvider and FirebaseConfigProviderContract.
     */
    @JvmField val apiServiceFactory: Provider<*>
    @JvmField val appDatabaseProvider: Provider<*>
    @JvmField val stringsProvider: Provider<*>
    @JvmField val sessionProvider: Provider<*>
    @JvmField val globalErrorHandlerProvider: Provider<*>
    @JvmField val clockProvider: Provider<*>

    /**
     * Kind 2 constructor. The ServiceProviderFactory and ServiceFactory arguments are stored in
     * Provider<*> fields, so they must be Provider subtypes, and get() calls get() on them like
     * any other slot.
     */
    constructor(module: PromoCodeViewComponent, apiServiceFactory: Provider<*>, appDatabaseProvider: ServiceProviderFactory, stringsProvider: ServiceFactory, sessionProvider: Provider<*>, globalErrorHandlerProvider: Provider<*>, clockProvider: Provider<*>) {
        kind = 2
        userDaoProvider = module
        this.apiServiceFactory = apiServiceFactory
        this.appDatabaseProvider = appDatabaseProvider
        this.stringsProvider = stringsProvider
        this.sessionProvider = sessionProvider
        this.globalErrorHandlerProvider = globalErrorHandlerProvider
        this.clockProvider = clockProvider
    }

    /**
     * No result is cached. Every call resolves each provider the kind needs and builds a new
     * object, so any scoping depends on the providers themselves.
     */
    override fun get(): Any {
        when (kind) {
            0 -> {
                val auth = apiServiceFactory.get() as ApiServiceFactory
                val db = appDatabaseProvider.get() as AppDatabase
                val strings = stringsProvider.get() as StringsHolder
                val session = sessionProvider.get() as SessionProvider
                val handler = globalErrorHandlerProvider.get() as GlobalApiErrorHandlerContract
                val clock = clockProvider.get() as Clock2
                // In kind 0, userDaoProvider holds a Provider, so its value is resolved the same
                // way as the other slots.
                val userDao = (userDaoProvider as Provider<*>).get() as UserDao
                // A new GsonBuilder is passed on each call. The single AuthApi created here is
                // shared by the repository and its RemoteSyncCache.
                val authApi = ApiServiceFactory.createService(auth, AuthApi::class.java, gsonBuilder = com.google.gson.GsonBuilder()) as AuthApi
                return AuthRepository(authApi, RemoteSyncCache(authApi, userDao, db, clock), strings, session, handler)
            }

            1 -> {
                // Kind 1 reads the fragment through the ServiceFactory's instance. The presenter
                // takes the fragment's mode, payment types, selection, order payment provider and
                // listener as they are at the moment get() runs.
                val fragment = (userDaoProvider as ServiceFactory).instance as PaymentMethodsFragment
                val strings = apiServiceFactory.get() as Strings
                val bankCardProvider = appDatabaseProvider.get() as BankCardProvider
                val timeZoneProvider = stringsProvider.get() as TimeZoneProvider
                val dateFormatter = sessionProvider.get() as DateFormatter
                val authProvider = globalErrorHandlerProvider.get() as AuthProvider
                val moneyFormatter = clockProvider.get() as MoneyFormatter
                return PaymentMethodsPresenter(
                    fragment.mode,
                    fragment.paymentTypes,
                    fragment.selectedPaymentType,
                    fragment.selectedBankCardId,
                    fragment.orderPaymentProvider,
                    bankCardProvider,
                    strings,
                    timeZoneProvider,
                    dateFormatter,
                    authProvider,
                    fragment.listener,
                    moneyFormatter
                )
            }

            else -> {
                val form = apiServiceFactory.get() as ZenreRixForm
                val strings = appDatabaseProvider.get() as Strings
                // In kind 2 the promo-code fragment comes from a provider. Only its composeBlock
                // is passed on, and it is read when get() runs.
                val fragment = stringsProvider.get() as ZenreRixPromoCodeFragment
                val moneyFormatter = sessionProvider.get() as MoneyFormatter
                val authProvider = globalErrorHandlerProvider.get() as AuthProvider
                val contract = clockProvider.get() as FirebaseConfigProviderContract
                return ZenreRixPromoCodePresenter(form, strings, moneyFormatter, fragment.composeBlock, authProvider, contract)
            }
        }
    }

    /**
     * Kind 0 constructor. Unlike the other constructors, the last parameter becomes
     * userDaoProvider rather than the module, and get() resolves it as a Provider to obtain the
     * UserDao.
     */
    constructor(module: SessionModule, apiServiceFactory: Provider<*>, appDatabaseProvider: ModuleProviderFactory, stringsProvider: Provider<*>, sessionProvider: Provider<*>, globalErrorHandlerProvider: Provider<*>, clockProvider: ServiceFactory, userDaoProvider: Provider<*>) {
        kind = 0
        this.apiServiceFactory = apiServiceFactory
        this.appDatabaseProvider = appDatabaseProvider
        this.stringsProvider = stringsProvider
        this.sessionProvider = sessionProvider
        this.globalErrorHandlerProvider = globalErrorHandlerProvider
        this.clockProvider = clockProvider
        this.userDaoProvider = userDaoProvider
    }

    /**
     * Kind 1 constructor. fragmentProvider goes into userDaoProvider and must be a ServiceFactory
     * whose instance is a PaymentMethodsFragment; the other six providers follow the kind 1 slot
     * order.
     */
    constructor(module: ConstantTag, fragmentProvider: ServiceFactory, apiServiceFactory: ServiceProviderFactory, appDatabaseProvider: Provider<*>, stringsProvider: Provider<*>, sessionProvider: Provider<*>, globalErrorHandlerProvider: Provider<*>, clockProvider: Provider<*>) {
        kind = 1
        userDaoProvider = fragmentProvider
        this.apiServiceFactory = apiServiceFactory
        this.appDatabaseProvider = appDatabaseProvider
        this.stringsProvider = stringsProvider
        this.sessionProvider = sessionProvider
        this.globalErrorHandlerProvider = globalErrorHandlerProvider
        this.clockProvider = clockProvider
    }
}
