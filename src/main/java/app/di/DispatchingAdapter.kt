package app.di

import account.AccountProvider
import analytics.AnalyticsTracker
import app.actions.EntityInsertBinder
import app.geocode.GeocodeResultMapper
import com.talledor.base.jsonstorage.KeyValueStorage
import com.zenberel.delivery.client.db.UserDatabase
import android.content.Context
import com.google.gson.GsonBuilder
import io.jaldafen.android.lib.models.UserConversations
import io.jaldafen.android.lib.network.deserializers.AuthDeserializer
import io.jaldafen.android.lib.network.deserializers.ChooseRoutingBotDeserializer
import io.jaldafen.android.lib.network.deserializers.ConnectDeserializer
import io.jaldafen.android.lib.network.deserializers.ConversationDeserializer
import io.jaldafen.android.lib.network.deserializers.ConversationsDeserializer
import io.jaldafen.android.lib.network.deserializers.GetTriggersDeserializer
import io.jaldafen.android.lib.network.deserializers.MessageDeserializer
import io.jaldafen.android.lib.network.deserializers.PushSubscribeDeserializer
import io.jaldafen.android.lib.network.deserializers.RefreshTokenDeserializer
import io.jaldafen.android.lib.network.deserializers.ReplyDeserializer
import io.jaldafen.android.lib.network.deserializers.StartConversationDeserializer
import io.jaldafen.android.lib.network.deserializers.TicketResponseDeserializer
import io.jaldafen.android.lib.network.deserializers.TicketsResponseDeserializer
import io.jaldafen.android.lib.network.deserializers.UserDeserializer
import io.jaldafen.android.lib.network.responses.PushSubResponse
import io.jaldafen.android.lib.network.responses.auth.AuthResponse
import io.jaldafen.android.lib.network.responses.bot.ChooseRoutingBotResponse
import io.jaldafen.android.lib.network.responses.connect.ConnectResponse
import io.jaldafen.android.lib.network.responses.conversation.ConversationResponse
import io.jaldafen.android.lib.network.responses.messages.MessagesResponse
import io.jaldafen.android.lib.network.responses.refresh.RefreshResponse
import io.jaldafen.android.lib.network.responses.reply.ReplyResponse
import io.jaldafen.android.lib.network.responses.start_conversation.StartConversationResponse
import io.jaldafen.android.lib.network.responses.tickets.TicketResponse
import io.jaldafen.android.lib.network.responses.tickets.TicketsResponse
import io.jaldafen.android.lib.network.responses.triggers.TriggersResponse
import io.jaldafen.android.lib.network.responses.user.UserResponse
import com.zenberel.delivery.client.login_ui.person.PersonPresenterProvider
import com.zenberel.delivery.client.profile_ui.account_delete.AccountDeleteModule
import com.zenberel.delivery.client.ui.recipient_point_detail.flow.TipsPresenterProvider
import com.zenberel.delivery.client.ui.recipient_point_detail.map.MapModule
import com.zenberel.delivery.client.ui.recipient_point_detail.map.MapPresenterProvider
import com.zenberel.delivery.client.ui.splash.StartScreenFactory
import com.zenberel.delivery.client.ui.statistics.StatisticsFragment
import com.zenberel.delivery.client.ui.test_utils.list.TestUtilsListFragment
import component.AppComponentImpl
import dagger.android.AndroidInjector
import dependencies.ResourceFactory
import features.FeatureToggles
import geo.LocationService
import helpers.SharedHelpers
import io.jaldafen.android.data.db.CarrotSdkDB_Impl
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
import ru.mibetec.base.ui.base.BasePresenterFragment
import ru.mibetec.client.ui.cloudtips.CloudTipsFragment
import ru.mibetec.client.ui.onboarding.OnboardingRouter
import ru.mibetec.client.ui.top_up.amount.TopUpAmountModule
import ru.mibetec.model.order_notification.OrderNotificationFragment
import ru.mibetec.model.remoteconfig.FirebaseConfigProviderContract
import settings.SettingsRepository

