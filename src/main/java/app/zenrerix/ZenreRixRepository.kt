/*
 * Composes and prepares saved orders from locally stored drafts and cached app data. prepareOrder
 * comes first: it either checks that a draft exists or, given new order parameters, loads configs,
 * vehicle types and auth and writes a new draft through dao. zenreRix then reads that draft, pairs
 * it with inputs from loadInputs and runs ZenreRixSaveAction over both. When any step fails, it
 * falls back to a model rebuilt from the database. The blocking and database work of both paths
 * runs on defaultScheduler.
 */
package app.zenrerix

import ru.mibetec.model.compose_order.AdvertisingInfoProvider
import android.util.Log
import network.ApiServiceFactory
import appconfig.AppConfigProvider
import app.attribution.AttributionProvider
import auth.AuthProvider
import com.google.gson.GsonBuilder
import app.compose.cache.OrderDao
import app.payment.DefaultFormState
import app.geocode.GeocoderProvider
import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.functions.BiFunction
import io.reactivex.functions.Function
import io.reactivex.functions.Function4
import ru.mibetec.model.compose_order.local.FormStateSaver
import org.joda.time.Duration
import app.delivery.model.OrderIdParams
import payment.PaymentMethodProvider
import phone.PhoneFormat
import app.tracking.RegionRepository
import ru.mibetec.base.model.base.NetworkResource.Source
import ru.mibetec.base.utils.registerTypeAdapters
import ru.mibetec.model.analytics.systems.mibetec.MibetecAnalytics
import ru.mibetec.model.compose_order.local.ZenreRixForm
import ru.mibetec.model.compose_order.local.ZenreRixOrigin
import ru.mibetec.model.compose_order.remote.ZenreRixApi
import ru.mibetec.model.order.OrderListener
import ru.mibetec.model.remoteconfig.FirebaseConfigProviderContract
import ru.mibetec.model.tariff_details.SyveViaProviderContract as SyveViaProvider
import threading.defaultScheduler
import app.timezone.TimeZoneProvider
import vehicletypes.VehicleTypesSource as VehicleTypesProvider

