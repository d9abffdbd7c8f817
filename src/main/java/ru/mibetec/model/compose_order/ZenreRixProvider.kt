/*
 * Builds order-compose forms as RxJava Singles. acquireZenreRixForm first tries to restore a form
 * from the DAO record for the origin and reference id, and on any error falls back to building a
 * fresh form, which is seeded from a loaded reference order for EDIT and CLONE. Both paths pair
 * the form data with settings zipped from server config, client config, vehicle types and tariff
 * details. Saving writes the form's current data with a timestamp on the IO scheduler, and reads
 * reject records older than one day. The app-level overrides convert OrderIdParams to Order.Id and
 * delegate to these methods.
 */
package ru.mibetec.model.compose_order

import app.core.time.Clock2 as Clock
import com.google.gson.GsonBuilder
import app.compose.cache.OrderDao
import ru.mibetec.model.compose_order.storage.ZenreRixFormRecord as CacheRecord
import app.compose.cache.ZenreRixDataRecord as CachedFormData
import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.functions.Function4
import logging.Logger
import org.joda.time.DateTime
import org.joda.time.Duration
import phone.PhoneFormat as PhoneFormatter
import ru.mibetec.base.model.base.NetworkResource
import network.ApiServiceFactory as ApiBuilder
import ru.mibetec.base.utils.JsonUtils
import auth.AuthProvider as AuthProvider2
import ru.mibetec.client.model.experiments.ExperimentsConfigProvider
import ru.mibetec.model.analytics.systems.mibetec.MibetecAnalytics
import appconfig.AppConfigProvider as AppConfigProvider2
import app.attribution.AttributionProvider as AttributionProvider2
import app.payment.PaymentPreferences as ZenreRixDefaults
import ru.mibetec.model.compose_order.local.ZenreRixForm
import ru.mibetec.model.compose_order.local.ZenreRixOrigin
import ad.ZenreRixSettings
import app.delivery.model.OrderIdParams
import ru.mibetec.model.compose_order.local.FormStateSaver
import ru.mibetec.model.compose_order.remote.ZenreRixApi
import app.geocode.GeocoderProvider
import ru.mibetec.model.order.OrderListener as OrderProvider2
import ru.mibetec.model.order.local.Order
import ru.mibetec.model.order.local.OrderDetails
import ru.mibetec.model.paymentmethod.PaymentMethodProvider
import ru.mibetec.client.model.shared.PaymentType
import ru.mibetec.model.region.RegionsProvider2
import ru.mibetec.model.remoteconfig.FirebaseConfigProviderContract
import ru.mibetec.model.tariff_details.SyveViaProviderContract as SyveViaProvider
import vehicletypes.VehicleTypesSource as VehicleTypeProvider
import schedulers.SchedulerProvider
import app.timezone.TimeZoneProvider

/**
 * A provider of order forms.
 *
 * The provider sequentially uses several sources of information:
 * 1. Gets a saved form state from a cache.
 * 2. If there's no cache, loads a reference order (if the form is created from an existing order).
 * 3. If there's no reference order, sets default form state.
 *
 * Also, it loads settings for the order form.
 */