/**
 * Several small implementations merged into one class; [kind] selects which one an instance serves,
 * while [holder] and [delegate] carry that implementation's state.
 */
class DispatchingAdapter : AndroidInjector<Any>, SingleTransformer<Any, Any> {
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
        return upstream.map { mapper.invoke(it) }.onErrorResumeNext { resumer.invoke(it) as Single<Any> }
    }

    override fun inject(target: Any) {
        when (kind) {
            // Kinds 4, 5 and 6 come from the constructors below, with the component in holder and
            // the presenter provider in delegate. The default branch expects those two the other
            // way round.
            4 -> {
                val fragment: BasePresenterFragment = target as CloudTipsFragment
                fragment.injector = (holder as AppComponentImpl).androidInjector()
                fragment.presenterFactory = delegate as TipsPresenterProvider
            }
            5 -> {
                val fragment = target as OrderNotificationFragment
                fragment.injector = (holder as AppComponentImpl).androidInjector()
                fragment.presenterFactory = delegate as PersonPresenterProvider
            }
            6 -> {
                val fragment = target as StatisticsFragment
                fragment.injector = (holder as AppComponentImpl).androidInjector()
                fragment.presenterFactory = delegate as MapPresenterProvider
            }
            else -> {
                val fragment = target as TestUtilsListFragment
                val component = delegate as AppComponentImpl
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

    constructor(context: Context, kind: Int) {
        this.kind = kind
        when (kind) {
            // Kind 29 keeps only the Context. Every other kind also builds a Gson instance into
            // delegate with one deserializer per response type.
            29 -> {
                delegate = null
                holder = context
            }
            else -> {
                holder = context
                val builder = GsonBuilder()
                builder.registerTypeAdapter(AuthResponse::class.java, AuthDeserializer())
                builder.registerTypeAdapter(ConnectResponse::class.java, ConnectDeserializer())
                builder.registerTypeAdapter(UserConversations::class.java, ConversationsDeserializer())
                builder.registerTypeAdapter(ConversationResponse::class.java, ConversationDeserializer())
                builder.registerTypeAdapter(StartConversationResponse::class.java, StartConversationDeserializer())
                builder.registerTypeAdapter(MessagesResponse::class.java, MessageDeserializer())
                builder.registerTypeAdapter(ReplyResponse::class.java, ReplyDeserializer())
                builder.registerTypeAdapter(ChooseRoutingBotResponse::class.java, ChooseRoutingBotDeserializer())
                builder.registerTypeAdapter(PushSubResponse::class.java, PushSubscribeDeserializer())
                builder.registerTypeAdapter(UserResponse::class.java, UserDeserializer())
                builder.registerTypeAdapter(TriggersResponse::class.java, GetTriggersDeserializer())
                builder.registerTypeAdapter(RefreshResponse::class.java, RefreshTokenDeserializer())
                builder.registerTypeAdapter(TicketsResponse::class.java, TicketsResponseDeserializer())
                builder.registerTypeAdapter(TicketResponse::class.java, TicketResponseDeserializer())
                delegate = builder.create()
            }
        }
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

    constructor(component: AppComponentImpl, module: MapModule, fragment: StatisticsFragment) {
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

    constructor(component: AppComponentImpl, module: TopUpAmountModule, fragment: OrderNotificationFragment) {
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

    constructor(component: AppComponentImpl, module: AccountDeleteModule, fragment: CloudTipsFragment) {
        this.kind = 4
        this.holder = component
        val fragmentInstance = InstanceProvider.of(fragment)
        val tipsSource = component.tipsSource
        val accountSource = component.accountSource
        val resourceFactory = component.resourceFactory
        this.delegate = TipsPresenterProvider(module, tipsSource, fragmentInstance, accountSource, resourceFactory)
    }
}