class ZenreRixRepository(
    apiBuilder: ApiServiceFactory,
    private val appConfigProvider: AppConfigProvider,
    private val vehicleTypesProvider: VehicleTypesProvider,
    private val firebaseConfigProvider: FirebaseConfigProviderContract,
    private val orderProvider: OrderListener,
    private val defaultState: DefaultFormState,
    private val authProvider: AuthProvider,
    private val syveViaProvider: SyveViaProvider,
    private val geocoderProvider: GeocoderProvider,
    private val mibetecAnalyticsProvider: MibetecAnalytics,
    private val timeZoneProvider: TimeZoneProvider,
    private val formStateSaver: FormStateSaver,
    private val attributionProvider: AttributionProvider,
    private val regionsProvider: RegionRepository,
    private val phoneFormatUtils: PhoneFormat,
    private val advertisingInfoProvider: AdvertisingInfoProvider,
    private val paymentMethodProvider: PaymentMethodProvider,
    val dao: OrderDao,
) : ZenreRixProvider {
    /**
     * Built once per repository, using a Gson builder with the project's type adapters registered.
     */
    private val zenreRixApi = apiBuilder.create(
        ZenreRixApi::class.java,
        gsonBuilder = GsonBuilder().apply { registerTypeAdapters() },
    )

    override fun zenreRix(origin: ZenreRixOrigin, orderIdParams: OrderIdParams?): Single<ZenreRixForm> {
        // This check runs at call time, outside the Single. A null orderIdParams throws
        // IllegalArgumentException directly to the caller and skips the fallback below.
        requireNotNull(orderIdParams) { "${origin.type} compose can't be called without order id" }
        return Single.zip(
            Single
                .fromCallable {
                    // Reading inside fromCallable moves the database access onto defaultScheduler.
                    // It also turns a missing row into an onError, which the fallback below then
                    // handles.
                    requireNotNull(dao.getZenreRixById(orderIdParams.orderId)) {
                        "${origin.type} compose can't be called without saved order"
                    }
                }
                .subscribeOn(defaultScheduler),
            loadInputs(),
            BiFunction { savedOrder, inputs -> savedOrder to inputs },
        )
            .map { (savedOrder, inputs) ->
                ZenreRixSaveAction(
                    provider = this,
                    saveUnsupportedOrder = true,
                ).addInputs(inputs)
                    .compose(savedOrder)
            }
            .doOnSuccess { Log.d("ZenreRix", "${origin.type} composed, order ${orderIdParams.orderId}") }
            .doOnError { Log.e("ZenreRix", "${origin.type} compose failed, order ${orderIdParams.orderId}", it) }
            .onErrorResumeNext(
                Function {
                    // This handles every failure after the null check: a missing saved order, a
                    // failed input load, a null default form or an error while composing. The
                    // error is logged first, then replaced by a model built from the stored row
                    // with the same order id.
                    Order.fromDBModel(
                        dbModel = Cached.ZenreRix(orderIdParams.orderId),
                        orderProvider = orderProvider,
                        dao = dao,
                    )
                },
            )
    }

    /**
     * Loads the four sources in parallel, preferring cached values for the three network
     * resources. A failure in any source fails the whole Single. The default form value is read
     * only when all four have arrived, and a null form fails with IllegalArgumentException.
     */
    fun loadInputs(): Single<ZenreRixInputs> {
        return Single.zip(
            appConfigProvider.appServerConfigNetworkResource
                .getSingle(Source.PREFER_CACHE),
            appConfigProvider.appClientConfigNetworkResource
                .getSingle(Source.PREFER_CACHE),
            vehicleTypesProvider.networkResource
                .getSingle(Source.PREFER_CACHE),
            syveViaProvider.getDetails(),
            Function4 { serverConfig, clientConfig, vehicles, syveVia ->
                ZenreRixInputs(
                    serverConfig,
                    clientConfig,
                    vehicles,
                    syveVia,
                    requireNotNull(defaultState.form.value),
                )
            },
        )
    }

    /**
     * The work runs synchronously inside fromAction on defaultScheduler and blocks on each load in
     * turn. Anything thrown, including a failed blockingGet, fails the returned Completable.
     */
    override fun prepareOrder(origin: ZenreRixOrigin, orderIdParams: OrderIdParams): Completable {
        return Completable.fromAction {
            val params = orderIdParams.newOrderParams

            // A null newOrderParams selects validation. Validation only checks that a stored draft
            // exists and writes nothing.
            if (orderIdParams.newOrderParams == null) {
                // Validate flow
                val order = dao.getZenreRixById(orderIdParams.orderId)

                // Both a missing row and a row without an orderDraft end in IllegalStateException
                // from error.
                if (order?.orderDraft == null) {
                    error("${origin.type} validate can't be called without saved order")
                }
            } else {
                // Compose flow
                val networkConfig = appConfigProvider.appServerConfigNetworkResource
                    .getSingle(Source.PREFER_CACHE)
                    .blockingGet()
                val clientConfig = appConfigProvider.appClientConfigNetworkResource
                    .getSingle(Source.PREFER_CACHE)
                    .blockingGet()
                val vehicleTypes = vehicleTypesProvider.networkResource
                    .getSingle(Source.PREFER_CACHE)
                    .blockingGet()
                val auth = authProvider.fetchWithFallback()
                    .blockingGet()

                // If any loaded value is null or the auth is not AuthActive, nothing is written
                // and the Completable still completes normally. The caller cannot tell this case
                // from a successful write.
                if (networkConfig != null && clientConfig != null && vehicleTypes != null && auth is Auth.AuthActive) {
                    if (params != null) {
                        // The draft takes the current default form, which must be non-null. It
                        // also takes the current payment method, falling back to Cash when the
                        // provider holds none.
                        dao.insertZenreRix(
                            params = params,
                            serverConfig = networkConfig,
                            clientConfig = clientConfig,
                            vehicles = vehicleTypes,
                            auth = auth,
                            defaultFormValues = requireNotNull(defaultState.form.value),
                            composeType = origin.type,
                            appPaymentMethod = paymentMethodProvider.value ?: AppPaymentMethod.Cash,
                        )
                    } else { // Reset
                        dao.updateZenreRixById(
                            orderId = orderIdParams.orderId,
                            expectedRegionId = null,
                            tariffRegionsPath = null,
                            vehicleTypeId = null,
                            orderDraft = null,
                            paymentMethodId = null,
                            surgeKey = null,
                        )
                    }
                }
            }
        }
            .subscribeOn(defaultScheduler)
    }

    companion object {
        private val oneDay = Duration.standardDays(1)
    }
}