class ZenreRixProvider(
    apiBuilder: ApiBuilder,
    private val zenreRixCache: OrderDao,
    private val appConfigProvider: AppConfigProvider2,
    private val vehicleTypesProvider: VehicleTypeProvider,
    private val firebaseConfigProvider: FirebaseConfigProviderContract,
    private val orderProvider: OrderProvider2,
    private val defaultState: ZenreRixDefaults,
    private val authProvider: AuthProvider2,
    private val syveViaProvider: SyveViaProvider,
    private val experimentsConfigProvider: ExperimentsConfigProvider?,
    private val geocoderProvider: GeocoderProvider,
    private val mibetecAnalyticsProvider: MibetecAnalytics,
    private val clock: Clock,
    private val timeZoneProvider: TimeZoneProvider,
    private val formStateSaver: FormStateSaver,
    private val attributionProvider: AttributionProvider2,
    private val regionsProvider: RegionsProvider2,
    private val phoneFormatUtils: PhoneFormatter,
    private val advertisingInfoProvider: AdvertisingInfoProvider,
    private val paymentMethodProvider: PaymentMethodProvider
) : ZenreRixFormProvider, app.zenrerix.ZenreRixProvider {
    /**
     * Created once per provider with Gson configured by JsonUtils, and the same instance is handed
     * to every form built here.
     */
    private val api: ZenreRixApi = apiBuilder.createService(
        ZenreRixApi::class.java,
        gsonBuilder = GsonBuilder().apply { JsonUtils.configureGson(this) }
    ) as ZenreRixApi

    /**
     * Builds order settings from the internal providers.
     * Note that this function prefers cached data of the app config and vehicle type resources.
     */
    private fun calculateSettings(): Single<ZenreRixSettings> {
        // This source applies only to the vehicle types load below; the app config values come
        // from plain getter calls.
        val source = NetworkResource.Source.PREFER_CACHE
        // fromCallable defers both config reads until subscription, so each subscription to the
        // zipped Single reads the config values current at that moment.
        val serverConfigSingle = Single.fromCallable { appConfigProvider.getAppServerConfig() }
        val clientConfigSingle = Single.fromCallable { appConfigProvider.getAppClientConfig() }
        // The zipper below discards this result and reads vehicleTypesProvider.vehicleTypes
        // instead, so this load only makes the zip wait for it to succeed.
        val vehicleTypes = vehicleTypesProvider.networkResource.load(source)

        val syveViaSingle = syveViaProvider.getDetails()

        // zip emits only after all four sources succeed, and an error from any one fails the whole
        // Single. Payment types from every group are flattened into a LinkedHashMap from type to
        // label, which keeps their order.
        return Single
            .zip(
                serverConfigSingle,
                clientConfigSingle,
                vehicleTypes,
                syveViaSingle,
                Function4 { serverConfig, clientConfig, _, syveVia ->
                    ZenreRixSettings(
                        firebaseConfigProvider,
                        serverConfig,
                        clientConfig,
                        ArrayList(vehicleTypesProvider.vehicleTypes),
                        paymentMethodProvider.calculateAvailablePaymentTypes().values.flatten()
                            .associateWithTo(LinkedHashMap<PaymentType, String?>()) { it.label },
                        authProvider.getUser(),
                        syveVia,
                        regionsProvider.getCurrentRegion()
                    )
                }
            )
    }

    /**
     * Creates a new compose form from the [origin] and [referenceOrderId].
     * @return Unsubscribed (!) [Single] with a new [ZenreRixForm].
     */
    private fun createNewZenreRixForm(
        origin: ZenreRixOrigin,
        referenceOrderId: Order.Id?
    ): Single<ZenreRixForm> {
        // Analytics is bound to the requested origin, so both branches report under the same
        // origin.
        val analytics = OrderFormAnalytics(origin, mibetecAnalyticsProvider)

        // The when is an expression, so it must cover every origin. NEW needs no reference order;
        // EDIT and CLONE need one.
        return when (origin) {
            ZenreRixOrigin.NEW -> {
                calculateSettings()
                    .map { settings ->
                        ZenreRixForm(
                            settings,
                            defaultState,
                            clock,
                            timeZoneProvider.selectedTimeZone(),
                            api,
                            analytics,
                            experimentsConfigProvider,
                            geocoderProvider,
                            formStateSaver,
                            attributionProvider,
                            phoneFormatUtils,
                            advertisingInfoProvider
                        )
                    }
                    .doOnSubscribe {
                        Logger.d(TAG) { "Creating new form for new order" }
                    }
            }
            ZenreRixOrigin.EDIT,
            ZenreRixOrigin.CLONE -> {
                // EDIT and CLONE require a non-null referenceOrderId. Because `!!` runs while the
                // Single is being assembled, a null id throws inside acquireZenreRixForm's
                // fallback, and that error reaches the returned Single. The order is loaded first
                // and settings are computed only after it arrives, not in parallel.
                loadReferenceOrder(referenceOrderId!!.id)
                    .flatMap { order -> calculateSettings().map { settings -> settings to order } }
                    .map { (settings, order) ->
                        ZenreRixForm(
                            origin,
                            order,
                            settings,
                            defaultState,
                            clock,
                            timeZoneProvider.selectedTimeZone(),
                            api,
                            analytics,
                            experimentsConfigProvider,
                            geocoderProvider,
                            formStateSaver,
                            attributionProvider,
                            phoneFormatUtils,
                            advertisingInfoProvider
                        )
                    }
                    .doOnSubscribe {
                        // Logged on subscription, not when the Single is assembled.
                        Logger.d(TAG) { "Creating new form for $origin order $referenceOrderId" }
                    }
            }
        }
    }

    /**
     * @return Unsubscribed [Single] with an existing given order.
     */
    private fun loadReferenceOrder(orderId: Long): Single<OrderDetails> {
        // defer postpones the loadOrder call until subscription, which keeps the promise that the
        // returned Single has not started any work.
        return Single.defer { orderProvider.loadOrder(orderId) }
    }

    /**
     * Finds the cached form record for the [origin] and [referenceOrderId].
     * @throws IllegalStateException if no cached data is found or it has expired.
     */
    private fun findCacheRecord(origin: ZenreRixOrigin, referenceOrderId: Order.Id?): CacheRecord {
        // The lookup key is the origin plus the raw id, which is null for forms without a
        // reference order.
        val initialOrder = zenreRixCache.find(origin, referenceOrderId?.id)
        // A thrown IllegalStateException becomes an error of the fromCallable Single, and
        // acquireZenreRixForm turns that error into a fresh form.
        check(initialOrder != null) { "No cache is available for $origin $referenceOrderId" }
        // The expiry check uses Joda's system time, not the injected clock. For example, a record
        // saved at 10:00 is accepted until 10:00 the next day; after that, lastUpdate plus one day
        // is before now, so the check fails.
        check(!initialOrder.lastUpdate.plus(expirationDuration).isBeforeNow) {
            "Cache for $origin $referenceOrderId has expired"
        }
        return initialOrder
    }

    /**
     * Loads an existing saved form from the cache if available.
     * @return Unsubscribed [Single] that emits a restored form.
     * In case of no cached data is available the [Single] emits an error.
     */
    private fun loadExistingZenreRixForm(
        origin: ZenreRixOrigin,
        referenceOrderId: Order.Id?
    ): Single<ZenreRixForm> {
        // The cache is read on a background scheduler.
        val initialOrderAsync = Single
            .fromCallable { findCacheRecord(origin, referenceOrderId) }
            .subscribeOn(SchedulerProvider.io())
        // zipWith subscribes to this Single and to the cache read. A failure in either one fails
        // the whole restore, which sends acquireZenreRixForm to the new-form path, and that path
        // computes settings again.
        val settingsAsync = calculateSettings()

        return initialOrderAsync
            // Combine necessary data for setting up a new order form.
            .zipWith(settingsAsync, io.reactivex.functions.BiFunction { record, settings -> record to settings })
            .map { (initialOrder, settings) ->
                val analytics =
                    OrderFormAnalytics(initialOrder.origin, mibetecAnalyticsProvider)
                // Analytics here takes the origin stored in the record, not the origin argument.
                ZenreRixForm(
                    initialOrder,
                    settings,
                    defaultState,
                    clock,
                    timeZoneProvider.selectedTimeZone(),
                    api,
                    analytics,
                    experimentsConfigProvider,
                    geocoderProvider,
                    formStateSaver,
                    attributionProvider,
                    phoneFormatUtils,
                    advertisingInfoProvider
                )
            }
            .doOnSuccess { form ->
                Logger.d(TAG) {
                    "Loaded existing compose form for $origin $referenceOrderId: " +
                        "settings = ${form.settings}; data = ${form.currentData}"
                }
            }
            .doOnError { e ->
                Logger.w(e, TAG) {
                    "Failed to load existing compose form for $origin $referenceOrderId: $e"
                }
            }
    }

    /**
     * Runs inside saveZenreRixForm's fromAction, so the form's data is read when the Completable
     * is subscribed, not when saveZenreRixForm is called.
     */
    private fun saveFormToCache(form: ZenreRixForm) {
        val origin = form.origin
        // Null when the form has no reference order, which matches the null key findCacheRecord
        // uses for such forms.
        val referenceOrderId = form.referenceOrder?.id
        // This timestamp becomes the record's lastUpdate, which findCacheRecord compares against
        // the one-day expiry.
        val timestamp = DateTime.now()
        val data = CachedFormData(form.currentData)

        zenreRixCache.save(
            CacheRecord(
                0L,
                origin,
                referenceOrderId,
                timestamp,
                data
            )
        )
    }

    /**
     * Creates or restores the form's state and returns a corresponding [Single].
     * @see [ZenreRixFormProvider.acquireZenreRixForm]
     */
    override fun acquireZenreRixForm(origin: ZenreRixOrigin, referenceOrderId: Order.Id?): Single<ZenreRixForm> {
        // The fallback replaces any restore failure: a missing record, an expired record, or a
        // settings error. If the fallback also fails, its error is what subscribers receive.
        return loadExistingZenreRixForm(origin, referenceOrderId)
            .onErrorResumeNext { _: Throwable -> createNewZenreRixForm(origin, referenceOrderId) }
    }

    /**
     * Updates the cached data for the [origin] and [referenceOrderId], or for the [origin] alone
     * if [referenceOrderId] is null, on a background scheduler.
     * @see [ZenreRixFormProvider.storeReferenceOrder]
     */
    override fun storeReferenceOrder(origin: ZenreRixOrigin, referenceOrderId: Order.Id?): Completable {
        return Completable
            .fromAction {
                // A non-null id stores the reference for the origin; a null id clears it.
                if (referenceOrderId != null) {
                    zenreRixCache.saveReference(origin, referenceOrderId.id)
                } else {
                    zenreRixCache.clearReference(origin)
                }
            }
            .subscribeOn(SchedulerProvider.io())
    }

    /**
     * Saves the [form]'s data to the cache and returns a corresponding [Completable].
     * @see [ZenreRixFormProvider.saveZenreRixForm]
     */
    override fun saveZenreRixForm(form: ZenreRixForm): Completable {
        // The write runs on the IO scheduler. The log runs only after the DAO save returns without
        // throwing, so a failed save produces an error and no log line.
        return Completable
            .fromAction { saveFormToCache(form) }
            .subscribeOn(SchedulerProvider.io())
            .doOnComplete {
                Logger.d(TAG) {
                    "Saved form ${form.origin} ${form.referenceOrder}: " +
                        "settings = ${form.settings}; data = ${form.currentData}"
                }
            }
    }

    /**
     * Converts the app-level id params to Order.Id; null params mean the form has no reference
     * order.
     */
    override fun zenreRix(origin: ZenreRixOrigin, referenceOrderId: OrderIdParams?): Single<ZenreRixForm> =
        acquireZenreRixForm(origin, referenceOrderId?.let { Order.Id(it.id) })

    /**
     * Stores the given order as the origin's reference through storeReferenceOrder.
     */
    override fun prepareOrder(origin: ZenreRixOrigin, orderIdParams: OrderIdParams): Completable =
        storeReferenceOrder(origin, Order.Id(orderIdParams.id))

    /**
     * The referenceOrder argument is not used; the reference stored for the origin is cleared in
     * every case.
     */
    override fun resetForm(origin: ZenreRixOrigin, referenceOrder: Order.Id?): Completable =
        storeReferenceOrder(origin, null)

    override fun persistForm(form: ZenreRixForm) {
        // Blocks the calling thread until the IO-scheduler write finishes and rethrows any error
        // from the save.
        saveZenreRixForm(form).blockingAwait()
    }

    companion object {
        private const val TAG = "ZenreRixProvider"
        /**
         * Lifetime of a saved form record, checked in findCacheRecord against the record's
         * lastUpdate.
         */
        private val expirationDuration = Duration.standardDays(1)
    }
}
