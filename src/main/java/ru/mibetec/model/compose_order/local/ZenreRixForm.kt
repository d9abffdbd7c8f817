/*
 * Keeps one order-form filling as immutable ZenreRixData snapshots in stateSubject and the latest
 * server calculation in calculationSubject. Most edit methods copy currentData, publish the copy
 * only when it differs, and call scheduleCalculation. That method waits 500 ms without further
 * edits, then runs calculate(). calculate() geocodes addresses and fetches advertising info, posts
 * a calculate request, applies local validations, hides errors on untouched fields and publishes
 * the result. submit() builds the same kind of request to create or edit an order, and merges
 * server errors into the current calculation. The companion builds the starting data for a new
 * form, for an order being edited or repeated, or from a stored record.
 */
package ru.mibetec.model.compose_order.local

import ad.CalculationParser
import ad.ComposeAddressData
import ad.ZenreRixCalculation
import ad.ZenreRixData
import ad.ZenreRixSettings
import com.google.gson.JsonObject
import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.disposables.Disposable
import io.reactivex.functions.BiFunction
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import java.math.BigDecimal
import java.util.concurrent.TimeUnit
import logging.Logger
import org.joda.time.DateTimeZone
import org.joda.time.LocalDateTime
import org.joda.time.LocalTime
import phone.PhoneFormat
import app.dto.OptimizeRouteRequest
import app.util.compose.buildOrderRequest
import app.util.compose.buildSameDayOrderRequest
import ru.mibetec.base.model.money.Money
import ru.mibetec.base.model.network.error.ApiException
import ru.mibetec.base.model.order.OrderFormType
import ru.mibetec.base.utils.GeoLocation
import ru.mibetec.base.utils.isNegative
import ru.mibetec.base.utils.isPositive
import ru.mibetec.base.utils.isZero
import ru.mibetec.base.utils.nearestValidTime
import ru.mibetec.client.model.experiments.ExperimentsConfigProvider
import ru.mibetec.client.model.shared.ParameterError
import ru.mibetec.client.model.shared.PaymentMethod
import ru.mibetec.client.model.shared.PaymentType
import ru.mibetec.model.appconfig.server.local.MoneyOperation
import app.attribution.AttributionProvider
import ru.mibetec.model.compose_order.AdvertisingInfoProvider
import ru.mibetec.model.compose_order.OrderFormAnalytics
import app.payment.PaymentPreferences
import ru.mibetec.model.compose_order.remote.AddressParameter
import ru.mibetec.model.compose_order.remote.ZenreRixApi
import ru.mibetec.model.compose_order.remote.OrderParameter
import app.geocode.GeocoderProvider
import ru.mibetec.model.order.local.Order
import ru.mibetec.model.order.local.OrderDetails
import ru.mibetec.model.compose_order.storage.ComposeAddressDataRecord
import ru.mibetec.model.compose_order.storage.ZenreRixFormRecord
import app.compose.cache.ZenreRixDataRecord
import ru.mibetec.model.vehicle_type.local.VehicleType
import app.scheduling.AppSchedulers
import app.core.time.Clock2 as Clock

/**
 * Хранит данные в форме заказа + настройки, все рассчитанные параметры заказа.
 */
class ZenreRixForm private constructor(
    val origin: ZenreRixOrigin,
    val referenceOrder: Order.Id?,
    val settings: ZenreRixSettings,
    private val defaultState: PaymentPreferences,
    private val clock: Clock,
    private val timeZone: DateTimeZone,
    initialState: ZenreRixData,
    private val api: ZenreRixApi,
    val analytics: OrderFormAnalytics,
    private val experimentsProvider: ExperimentsConfigProvider?,
    private val geocoderProvider: GeocoderProvider,
    formStateSaver: FormStateSaver,
    private val attributionProvider: AttributionProvider,
    private var phoneFormatUtils: PhoneFormat,
    private val advertisingInfoProvider: AdvertisingInfoProvider
) {

    /**
     * Assigned in init after the calculation subscription is made. That subscription reads it only
     * when a calculation is emitted, and nothing emits one during construction.
     */
    private lateinit var formStateSaver: FormStateSaver

    /**
     * Seeded with initialState in init, so currentData can read it with !! once construction has
     * finished.
     */
    val stateSubject: BehaviorSubject<ZenreRixData> = BehaviorSubject.create()

    /**
     * Read-only view for observers; as a BehaviorSubject it replays the latest data to each new
     * subscriber.
     */
    val stateObservable: Observable<ZenreRixData> = stateSubject

    /**
     * Has no value until a calculate, submit, reset, form type change or restore emits one, so
     * currentCalculation can be null.
     */
    private val calculationSubject: BehaviorSubject<ZenreRixCalculation> = BehaviorSubject.create()

    /**
     * Emits STARTED when a calculate request is subscribed and FINISHED when it ends by success,
     * error or disposal. Being a PublishSubject, it gives late subscribers no earlier status.
     */
    private val calculationStatusSubject: PublishSubject<CalculationRequestStatus> = PublishSubject.create()

    // Каждый новый расчёт сначала сохраняется вместе с текущим состоянием формы
    val calculationObservable: Observable<ZenreRixCalculation> =
        calculationSubject.flatMapSingle { calculation ->
            formStateSaver.save(FormStateSaver.SavedState(data = currentData, calculation = calculation))
                .map { calculation }
        }

    val calculationStatusObservable: Observable<CalculationRequestStatus> = calculationStatusSubject

    /**
     * STANDARD and ASAP list the same sixteen address parameters. SAME_DAY lists only seven, with
     * no address text, coordinates, delivery interval, buyout, taking, weight or contactless flag.
     */
    val addressParameters: Map<OrderFormType, List<AddressParameter>> = mapOf(
        OrderFormType.STANDARD to listOf(
            AddressParameter.ADDRESS,
            AddressParameter.LATITUDE,
            AddressParameter.LONGITUDE,
            AddressParameter.INVISIBLE_MILE_NAVIGATION_INSTRUCTIONS,
            AddressParameter.PHONE,
            AddressParameter.DELIVERY_INTERVAL_START,
            AddressParameter.DELIVERY_INTERVAL_END,
            AddressParameter.IS_ORDER_PAYMENT_HERE,
            AddressParameter.APARTMENT_NUMBER,
            AddressParameter.NOTE,
            AddressParameter.CONTACT_PERSON,
            AddressParameter.BUYOUT,
            AddressParameter.TAKING,
            AddressParameter.WEIGHT,
            AddressParameter.IS_CONTACTLESS_DELIVERY,
            AddressParameter.CLIENT_ORDER_ID
        ),
        OrderFormType.ASAP to listOf(
            AddressParameter.ADDRESS,
            AddressParameter.LATITUDE,
            AddressParameter.LONGITUDE,
            AddressParameter.INVISIBLE_MILE_NAVIGATION_INSTRUCTIONS,
            AddressParameter.PHONE,
            AddressParameter.DELIVERY_INTERVAL_START,
            AddressParameter.DELIVERY_INTERVAL_END,
            AddressParameter.IS_ORDER_PAYMENT_HERE,
            AddressParameter.APARTMENT_NUMBER,
            AddressParameter.NOTE,
            AddressParameter.CONTACT_PERSON,
            AddressParameter.BUYOUT,
            AddressParameter.TAKING,
            AddressParameter.WEIGHT,
            AddressParameter.IS_CONTACTLESS_DELIVERY,
            AddressParameter.CLIENT_ORDER_ID
        ),
        OrderFormType.SAME_DAY to listOf(
            AddressParameter.NOTE,
            AddressParameter.PHONE,
            AddressParameter.CONTACT_PERSON,
            AddressParameter.CLIENT_ORDER_ID,
            AddressParameter.INVISIBLE_MILE_NAVIGATION_INSTRUCTIONS,
            AddressParameter.APARTMENT_NUMBER,
            AddressParameter.IS_ORDER_PAYMENT_HERE
        )
    )

    /**
     * STANDARD and ASAP list the same eighteen order parameters, while SAME_DAY lists only MATTER
     * and BACKPAYMENT_DETAILS.
     */
    val orderParameters: Map<OrderFormType, List<OrderParameter>> = mapOf(
        OrderFormType.STANDARD to listOf(
            OrderParameter.BACKPAYMENT_METHOD,
            OrderParameter.BACKPAYMENT_DETAILS,
            OrderParameter.INSURANCE,
            OrderParameter.MATTER,
            OrderParameter.PAYMENT_METHOD,
            OrderParameter.PAYMENT_METHOD_ALTERNATIVE,
            OrderParameter.BANK_CARD_ID,
            OrderParameter.ADDRESSES,
            OrderParameter.SMS_NOTIFICATION,
            OrderParameter.RECIPIENTS_SMS_NOTIFICATION,
            OrderParameter.MOTOBOX_REQUIRED,
            OrderParameter.LOADING_REQUIRED,
            OrderParameter.TOTAL_WEIGHT,
            OrderParameter.VEHICLE_TYPE_ID,
            OrderParameter.CARGO_DIMENSIONS,
            OrderParameter.CLIENT_PHONE,
            OrderParameter.PROMO_CODE,
            OrderParameter.THERMOBOX_REQUIRED
        ),
        OrderFormType.ASAP to listOf(
            OrderParameter.BACKPAYMENT_METHOD,
            OrderParameter.BACKPAYMENT_DETAILS,
            OrderParameter.INSURANCE,
            OrderParameter.MATTER,
            OrderParameter.PAYMENT_METHOD,
            OrderParameter.PAYMENT_METHOD_ALTERNATIVE,
            OrderParameter.BANK_CARD_ID,
            OrderParameter.ADDRESSES,
            OrderParameter.SMS_NOTIFICATION,
            OrderParameter.RECIPIENTS_SMS_NOTIFICATION,
            OrderParameter.MOTOBOX_REQUIRED,
            OrderParameter.LOADING_REQUIRED,
            OrderParameter.TOTAL_WEIGHT,
            OrderParameter.VEHICLE_TYPE_ID,
            OrderParameter.CARGO_DIMENSIONS,
            OrderParameter.CLIENT_PHONE,
            OrderParameter.PROMO_CODE,
            OrderParameter.THERMOBOX_REQUIRED
        ),
        OrderFormType.SAME_DAY to listOf(OrderParameter.MATTER, OrderParameter.BACKPAYMENT_DETAILS)
    )

    /**
     * Set by scheduleCalculation and cleared at the start of calculate. If an edit sets it again
     * while a request is running, the success handler schedules one more calculation, so that edit
     * is not lost.
     */
    private var isCalculationScheduled: Boolean = false
    /**
     * The pending 500 ms debounce timer; disposing it cancels a scheduled calculation that has not
     * started yet.
     */
    private var calculationTimerDisposable: Disposable? = null
    /**
     * The request started by the last timer. It is disposed before the next timer-driven request
     * starts, so only the newest of those is followed.
     */
    private var calculationDisposable: Disposable? = null

    /**
     * Latest allowed start time of day, 23:00. Both isDeliveryIntervalValid and
     * adjustDeliveryIntervalToNearestValidTime compare against it.
     */
    val lastDeliveryTime: LocalTime = LocalTime(23, 0, 0, 0)

    /**
     * The save triggered here pairs each calculation with the data current at the moment of
     * emission, and its result is neither observed nor kept.
     */
    init {
        // Каждый новый расчёт сохраняем вместе с текущим состоянием формы
        calculationSubject.subscribe { calculation ->
            formStateSaver.save(FormStateSaver.SavedState(data = currentData, calculation = calculation))
                .subscribe()
        }
        this.formStateSaver = formStateSaver
        // Published last, after the saver is assigned, so observers and currentData see the
        // initial filling from the start.
        stateSubject.onNext(initialState)
    }

    /**
     * Starts a NEW form with no reference order, filled by newFormData from the settings and the
     * remembered payment preferences.
     */
    constructor(
        settings: ZenreRixSettings,
        defaultState: PaymentPreferences,
        clock: Clock,
        timeZone: DateTimeZone,
        api: ZenreRixApi,
        analytics: OrderFormAnalytics,
        experimentsProvider: ExperimentsConfigProvider?,
        geocoderProvider: GeocoderProvider,
        formStateSaver: FormStateSaver,
        attributionProvider: AttributionProvider,
        phoneFormatUtils: PhoneFormat,
        advertisingInfoProvider: AdvertisingInfoProvider
    ) : this(
        ZenreRixOrigin.NEW,
        null,
        settings,
        defaultState,
        clock,
        timeZone,
        newFormData(settings, defaultState),
        api,
        analytics,
        experimentsProvider,
        geocoderProvider,
        formStateSaver,
        attributionProvider,
        phoneFormatUtils,
        advertisingInfoProvider
    )

    /**
     * Starts from an existing order. Its id becomes referenceOrder, and dataFromReferenceOrder
     * fills the form, keeping more of the order for EDIT than for any other origin.
     */
    constructor(
        origin: ZenreRixOrigin,
        referenceOrder: OrderDetails,
        settings: ZenreRixSettings,
        defaultState: PaymentPreferences,
        clock: Clock,
        timeZone: DateTimeZone,
        api: ZenreRixApi,
        analytics: OrderFormAnalytics,
        experimentsProvider: ExperimentsConfigProvider?,
        geocoderProvider: GeocoderProvider,
        formStateSaver: FormStateSaver,
        attributionProvider: AttributionProvider,
        phoneFormatUtils: PhoneFormat,
        advertisingInfoProvider: AdvertisingInfoProvider
    ) : this(
        origin,
        Order.Id(referenceOrder.id),
        settings,
        defaultState,
        clock,
        timeZone,
        dataFromReferenceOrder(origin, settings, defaultState, referenceOrder),
        api,
        analytics,
        experimentsProvider,
        geocoderProvider,
        formStateSaver,
        attributionProvider,
        phoneFormatUtils,
        advertisingInfoProvider
    )

    /**
     * Restores a stored filling: origin and reference id come from the record, and a null
     * referenceOrderId stays null. dataFromRecord rebuilds the data against the current settings.
     */
    constructor(
        record: ZenreRixFormRecord,
        settings: ZenreRixSettings,
        defaultState: PaymentPreferences,
        clock: Clock,
        timeZone: DateTimeZone,
        api: ZenreRixApi,
        analytics: OrderFormAnalytics,
        experimentsProvider: ExperimentsConfigProvider?,
        geocoderProvider: GeocoderProvider,
        formStateSaver: FormStateSaver,
        attributionProvider: AttributionProvider,
        phoneFormatUtils: PhoneFormat,
        advertisingInfoProvider: AdvertisingInfoProvider
    ) : this(
        record.origin,
        record.referenceOrderId?.let { Order.Id(it) },
        settings,
        defaultState,
        clock,
        timeZone,
        dataFromRecord(record.data, settings),
        api,
        analytics,
        experimentsProvider,
        geocoderProvider,
        formStateSaver,
        attributionProvider,
        phoneFormatUtils,
        advertisingInfoProvider
    )

    /**
     * Null until any calculation has been emitted; callers must handle that.
     */
    val currentCalculation: ZenreRixCalculation?
        get() = calculationSubject.value

    val currentData: ZenreRixData
        get() = stateSubject.value!!

    /**
     * Сумма заказа за вычетом выкупов на остальных адресах
     */
    fun getAvailableBuyout(index: Int): BigDecimal? {
        // Without a calculation or an order payment the result is null, which changeBuyout treats
        // as no limit.
        val paymentAmount = currentCalculation?.order?.payment ?: return null

        // Built from the payment's string form. For example, a payment of 1000 with buyouts of 300
        // and 200 on two other addresses leaves 500, while buyouts of 1200 elsewhere end at 0
        // after the clamp below.
        var availableBuyout = BigDecimal(paymentAmount.toString())
        for (address in currentData.addresses) {
            // The address being edited is skipped, so its own current buyout does not reduce its
            // limit.
            if (address.index != index) {
                val buyout = address.buyout
                // Only addresses whose operation is BUYOUT count. An amount left on an address
                // switched to another operation is ignored, and so are zero and negative amounts.
                if (address.moneyOperation == MoneyOperation.BUYOUT) {
                    if (buyout != null && buyout.amount.isPositive()) {
                        availableBuyout = availableBuyout.subtract(buyout.amount)
                    }
                }
            }
        }
        // A total beyond the payment gives zero rather than a negative limit.
        return if (availableBuyout.isNegative()) BigDecimal.ZERO else availableBuyout
    }

    /**
     * Проверка интервала доставки:
     *
     *  - начало доставки не может быть в прошлом;
     *  - начало доставки не может быть раньше начала доставки на предыдущем адресе;
     *  - начало доставки не может быть позже, чем [lastDeliveryTime];
     *  - окончание доставки не может быть в прошлом.
     */
    fun isDeliveryIntervalValid(index: Int): Boolean {
        // The !! throws when no address has this index, so callers must pass an existing one.
        val address = currentData.addresses.find { it.index == index }!!
        // Null for the first address, which skips the comparison with a previous start.
        val previousAddress = currentData.addresses.find { it.index == index - 1 }
        // Starts are compared with nearestValidTime of the clock reading, not with the raw
        // reading.
        val currentTime = nearestValidTime(clock.now().toLocalDateTime())
        if (address.deliveryInterval.start != null) {
            // isBefore is strict, so a start equal to the reference time passes.
            if (address.deliveryInterval.start.isBefore(currentTime)) return false
            // Only the time of day is compared: 23:30 on any date fails, and 23:00 exactly passes.
            if (address.deliveryInterval.start.toLocalTime().isAfter(lastDeliveryTime)) return false
            // An equal start on consecutive addresses is allowed; only a strictly earlier one
            // fails.
            if (previousAddress?.deliveryInterval?.start != null &&
                address.deliveryInterval.start.isBefore(previousAddress.deliveryInterval.start)
            ) return false
        }
        // A missing end passes. A set end only has to be at or after the reference time; it is not
        // compared with the start here.
        return address.deliveryInterval.end == null || !address.deliveryInterval.end.isBefore(currentTime)
    }

    /**
     * Для заказов на тот же день дата доставки не может быть в прошлом или сейчас
     */
    fun isSameDayDeliveryIntervalValid(index: Int): Boolean {
        // An address with no same-day interval chosen counts as valid; the !! throws for an
        // unknown index.
        val interval = currentData.addresses.find { it.index == index }!!.sameDayDeliveryInterval ?: return true

        val currentDateTime = clock.now()
        // Strict isAfter against the raw clock time: a start equal to now fails.
        // isDeliveryIntervalValid uses nearestValidTime instead.
        return interval.start.isAfter(currentDateTime.toLocalDateTime())
    }

    private fun isIdentityMapping(map: Map<Int, Int>): Boolean {
        // Also true for an empty map. For example, {0→0, 1→1} is identity and {0→1, 1→0} is not.
        return map.all { it.key == it.value }
    }

    private fun isWeightAllowed(vehicleType: VehicleType, weight: Int?): Boolean {
        val weightOptions = settings.getRatesForVehicleType(vehicleType)
        // With no rates for the vehicle type any weight passes. Otherwise the weight must equal
        // some rate's defaultWeightKg.
        return weightOptions.isEmpty() || weightOptions.any { it.defaultWeightKg == weight }
    }

    fun changeContactlessDelivery(index: Int, isContactlessDelivery: Boolean) {
        // updateAddress already publishes and schedules when the address flag changes.
        updateAddress(index) { it.copy(isContactlessDelivery = isContactlessDelivery) }
        // Turning the flag on for one address also turns on the form-wide flag. Turning it off
        // leaves the form-wide flag as it is.
        if (isContactlessDelivery) {
            val newData = currentData.copy(isContactlessDeliveryEnabled = true)
            if (currentData != newData) {
                stateSubject.onNext(newData)
                scheduleCalculation()
            }
        }
    }

    /**
     * Addresses are walked in list order, so the changed address is copied before the later ones
     * are reached. Carrying the interval forward depends on the list being sorted by index.
     */
    fun changeDeliveryInterval(
        index: Int,
        start: LocalDateTime?,
        end: LocalDateTime?,
        isChangedByUser: Boolean
    ) {
        val data = currentData
        var changedAddress: ComposeAddressData? = null
        // Интервалы следующих адресов, которые пользователь не менял, сдвигаем вслед за изменённым
        val newAddresses = currentData.addresses.map { address ->
            if (address.index < index) {
                address
            } else if (address.index == index) {
                // The user flag can only turn on here; a call with isChangedByUser false keeps an
                // earlier true.
                changedAddress = address.copy(
                    isDeliveryIntervalChangedByUser = address.isDeliveryIntervalChangedByUser || isChangedByUser,
                    deliveryInterval = DeliveryInterval(start, end)
                )
                changedAddress!!
            } else if (!address.isDeliveryIntervalChangedByUser) {
                // Every later untouched address is compared with the changed address itself, not
                // with the previous one in the chain.
                var tempStart = address.deliveryInterval.start
                var tempEnd = address.deliveryInterval.end

                // A later start that is missing, or earlier than the changed start, is raised to
                // it. An empty end then becomes that start plus 30 minutes.
                if (changedAddress?.deliveryInterval?.start != null) {
                    if (tempStart == null || tempStart.isBefore(changedAddress?.deliveryInterval?.start)) {
                        tempStart = changedAddress?.deliveryInterval?.start
                        if (tempEnd == null) {
                            tempEnd = tempStart!!.plusMinutes(30)
                        }
                    }
                }

                // The end is raised the same way. For example, with a changed interval of
                // 10:00–11:00, a later 09:00–09:30 first gets start 10:00 and then end 11:00.
                if (changedAddress?.deliveryInterval?.end != null) {
                    if (tempEnd == null || tempEnd.isBefore(changedAddress?.deliveryInterval?.end)) {
                        tempEnd = changedAddress?.deliveryInterval?.end
                    }
                }

                // Final guard: an end not after the start becomes start plus 30 minutes. With a
                // changed start of 10:00 and no end, a later 08:00–09:00 becomes 10:00–09:00 and
                // then 10:00–10:30.
                if (tempStart != null && tempEnd != null && !tempEnd.isAfter(tempStart)) {
                    tempEnd = tempStart.plusMinutes(30)
                }

                address.copy(deliveryInterval = DeliveryInterval(tempStart, tempEnd))
            } else {
                // Later addresses the user has edited by hand keep their intervals.
                address
            }
        }

        val newData = data.copy(addresses = newAddresses)
        // Only a real change is published and recalculated.
        if (currentData != newData) {
            stateSubject.onNext(newData)
            scheduleCalculation()
        }
    }

    /**
     * Builds a fresh filling, keeping the form type, both promo codes, the payment types and the
     * bank card from the old one.
     */
    fun resetForm(recalculate: Boolean = true) {
        // The fresh data has two addresses, so a payment address at index 1 or later maps to index
        // 1, and none or index 0 maps to 0. For example, payment at index 3 becomes index 1.
        val paymentAddressIndex =
            if (currentData.addresses.indexOfFirst { it.isOrderPaymentHere } >= 1) 1 else 0
        val promoCode = currentData.promoCode
        val unverifiedPromoCode = currentData.unverifiedPromoCode
        val paymentTypes = currentData.paymentType
        stateSubject.onNext(
            newFormData(settings, defaultState).copy(
                formType = currentData.formType,
                promoCode = promoCode,
                unverifiedPromoCode = unverifiedPromoCode,
                paymentType = paymentTypes,
                bankCardId = currentData.bankCardId
            )
        )
        // Runs after the fresh data is published, so it marks the new addresses. It schedules a
        // calculation itself when it changes a flag, even with recalculate false.
        changePaymentAddress(paymentAddressIndex)
        if (recalculate) {
            // An empty calculation clears the old prices and errors until the new result arrives.
            calculationSubject.onNext(ZenreRixCalculation(emptyList(), emptyList(), emptyMap()))
            scheduleCalculation()
        }
    }

    fun changeContactlessDeliveryEnabled(isEnabled: Boolean) {
        val data = currentData
        // Disabling clears the contactless flag on every address; enabling leaves the address
        // flags unchanged.
        val newAddresses = if (!isEnabled) {
            currentData.addresses.map { it.copy(isContactlessDelivery = false) }
        } else {
            currentData.addresses
        }
        val newData = data.copy(addresses = newAddresses, isContactlessDeliveryEnabled = isEnabled)
        if (currentData != newData) {
            stateSubject.onNext(newData)
            scheduleCalculation()
        }
    }

    fun changeEntranceNumber(index: Int, entranceNumber: String) {
        updateAddress(index) { it.copy(entranceNumber = entranceNumber) }
    }

    fun resetRouteOptimization() {
        // Publishes without scheduling a calculation; callers that need one schedule it
        // themselves.
        stateSubject.onNext(currentData.copy(isRouteOptimized = false, optimizedRoute = emptyList()))
    }

    fun changeFloorNumber(index: Int, floorNumber: String) {
        updateAddress(index) { it.copy(floorNumber = floorNumber) }
    }

    fun restoreTaggedState(tag: String) {
        // Applies both the tagged data and its calculation, then recalculates. A load error is
        // ignored and leaves the form unchanged.
        formStateSaver.loadTagged(tag).subscribe({ state ->
            stateSubject.onNext(state.data)
            calculationSubject.onNext(state.calculation)
            scheduleCalculation()
        }, { })
    }

    fun changeOrderFormType(formType: OrderFormType) {
        // The weight is kept only if the current vehicle type's rates allow it; otherwise the
        // type's default rate id replaces it.
        val totalWeight = currentData.totalWeight
        val vehicleType = currentData.vehicleType
        val newData = currentData.copy(
            formType = formType,
            totalWeight = if (!isWeightAllowed(vehicleType, totalWeight)) {
                settings.getDefaultRateIdFor(vehicleType)
            } else {
                totalWeight
            }
        )
        stateSubject.onNext(newData)
        // Published and recalculated unconditionally, even when the form type is unchanged, so the
        // old calculation is always cleared.
        calculationSubject.onNext(ZenreRixCalculation(emptyList(), emptyList(), emptyMap()))
        scheduleCalculation()
    }

    fun changeInsurance(insurance: BigDecimal?) {
        // Marks insurance as changed by the user even when it is cleared to null. changeTaking
        // then stops recomputing it from takings.
        val newData = currentData.copy(
            isInsuranceChangedByUser = true,
            insurance = insurance?.let { Money(it) }
        )
        if (currentData != newData) {
            stateSubject.onNext(newData)
            scheduleCalculation()
        }
    }

    fun changeInsuranceTemplate(templateCode: String) {
        val data = currentData
        // A template sets the amount to zero and also counts as a user change, which satisfies
        // validateInsuranceRequired.
        val newData = data.copy(
            isInsuranceChangedByUser = true,
            insurance = Money.ZERO,
            insuranceTemplateCode = templateCode
        )
        if (currentData != newData) {
            stateSubject.onNext(newData)
            scheduleCalculation()
        }
    }

    // Set while a submitted order is on its way, until the confirmation screen has handled it
    private var submitting = false

    fun setSubmitting(submitting: Boolean) {
        this.submitting = submitting
    }

    /**
     * The request is built from a snapshot taken now; edits made while it runs are not sent.
     */
    fun submit(): Single<ZenreRixCalculation> {
        val data = currentData
        // Fixed at call time and also used to parse error responses, so the parser matches the
        // request that was sent.
        val isSameDayOrder = data.formType == OrderFormType.SAME_DAY

        // Advertising info is fetched first, and each request waits for it.
        val submitRequest = advertisingInfoProvider.getAdvertisingInfo()
            .flatMap { advertisingInfo ->
                // SAME_DAY has its own request factory. Every other form type uses createRequest.
                // Only the EDIT origin edits an existing order. Any other origin creates a new one.
                when (data.formType) {
                    OrderFormType.SAME_DAY -> {
                        val request = buildSameDayOrderRequest(
                            settings,
                            data,
                            advertisingInfo,
                            phoneFormatUtils,
                            timeZone,
                            attributionProvider.attribution?.mediaSource,
                            attributionProvider.attribution?.campaign
                        )
                        if (origin == ZenreRixOrigin.EDIT) api.editOder(request) else api.createOrder(request)
                    }
                    else -> {
                        val request = buildOrderRequest(
                            settings,
                            data,
                            advertisingInfo,
                            phoneFormatUtils,
                            timeZone,
                            attributionProvider.attribution?.mediaSource,
                            attributionProvider.attribution?.campaign
                        )
                        if (origin == ZenreRixOrigin.EDIT) api.editOder(request) else api.createOrder(request)
                    }
                }
            }
            .map { response -> CalculationParser.fromResponse(response, isSameDayOrder) }

        // The Single is cold: nothing is sent until a caller subscribes.
        return submitRequest
            .doOnSuccess { calculation ->
                defaultState.preferredOrderFormType = currentData.formType
                // Remembers the form type and that type's payment type. newFormData reuses them
                // for the next new form.
                defaultState.preferredPaymentType = currentData.paymentType[currentData.formType]
                // The created or edited order's calculation replaces the current one, which also
                // triggers the init save.
                calculationSubject.onNext(calculation)
            }
            .onErrorResumeNext { error: Throwable ->
                // Ошибки сервера переносим в текущий расчёт, чтобы показать их под полями
                val errorCalculation = (error as? ApiException)?.let {
                    // Only an ApiException gives a calculation, holding generic, order-parameter
                    // and address-parameter errors; any other error leaves it null.
                    ZenreRixCalculation(
                        it.apiErrors.map { code -> ZenreRixGenericError(code.rawCode) },
                        CalculationParser.parseParameterErrors(null, it.parameterErrors as? JsonObject),
                        CalculationParser.parseAddressParameterErrors(null, it.parameterErrors as? JsonObject, isSameDayOrder)
                    )
                }
                // Server errors are added onto the current calculation, so prices already shown
                // stay. With no current calculation, or no ApiException, nothing is published.
                var updatedCalculation = currentCalculation
                if (errorCalculation != null && updatedCalculation != null) {
                    for (orderError in errorCalculation.parameterErrors) {
                        for (parameterError in orderError.errors) {
                            // Each error code is added separately, keyed by the order parameter of
                            // its error entry.
                            updatedCalculation = updatedCalculation!!.addParameterError(orderError.errorLabels.value, parameterError)
                        }
                    }
                    for ((addressIndex, addressErrors) in errorCalculation.addressParameterErrors) {
                        for (addressError in addressErrors) {
                            for (parameterError in addressError.errors.filterNotNull()) {
                                // Null error codes are skipped; each remaining code is added under
                                // its address index and parameter.
                                updatedCalculation = updatedCalculation!!.addAddressParameterError(
                                    addressIndex,
                                    addressError.parameter,
                                    parameterError
                                )
                            }
                        }
                    }
                    calculationSubject.onNext(updatedCalculation!!)
                }
                // The submit still fails, carrying the parsed errors, or null, together with the
                // original error for the caller.
                Single.error<ZenreRixCalculation>(SubmitOrderException(errorCalculation, error))
            }
    }

    fun changeLoadingRequired(isLoadingRequired: Boolean) {
        val newData = currentData.copy(isLoadingRequired = isLoadingRequired)
        if (currentData != newData) {
            stateSubject.onNext(newData)
            scheduleCalculation()
        }
    }

    fun changeMatter(matter: String?) {
        val newData = currentData.copy(isMatterChangedByUser = true, matter = matter)
        if (currentData != newData) {
            stateSubject.onNext(newData)
            scheduleCalculation()
        }
    }

    fun changeMoneyOperation(index: Int, moneyOperation: MoneyOperation) {
        updateAddress(index) { it.copy(moneyOperation = moneyOperation) }
    }

    fun changeMotoboxRequired(isRequired: Boolean) {
        val data = currentData
        // Copies the whole map and changes only the current vehicle type's flag. The flag stays
        // false when that type does not enable a motobox, whatever the argument.
        val flags = mutableMapOf<VehicleType, Boolean>().apply {
            putAll(currentData.isMotoboxRequired)
            val vehicleType = currentData.vehicleType
            put(vehicleType, isRequired && vehicleType.isMotoboxRequiredEnabled)
        }
        val newData = data.copy(isMotoboxRequired = flags)
        if (currentData != newData) {
            stateSubject.onNext(newData)
            scheduleCalculation()
        }
    }

    fun changePaymentAddress(paymentAddressIndex: Int) {
        val data = currentData
        // Matches by list position rather than address.index, so it relies on a list sorted by
        // index. Every other address loses the flag, and an index outside the list clears it
        // everywhere.
        val newAddresses = currentData.addresses.mapIndexed { index, address ->
            address.copy(isOrderPaymentHere = index == paymentAddressIndex)
        }
        val newData = data.copy(addresses = newAddresses)
        if (currentData != newData) {
            stateSubject.onNext(newData)
            scheduleCalculation()
        }
    }

    /**
     * Only reads the last saved state; nothing is applied to the form.
     */
    fun loadSavedState(): Maybe<FormStateSaver.SavedState> = formStateSaver.load()

    fun addAddress() {
        // last() throws on an empty list. The new address takes the next index and copies the last
        // address's delivery interval.
        val lastAddress = currentData.addresses.last()
        val data = currentData
        val newAddresses = currentData.addresses.toMutableList().apply {
            add(
                ComposeAddressData(currentData.addresses.size, settings)
                    .copy(deliveryInterval = lastAddress.deliveryInterval)
            )
        }
        stateSubject.onNext(data.copy(addresses = newAddresses))
        // A new point drops any optimized order. resetRouteOptimization does not schedule, so the
        // calculation is scheduled here.
        resetRouteOptimization()
        scheduleCalculation()
    }

    fun changePaymentType(paymentType: PaymentType) {
        // Each form type already in the map is updated, unless the settings do not offer this
        // payment type, or it is the payment system on an excluded form type.
        val newPaymentTypes = currentData.paymentType.toMutableMap()
        for (orderFormType in newPaymentTypes.keys) {
            // Only form types that allow this payment type change: it must be available, and the
            // payment system is not offered on the form types the settings exclude from it.
            if (settings.availablePaymentTypes.containsKey(paymentType) &&
                !(paymentType == PaymentType.PAYMENT_SYSTEM && orderFormType in settings.paymentSystemExcludedFormTypes)
            ) {
                newPaymentTypes[orderFormType] = paymentType
            }
        }
        // При оплате наличными должен быть адрес, на котором принимается оплата
        if (paymentType == PaymentType.CASH && currentData.addresses.none { it.isOrderPaymentHere }) {
            // updateAddress publishes first, so the payment map below is copied from data that
            // already has the payment address.
            updateAddress(0) { it.copy(isOrderPaymentHere = true) }
        }
        val newData = currentData.copy(paymentType = newPaymentTypes, isPaymentTypeChangedByUser = true)
        if (currentData != newData) {
            stateSubject.onNext(newData)
            scheduleCalculation()
        }
    }

    fun toggleRouteOptimization() {
        // optimizedRoute holds a route index for each position. Before optimizing the map is
        // position→route index; once optimized it is inverted to restore the order. For example,
        // [2,0,1] gives {0→2, 1→0, 2→1} to optimize and {2→0, 0→1, 1→2} to undo.
        val indexMap = currentData.optimizedRoute.mapIndexed { index, routeIndex ->
            if (currentData.isRouteOptimized) routeIndex to index else index to routeIndex
        }.toMap()
        // An identity map, including an empty route, moves nothing and is skipped, so the
        // optimized flag is not flipped either.
        if (!isIdentityMapping(indexMap)) {
            reorderAddresses(indexMap, !currentData.isRouteOptimized)
        }
    }

    /**
     * Moves an interval to the nearest values that pass the checks in isDeliveryIntervalValid; the
     * !! throws for an unknown index.
     */
    fun adjustDeliveryIntervalToNearestValidTime(index: Int) {
        val address = currentData.addresses.find { it.index == index }!!
        val previousAddress = currentData.addresses.find { it.index == index - 1 }
        val currentTime = nearestValidTime(clock.now().toLocalDateTime())
        var start = address.deliveryInterval.start
        var end = address.deliveryInterval.end
        // An interval with neither start nor end is left alone.
        if (start == null && end == null) {
            return
        }
        if (start != null) {
            if (start.isBefore(currentTime)) {
                // A start in the past moves to the current valid time.
                start = currentTime
            }
            if (start.toLocalTime().isAfter(lastDeliveryTime)) {
                // A start after 23:00 moves to the next day with hour and minute set to zero. For
                // example, 23:15 on day D becomes 00:00 on D+1.
                start = start.plusDays(1).withHourOfDay(0).withMinuteOfHour(0)!!
            }
            // Checked last, so a later start on the previous address overrides both moves above.
            if (previousAddress?.deliveryInterval?.start != null &&
                start.isBefore(previousAddress.deliveryInterval.start)
            ) {
                start = previousAddress.deliveryInterval.start
            }
        }
        if (end != null) {
            // The end must be at least 30 minutes after the start, or after the current valid time
            // when there is no start. For example, start 10:00 with end 10:15 becomes 10:30. A
            // missing end stays missing.
            val minimalEnd = start?.plusMinutes(30) ?: currentTime.plusMinutes(30)
            if (end.isBefore(minimalEnd)) {
                end = minimalEnd
            }
        }
        // Only a real change goes through updateAddress, which then schedules a calculation.
        if (start != address.deliveryInterval.start || end != address.deliveryInterval.end) {
            updateAddress(index) { it.copy(deliveryInterval = DeliveryInterval(start, end)) }
        }
    }

    fun changePromoCode(promoCode: String?) {
        val newData = currentData.copy(promoCode = promoCode)
        if (currentData != newData) {
            stateSubject.onNext(newData)
            scheduleCalculation()
        }
    }

    fun changeRecipientsSmsNotification(isEnabled: Boolean) {
        val newData = currentData.copy(isRecipientsSmsNotificationsEnabled = isEnabled)
        if (currentData != newData) {
            stateSubject.onNext(newData)
            scheduleCalculation()
        }
    }

    /**
     * Unlike changeDeliveryInterval, the user flag is replaced by the argument, so a call with
     * false clears it.
     */
    fun changeSameDayDeliveryInterval(
        index: Int,
        interval: SameDayDeliveryInterval?,
        isChangedByUser: Boolean
    ) {
        updateAddress(index) {
            it.copy(sameDayDeliveryInterval = interval, isDeliveryIntervalChangedByUser = isChangedByUser)
        }
    }

    fun changeSmsNotification(isEnabled: Boolean) {
        val newData = currentData.copy(isSmsNotificationEnabled = isEnabled)
        if (currentData != newData) {
            stateSubject.onNext(newData)
            scheduleCalculation()
        }
    }

    fun changeTaking(index: Int, taking: BigDecimal?) {
        updateAddress(index) { oldData ->
            val maxTakingAmount = settings.maxPointTakingAmount
            // A taking above maxPointTakingAmount is clamped to it; for example, a limit of 50000
            // and input 60000 stores 50000. With no limit set, any amount is kept.
            if (taking != null && maxTakingAmount != null && taking > maxTakingAmount) {
                oldData.copy(taking = Money(maxTakingAmount))
            } else {
                oldData.copy(taking = taking?.let { Money(it) })
            }
        }
        // Insurance follows takings only while the user has not set it and the form is not editing
        // an existing order.
        if (!currentData.isInsuranceChangedByUser && origin != ZenreRixOrigin.EDIT) {
            updateInsuranceFromTakings()
        }
    }

    fun changeThermoboxRequired(isRequired: Boolean) {
        val newData = currentData.copy(isThermoboxRequired = isRequired)
        if (currentData != newData) {
            stateSubject.onNext(newData)
            scheduleCalculation()
        }
    }

    /**
     * Saves the code both as entered and as applied, then calculates at once. calculate() cancels
     * the timer that changePromoCode just started.
     */
    @Synchronized
    fun applyPromoCode(promoCode: String?): Completable {
        changePromoCodeInput(promoCode)
        changePromoCode(promoCode)
        return calculate().flatMapCompletable { calculation ->
            val promoCodeErrors = calculation.parameterErrors.filter { it.errorLabels.value == OrderParameter.PROMO_CODE }
            // Completes when the result has no PROMO_CODE errors; otherwise fails with the names
            // of their error codes.
            if (promoCodeErrors.isEmpty()) {
                Completable.complete()
            } else {
                Completable.error(
                    ApplyPromoCodeFailedException(promoCodeErrors.flatMap { it.errors }.map { it.name })
                )
            }
        }
    }

    /**
     * Always publishes and schedules, even without a change. isTouched can set the user flag but
     * never clears it.
     */
    fun changeTotalWeight(totalWeight: Int?, isTouched: Boolean = false) {
        stateSubject.onNext(
            currentData.copy(
                isCustomWeightChangedByUser = currentData.isCustomWeightChangedByUser || isTouched,
                totalWeight = totalWeight
            )
        )
        scheduleCalculation()
    }

    /**
     * Runs one calculation immediately and cancels any pending timer. The scheduled flag is
     * cleared at call time, not when the returned Single is subscribed.
     */
    @Synchronized
    fun calculate(): Single<ZenreRixCalculation> {
        isCalculationScheduled = false
        calculationTimerDisposable?.dispose()
        calculationTimerDisposable = null

        // Validation runs against this call-time snapshot, while the request uses the copy that
        // the location lookup produced from it.
        val initialData = currentData
        // The request waits for both the location lookup and the advertising info.
        val preparation = Single.zip(
            prepareLocationInformation(initialData),
            advertisingInfoProvider.getAdvertisingInfo(),
            BiFunction { data: ZenreRixData, advertisingInfo: AdvertisingInfo -> data to advertisingInfo }
        )

        // SAME_DAY has its own calculate endpoint and request builder, and its response is parsed
        // in same-day mode.
        val calculateRequest = when (initialData.formType) {
            OrderFormType.SAME_DAY -> preparation
                .flatMap { (data, advertisingInfo) ->
                    api.calculateSameDayOrder(
                        buildSameDayOrderRequest(
                            settings,
                            data,
                            advertisingInfo,
                            phoneFormatUtils,
                            timeZone,
                            attributionProvider.attribution?.mediaSource,
                            attributionProvider.attribution?.campaign
                        )
                    )
                }
                .map { response -> CalculationParser.fromResponse(response, true) }

            else -> preparation
                .flatMap { (data, advertisingInfo) ->
                    api.calculateOrder(
                        buildOrderRequest(
                            settings,
                            data,
                            advertisingInfo,
                            phoneFormatUtils,
                            timeZone,
                            attributionProvider.attribution?.mediaSource,
                            attributionProvider.attribution?.campaign
                        )
                    )
                }
                .map { response -> CalculationParser.fromResponse(response, false) }
        }

        // After parsing, local validations are added and errors on untouched fields are removed,
        // so published calculations hold only errors the user should see.
        return calculateRequest
            .doOnSubscribe { calculationStatusSubject.onNext(CalculationRequestStatus.STARTED) }
            .doFinally { calculationStatusSubject.onNext(CalculationRequestStatus.FINISHED) }
            .map { applyAllValidations(initialData, it) }
            .doOnSuccess { calculation ->
                Logger.log("ZenreRixForm") { "Calculation received" }
                // Publishing also saves the form state through the init subscription.
                calculationSubject.onNext(calculation)

                // Если за время запроса форма изменилась - нужно пересчитать
                if (isCalculationScheduled) {
                    scheduleCalculation()
                }
            }
            .doOnError { error ->
                Logger.log("ZenreRixForm") { "Calculation failed: ${error.message}" }
            }
    }

    fun changePromoCodeInput(unverifiedPromoCode: String?) {
        val newData = currentData.copy(unverifiedPromoCode = unverifiedPromoCode)
        // Stores only the typed text; nothing is recalculated until applyPromoCode or
        // changePromoCode.
        stateSubject.onNext(newData)
    }

    fun changeVehicleType(vehicleType: VehicleType) {
        // check throws IllegalStateException for a vehicle type with extra tags; only a type
        // without them may be selected.
        check(vehicleType.extraTags.isNullOrEmpty()) {
            "Cannot set vehicle type with subtypes as selected type"
        }
        val totalWeight = currentData.totalWeight
        val data = currentData
        // Same weight rule as changeOrderFormType: a weight the new type's rates lack becomes that
        // type's default rate id.
        val newTotalWeight = if (!isWeightAllowed(vehicleType, totalWeight)) {
            settings.getDefaultRateIdFor(vehicleType)
        } else {
            totalWeight
        }
        val flags = mutableMapOf<VehicleType, Boolean>().apply {
            putAll(currentData.isMotoboxRequired)
            // The !! expects an entry for this vehicle type, which the companion builders add for
            // each of settings.availableVehicleTypes. The earlier choice is kept but forced false
            // when the type does not enable a motobox.
            put(
                vehicleType,
                vehicleType.isMotoboxRequiredEnabled && currentData.isMotoboxRequired[vehicleType]!!
            )
        }
        val newData = data.copy(
            vehicleType = vehicleType,
            totalWeight = newTotalWeight,
            isMotoboxRequired = flags
        )
        stateSubject.onNext(newData)
        scheduleCalculation()
    }

    fun calculateRouteOptimization(): Single<PromoState> {
        // Asks the server for an optimized order and records it. When it differs from the current
        // order, applies it and recalculates to compare prices.
        return api.optimizeRoute(OptimizeRouteRequest(currentData))
            .observeOn(AppSchedulers.mainThreadScheduler)
            .map { response ->
                val indexMap = response.points.mapIndexed { index, point -> point.sortIndex to index }.toMap()
                // isRouteOptimized is true here only when the server order equals the current one.
                // Otherwise toggleRouteOptimization below reorders and sets it.
                stateSubject.onNext(
                    currentData.copy(
                        isRouteOptimized = isIdentityMapping(indexMap),
                        optimizedRoute = response.points.map { it.sortIndex }
                    )
                )
                isIdentityMapping(indexMap)
            }
            .flatMap { alreadyOptimized ->
                if (alreadyOptimized) {
                    // The route was already optimal, so nothing is reordered or recalculated.
                    Single.just<PromoState>(PromoState.Applied)
                } else {
                    // The price before reordering; a missing calculation or payment counts as
                    // zero.
                    val oldPrice = currentCalculation?.paymentDetails?.payment?.amount ?: BigDecimal.ZERO
                    // Оптимизация считается выгодной, если экономия не меньше 5% стоимости
                    val minimalSaving = oldPrice.multiply(BigDecimal.valueOf(0.05))
                    // Reorders the addresses, which also schedules a calculation; the direct
                    // calculate() below cancels that timer.
                    toggleRouteOptimization()
                    // For example, an old price of 1000 needs a saving of at least 50, so a new
                    // price of 940 gives Discounted(60) and 960 gives NotApplied. Both outcomes
                    // keep the new order, and with no known price both prices are zero and the
                    // result is Discounted(0).
                    calculate().flatMap { calculation ->
                        val newPrice = calculation.paymentDetails?.payment?.amount ?: BigDecimal.ZERO
                        val savedAmount = oldPrice.subtract(newPrice)
                        Single.just<PromoState>(
                            if (savedAmount >= minimalSaving) {
                                PromoState.Discounted(Money(savedAmount))
                            } else {
                                PromoState.NotApplied
                            }
                        )
                    }
                }
            }
    }

    fun changeAddress(index: Int, address: String, location: GeoLocation?) {
        // Clearing location with each text change makes the next calculation geocode the new text
        // when the API geocoder is on.
        updateAddress(index) { it.copy(address = address, location = location) }
        // The route reset comes after updateAddress, which has already scheduled the calculation.
        resetRouteOptimization()
    }

    fun markAddressesTouched() {
        val data = currentData
        // Marks only the addresses; no calculation is scheduled.
        val newAddresses = currentData.addresses.map { it.copy(isAddressChangedByUser = true) }
        stateSubject.onNext(data.copy(addresses = newAddresses))
    }

    fun changeAddressInvisibleMileNavigationInstructions(index: Int, instructions: String?) {
        updateAddress(index) { it.copy(invisibleMileNavigationInstructions = instructions) }
    }

    /**
     * Sets every user flag that filterErrors reads, so the next calculation shows all errors; this
     * method does not start one.
     */
    fun markAllFieldsTouched() {
        val data = currentData
        val newAddresses = currentData.addresses.map {
            it.copy(
                isAddressChangedByUser = true,
                isContactPhoneChangedByUser = true,
                isApartmentNumberChangedByUser = true,
                isDeliveryIntervalChangedByUser = true
            )
        }
        stateSubject.onNext(
            data.copy(
                isCustomWeightChangedByUser = true,
                isMatterChangedByUser = true,
                isCargoDimensionsChangedByUser = true,
                isInsuranceChangedByUser = true,
                isPaymentTypeChangedByUser = true,
                addresses = newAddresses,
                isClientPhoneChangedByUser = true
            )
        )
    }

    fun changeAddressNote(index: Int, note: String?) {
        updateAddress(index) { it.copy(note = note) }
    }

    fun changeApartmentNumber(index: Int, apartmentNumber: String) {
        updateAddress(index) { it.copy(apartmentNumber = apartmentNumber) }
    }

    fun changeApartmentNumberIsAvailable(index: Int, isAvailable: Boolean) {
        updateAddress(index) { it.copy(isApartmentNumberAvailable = isAvailable) }
    }

    fun changeBackpaymentDetails(backPaymentDetails: String?) {
        val newData = currentData.copy(backPaymentDetails = backPaymentDetails)
        if (currentData != newData) {
            stateSubject.onNext(newData)
            scheduleCalculation()
        }
    }

    fun changeBankCardId(bankCardId: Int) {
        val newData = currentData.copy(bankCardId = bankCardId)
        if (currentData != newData) {
            stateSubject.onNext(newData)
            scheduleCalculation()
        }
    }

    fun changeBuyout(index: Int, buyout: BigDecimal?) {
        // Clamped to getAvailableBuyout. For example, a payment of 1000 with 700 of buyouts
        // elsewhere caps this buyout at 300. A null limit keeps any amount, and insurance is not
        // updated here.
        updateAddress(index) { oldData ->
            val availableBuyout = getAvailableBuyout(index)
            if (buyout != null && availableBuyout != null && buyout > availableBuyout) {
                oldData.copy(buyout = Money(availableBuyout))
            } else {
                oldData.copy(buyout = buyout?.let { Money(it) })
            }
        }
    }

    fun changeCargoDimensions(cargoDimensions: String?) {
        val newData = currentData.copy(isCargoDimensionsChangedByUser = true, cargoDimensions = cargoDimensions)
        if (currentData != newData) {
            stateSubject.onNext(newData)
            scheduleCalculation()
        }
    }

    fun changeClientOrderIdChanged(index: Int, clientOrderId: String?) {
        updateAddress(index) { it.copy(clientOrderId = clientOrderId) }
    }

    /**
     * Gives each address the new index from the map and drops addresses missing from it. Delivery
     * intervals stay with their positions instead of moving with the addresses.
     */
    fun reorderAddresses(oldIndexToNewIndex: Map<Int, Int>, isRouteOptimized: Boolean) {
        // Read by list position before reordering, so list order must equal index. With intervals
        // [A,B,C] and map {0→2, 1→0, 2→1}, old address 0 moves to position 2 and takes C.
        val intervals = currentData.addresses.map { it.deliveryInterval }
        val data = currentData
        val reorderedAddresses = currentData.addresses
            .filter { address -> oldIndexToNewIndex.keys.any { it == address.index } }
            .map { address ->
                val newIndex = oldIndexToNewIndex.getValue(address.index)
                // getValue cannot fail, because the filter above kept only mapped addresses.
                address.copy(
                    index = newIndex,
                    deliveryInterval = intervals[newIndex],
                    // На первом адресе бесконтактная доставка невозможна
                    isContactlessDelivery = if (newIndex == 0) false else address.isContactlessDelivery
                )
            }
        // Sorting by the new index restores the rule that list position equals index.
        val newData = data.copy(
            addresses = reorderedAddresses.sortedBy { it.index },
            isRouteOptimized = isRouteOptimized
        )
        stateSubject.onNext(newData)
        scheduleCalculation()
    }

    fun changeClientPhone(clientPhone: String?) {
        val newData = currentData.copy(isClientPhoneChangedByUser = true, clientPhone = clientPhone)
        if (currentData != newData) {
            stateSubject.onNext(newData)
            scheduleCalculation()
        }
    }

    /**
     * Renumbers the remaining addresses from 0. If the removed address held the payment, the new
     * first address takes it; other addresses keep their flags.
     */
    fun removeAddress(index: Int) {
        val removedAddress = currentData.addresses.find { it.index == index }
        val wasPaymentAddress = removedAddress != null && removedAddress.isOrderPaymentHere
        val data = currentData
        val newAddresses = currentData.addresses
            .filter { it.index != index }
            .mapIndexed { newIndex, address ->
                address.copy(
                    index = newIndex,
                    isOrderPaymentHere = if (wasPaymentAddress && newIndex == 0) true else address.isOrderPaymentHere
                )
            }
        stateSubject.onNext(data.copy(addresses = newAddresses))
        // Any optimized order no longer matches the address list, so it is dropped before
        // recalculating.
        resetRouteOptimization()
        scheduleCalculation()
    }

    fun changeContactPerson(index: Int, contactPerson: String?) {
        updateAddress(index) { it.copy(contactPerson = contactPerson) }
    }

    fun changeContactPhone(index: Int, contactPhone: String?) {
        updateAddress(index) { it.copy(contactPhone = contactPhone) }
    }

    /**
     * Отложить вызов перерасчета, чтобы "склеить" несколько запросов в один перерасчет
     */
    @Synchronized
    fun scheduleCalculation() {
        // Each call restarts the 500 ms timer, so a burst of edits gives one calculation after the
        // last. For example, edits at 0, 300 and 600 ms calculate at about 1100 ms.
        isCalculationScheduled = true
        calculationTimerDisposable?.dispose()

        // The timer's callback and the result are delivered on the main thread scheduler.
        calculationTimerDisposable = Completable.timer(500L, TimeUnit.MILLISECONDS)
            .observeOn(AppSchedulers.mainThreadScheduler)
            .subscribe {
                // A request still running from an earlier timer is dropped before the new one
                // starts.
                calculationDisposable?.dispose()
                // Errors end here silently; calculate only logs them, and the calculation subject
                // keeps its last value.
                calculationDisposable = calculate()
                    .observeOn(AppSchedulers.mainThreadScheduler)
                    .ignoreElement()
                    .onErrorComplete()
                    .subscribe()
            }
    }

    /**
     * Applies action to each address whose index matches, then publishes and schedules only if the
     * data changed. An unknown index changes nothing.
     */
    fun updateAddress(index: Int, action: (ComposeAddressData) -> ComposeAddressData) {
        val data = currentData
        val newAddresses = currentData.addresses.map {
            if (it.index == index) {
                action(it)
            } else {
                it
            }
        }
        val newData = data.copy(addresses = newAddresses)
        if (currentData != newData) {
            stateSubject.onNext(newData)
            scheduleCalculation()
        }
    }

    /**
     * Страховка по умолчанию - сумма выкупов "Взять" на адресах, но не больше максимальной
     */
    private fun updateInsuranceFromTakings() {
        // Sums the takings of every address, whatever its moneyOperation, and caps the sum at
        // maxInsurance. Takings of 3000 and 4000 with a maximum of 5000 give 5000; no takings give
        // 0.
        val maxInsuranceAmount = settings.maxInsurance
        var takingsSum: BigDecimal? = null
        for (address in currentData.addresses) {
            val taking = address.taking
            if (taking != null) {
                takingsSum = takingsSum?.add(taking.amount) ?: taking.amount
            }
        }
        val data = currentData
        val sum = takingsSum ?: BigDecimal.ZERO
        val insurance = Money(sum.takeIf { it < maxInsuranceAmount } ?: maxInsuranceAmount)
        val newData = data.copy(insurance = insurance)
        if (currentData != newData) {
            stateSubject.onNext(newData)
            scheduleCalculation()
        }
    }

    /**
     * Достаёт координаты адресов для перерасчета
     */
    private fun prepareLocationInformation(data: ZenreRixData): Single<ZenreRixData> {
        // Only the API geocoder mode looks up missing coordinates; otherwise the data is sent as
        // it is.
        return if (settings.shouldUseApiBasedGeocoder) {
            // Geocodes all addresses together and rebuilds the data in the original order. Each
            // lookup returns its input address on failure, so one failed lookup does not fail the
            // whole calculation.
            Single.zip(data.addresses.map { address -> prepareLocationInformation(address) }) { results ->
                data.copy(addresses = results.map { it as ComposeAddressData })
            }
        } else {
            Single.just(data)
        }
    }

    private fun prepareLocationInformation(address: ComposeAddressData): Single<ComposeAddressData> {
        val addressText = address.address
        // A blank or missing address text is not geocoded.
        if (addressText.isNullOrBlank()) return Single.just(address)

        // Known coordinates are reused and not looked up again.
        if (address.location != null) return Single.just(address)

        // A result also goes into the live form, so later calculations skip the lookup. On failure
        // the address goes to the request without coordinates.
        return geocoderProvider.geocodeAddress(addressText, currentData.fillingId)
            .observeOn(AppSchedulers.mainThreadScheduler)
            .map { result -> address.copy(location = GeoLocation(result.latitude, result.longitude)) }
            .doOnError { Logger.log("ZenreRixForm") { "Failed to geocode address" } }
            .doOnSuccess { geocodedAddress ->
                val data = currentData
                val newData = data.copy(addresses = data.addresses.map {
                    // Matched by both index and address text, so a result is dropped if the user
                    // edited or moved that address during the lookup.
                    if (geocodedAddress.index == it.index && geocodedAddress.address == it.address) {
                        geocodedAddress
                    } else {
                        it
                    }
                })
                if (newData != data) {
                    stateSubject.onNext(newData)
                }
            }
            .onErrorReturnItem(address)
    }

    /**
     * Runs innermost first: apartment numbers, insurance required, insurance maximum, same-day
     * buyout, zero buyout. filterErrors then removes errors on untouched fields, local ones
     * included.
     */
    private fun applyAllValidations(
        data: ZenreRixData,
        calculation: ZenreRixCalculation
    ): ZenreRixCalculation {
        return filterErrors(
            data,
            validateZeroBuyout(
                data,
                validateSameDayBuyout(
                    data,
                    validateInsuranceMaxValue(
                        data,
                        validateInsuranceRequired(data, validateApartmentNumbers(data, calculation))
                    )
                )
            )
        )
    }

    private fun validateApartmentNumbers(
        data: ZenreRixData,
        calculation: ZenreRixCalculation
    ): ZenreRixCalculation {
        var calculationWithErrors = calculation
        // Apartment checks apply only when the settings require apartment numbers on points.
        if (settings.isOrderPointApartmentNumberRequired) {
            // Keys errors by list position, while validateSameDayBuyout uses address.index; the
            // two agree while the list is sorted by index.
            data.addresses.forEachIndexed { index, address ->
                // Если у адреса есть квартиры, номер квартиры обязателен
                if (address.isApartmentNumberAvailable) {
                    if (address.apartmentNumber.isNullOrBlank()) {
                        calculationWithErrors = calculationWithErrors.addAddressParameterError(
                            index,
                            AddressParameter.APARTMENT_NUMBER,
                            ParameterError.REQUIRED
                        )
                    }
                }
            }
        }
        return calculationWithErrors
    }

    private fun validateSameDayBuyout(
        data: ZenreRixData,
        calculation: ZenreRixCalculation
    ): ZenreRixCalculation {
        if (data.formType != OrderFormType.SAME_DAY) {
            return calculation
        }
        var calculationWithErrors = calculation
        data.addresses.forEach { address ->
            if (address.moneyOperation == MoneyOperation.BUYOUT) {
                // Every BUYOUT address of a same-day order gets this error, and validateZeroBuyout
                // can add another to the same field.
                calculationWithErrors = calculationWithErrors.addAddressParameterError(
                    address.index,
                    AddressParameter.BUYOUT,
                    ParameterError.BUYOUT_IS_NOT_ALLOWED_FOR_SAME_DAY_ORDERS
                )
            }
        }
        return calculationWithErrors
    }

    private fun validateInsuranceMaxValue(
        data: ZenreRixData,
        calculation: ZenreRixCalculation
    ): ZenreRixCalculation {
        // Only a compareTo result of 1 adds the error, so an insurance equal to maxInsurance
        // passes. Same-day forms, disabled insurance or a missing value skip the check.
        return if (data.formType != OrderFormType.SAME_DAY &&
            settings.isInsuranceEnabled &&
            data.insurance != null &&
            data.maxInsurance != null &&
            data.insurance.compareTo(data.maxInsurance) == 1
        ) {
            calculation.addParameterError(OrderParameter.INSURANCE, ParameterError.INSURANCE_MAX_VALUE_EXCEEDED)
        } else {
            calculation
        }
    }

    private fun validateInsuranceRequired(
        data: ZenreRixData,
        calculation: ZenreRixCalculation
    ): ZenreRixCalculation {
        // Required only when neither an amount nor a template code is set, so an applied template
        // or a zero amount satisfies it.
        return if (!data.formType.isSameday() &&
            settings.isInsuranceEnabled &&
            settings.isInsuranceRequired &&
            data.insurance == null &&
            data.insuranceTemplateCode == null
        ) {
            calculation.addParameterError(OrderParameter.INSURANCE, ParameterError.INSURANCE_REQUIRED)
        } else {
            calculation
        }
    }

    private fun validateZeroBuyout(
        data: ZenreRixData,
        calculation: ZenreRixCalculation
    ): ZenreRixCalculation {
        var calculationWithErrors = calculation
        // Only a null or zero buyout on a BUYOUT address is an error; other amounts pass this
        // check.
        data.addresses.forEachIndexed { index, address ->
            if (address.moneyOperation == MoneyOperation.BUYOUT &&
                (address.buyout == null || address.buyout.amount.isZero())
            ) {
                calculationWithErrors = calculationWithErrors.addAddressParameterError(
                    index,
                    AddressParameter.BUYOUT,
                    ParameterError.ORDER_FORM_ADDRESS_ZERO_BUYOUT
                )
            }
        }
        return calculationWithErrors
    }

    /**
     * Ошибки показываем только для полей, которые пользователь уже заполнял
     */
    private fun filterErrors(
        data: ZenreRixData,
        calculation: ZenreRixCalculation
    ): ZenreRixCalculation {
        // Order errors on the listed fields are kept only once their user flag is set; errors on
        // other parameters are always kept.
        val filteredOrderErrors = calculation.parameterErrors.filter {
            when (it.errorLabels.value) {
                OrderParameter.INSURANCE -> data.isInsuranceChangedByUser
                OrderParameter.MATTER -> data.isMatterChangedByUser
                OrderParameter.TOTAL_WEIGHT -> data.isCustomWeightChangedByUser
                OrderParameter.CARGO_DIMENSIONS -> data.isCargoDimensionsChangedByUser
                OrderParameter.CLIENT_PHONE -> data.isClientPhoneChangedByUser
                OrderParameter.PAYMENT_METHOD -> data.isPaymentTypeChangedByUser
                else -> true
            }
        }

        val filteredAddressErrors = calculation.addressParameterErrors.mapValues { entry ->
            val address = data.addresses.getOrNull(entry.key)
            // Errors keyed to an index outside the address list are kept unfiltered.
            if (address == null) {
                entry.value
            } else {
                entry.value.filter {
                    when (it.parameter) {
                        AddressParameter.ADDRESS -> address.isAddressChangedByUser
                        AddressParameter.PHONE -> address.isContactPhoneChangedByUser
                        AddressParameter.DELIVERY_INTERVAL_START -> address.isDeliveryIntervalChangedByUser
                        AddressParameter.DELIVERY_INTERVAL_END -> address.isDeliveryIntervalChangedByUser
                        AddressParameter.APARTMENT_NUMBER -> address.isApartmentNumberChangedByUser
                        else -> true
                    }
                }
            }
        }

        return calculation.copy(
            parameterErrors = filteredOrderErrors,
            addressParameterErrors = filteredAddressErrors
        )
    }

    /**
     * Thrown by applyPromoCode; rawCodes holds the names of the promo code's parameter errors.
     */
    class ApplyPromoCodeFailedException(
        val rawCodes: List<String>
    ) : Exception()

    /**
     * The result of calculateRouteOptimization: Applied when the route was already optimal,
     * Discounted with the saving when it is at least 5 % of the old price, NotApplied otherwise.
     */
    sealed class PromoState {

        class Discounted(val savedAmount: Money) : PromoState()

        object NotApplied : PromoState()

        object Applied : PromoState()
    }

    companion object {

        /**
         * A new, empty filling: the last used form type, the last used payment type where the
         * settings still offer it, the default vehicle type with its default weight, the last used
         * bank card and two empty addresses.
         */
        private fun newFormData(settings: ZenreRixSettings, defaults: PaymentPreferences): ZenreRixData {
            // The form type remembered by a successful submit is reused; STANDARD applies when
            // none was stored.
            val formType = defaults.preferredOrderFormType ?: OrderFormType.STANDARD
            val vehicleType = settings.defaultVehicleType
            // Creates only addresses 0 and 1, and gives every available vehicle type a default
            // motobox flag.
            return ZenreRixData(
                null, formType, vehicleType, settings.getDefaultRateIdFor(vehicleType),
                null, null, null, null, null, null, null,
                paymentTypes(settings, defaults.preferredPaymentType, formType),
                defaults.defaultCardId()?.toInt(),
                arrayListOf(ComposeAddressData(0, settings), ComposeAddressData(1, settings)),
                emptyList(),
                settings.isSmsAboutCourierAssignmentOptionEnabledByDefault,
                settings.isRecipientNotificationEnabledByDefault,
                null,
                settings.availableVehicleTypes.associateWith { defaultMotobox(settings, it) },
                false, false, 0.0, 0, false, null
            )
        }

        /**
         * The filling of an order being edited (EDIT) or repeated (CLONE). Only EDIT keeps the order
         * id, the point ids, the promo code, the delivery times and the order itself.
         */
        private fun dataFromReferenceOrder(
            origin: ZenreRixOrigin,
            settings: ZenreRixSettings,
            defaults: PaymentPreferences,
            order: OrderDetails
        ): ZenreRixData {
            // Only EDIT keeps identifiers, times and the order itself; any other origin builds a
            // new order from the same content.
            val isEdit = origin == ZenreRixOrigin.EDIT
            // An unknown vehicle type id falls back to the default type.
            val vehicleType = settings.findVehicleTypeById(order.vehicleTypeId) ?: settings.defaultVehicleType
            val rates = settings.getRatesForVehicleType(vehicleType)
            val weight = order.totalWeight.toInt()
            // With rates, the order's weight is kept only when a rate has it as its weight
            val totalWeight = if (rates.isEmpty() || rates.any { it.defaultWeightKg == weight }) {
                weight
            } else {
                settings.getDefaultRateIdFor(vehicleType)
            }
            // A cash order paid by another method is repeated with that method
            val method = order.clientPaymentMethod?.takeIf { order.paymentMethod == PaymentMethod.CASH } ?: order.paymentMethod
            // Client start and finish times are used only for EDIT. Without a start, the address
            // gets the default interval of a new address, even if an end was set.
            val addresses = order.addresses.mapIndexedTo(ArrayList()) { index, address ->
                val start = address.clientStartDateTime?.takeIf { isEdit }
                val end = address.clientFinishDateTime?.takeIf { isEdit }
                // A non-zero buyout wins over a taking. For example, a buyout of 500 with a taking
                // of 200 gives BUYOUT, and the taking is dropped.
                val operation = when {
                    address.buyout.amount.signum() != 0 -> MoneyOperation.BUYOUT
                    address.taking.amount.signum() != 0 -> MoneyOperation.TAKE_MONEY
                    else -> MoneyOperation.NO_OPERATION
                }
                ComposeAddressData(index, settings).copy(
                    addressId = if (isEdit) address.id.toString() else null,
                    address = address.addressString,
                    location = if (address.latitude != null && address.longitude != null) {
                        GeoLocation(address.latitude, address.longitude)
                    } else {
                        null
                    },
                    invisibleMileNavigationInstructions = address.invisibleMileNavigationInstructions,
                    contactPhone = address.phone?.raw,
                    isOrderPaymentHere = address.isOrderPaymentHere,
                    entranceNumber = address.entranceNumber,
                    floorNumber = address.floorNumber,
                    apartmentNumber = address.apartmentNumber,
                    deliveryInterval = if (start != null) {
                        DeliveryInterval(start.toLocalDateTime(), end?.toLocalDateTime())
                    } else {
                        ComposeAddressData(index, settings).deliveryInterval
                    },
                    note = address.note,
                    contactPerson = address.contactPerson,
                    clientOrderId = address.clientOrderId,
                    moneyOperation = operation,
                    buyout = address.buyout.takeIf { operation == MoneyOperation.BUYOUT },
                    taking = address.taking.takeIf { operation == MoneyOperation.TAKE_MONEY },
                    weight = address.weight,
                    isContactlessDelivery = address.isContactlessDelivery
                )
            }
            // For a repeat, the order id, both promo codes, the second insurance value and
            // paymentIncreasePercent reset. The motobox flag for the order's vehicle type comes
            // from the order.
            return ZenreRixData(
                if (isEdit) order.orderId.toString() else null,
                order.formType,
                vehicleType,
                totalWeight,
                order.matter,
                order.cargoDimensions,
                order.appliedPromocode.takeIf { isEdit },
                order.appliedPromocode.takeIf { isEdit },
                order.insurance,
                order.insurance.takeIf { isEdit },
                order.backpaymentDetails,
                paymentTypes(settings, PaymentType.fromPaymentMethod(method), order.formType),
                order.bankCardId,
                addresses,
                emptyList(),
                order.isSmsNotificationEnabled,
                order.isRecipientSmsNotificationEnabled,
                null,
                settings.availableVehicleTypes.associateWith { defaultMotobox(settings, it) } +
                    (vehicleType to order.isMotoboxRequired),
                false,
                order.isThermoboxRequired,
                if (isEdit) order.paymentIncreasePercent else 0.0,
                order.loaders,
                order.isFragileCargo,
                order.takeIf { isEdit }
            )
        }

        /**
         * A filling restored from its stored record. A vehicle type the settings no longer offer
         * becomes the default one, and a buyout is dropped when the settings allow none.
         */
        private fun dataFromRecord(record: ZenreRixDataRecord, settings: ZenreRixSettings): ZenreRixData {
            // A vehicle type that the settings no longer offer becomes the default type.
            val vehicleType = settings.findVehicleTypeById(record.vehicleTypeId) ?: settings.defaultVehicleType
            // Only address records are read. The stored operation name is matched against
            // MoneyOperation; an unknown name, or BUYOUT with buyouts disabled, becomes
            // NO_OPERATION and loses its buyout amount.
            val addresses = record.items.filterIsInstance<ComposeAddressDataRecord>().map { address ->
                val operation = MoneyOperation.entries.firstOrNull { it.name == address.moneyOperation }
                    ?.takeIf { it != MoneyOperation.BUYOUT || settings.isBuyoutEnabled }
                    ?: MoneyOperation.NO_OPERATION
                // Sorted by stored index afterwards, so positions match indexes even when records
                // were stored in another order.
                ComposeAddressData(
                    address.addressId, address.index, address.isAddressChangedByUser, address.address,
                    address.location, address.invisibleMileNavigationInstructions,
                    address.isContactPhoneChangedByUser, address.contactPhone, address.isOrderPaymentHere,
                    address.entranceNumber, address.floorNumber, address.isApartmentNumberChangedByUser,
                    address.isApartmentNumberAvailable, address.apartmentNumber,
                    address.isDeliveryIntervalChangedByUser, address.deliveryInterval,
                    address.sameDayDeliveryInterval, address.sameDayNarrowDeliveryInterval,
                    address.sameDayMiddleDeliveryInterval, address.sameDayWideDeliveryInterval,
                    address.note, address.contactPerson, address.clientOrderId, operation,
                    address.buyout?.takeIf { operation == MoneyOperation.BUYOUT }?.let { Money(it) },
                    address.taking?.let { Money(it) }, address.weight, address.isFinished,
                    address.isContactlessDelivery
                )
            }.sortedBy { it.index }
            // The payment type goes through paymentTypes, so one the settings no longer offer
            // falls back to the form type's default. originalFormOrder is not restored.
            return ZenreRixData(
                fillingId = record.fillingId,
                orderId = record.orderId,
                formType = record.formType,
                vehicleType = vehicleType,
                isCustomWeightChangedByUser = record.isCustomWeightChangedByUser,
                totalWeight = record.totalWeight,
                isMatterChangedByUser = record.isMatterChangedByUser,
                matter = record.matter,
                isCargoDimensionsChangedByUser = record.isCargoDimensionsChangedByUser,
                cargoDimensions = record.cargoDimensions,
                promoCode = record.promoCode,
                unverifiedPromoCode = record.unverifiedPromoCode,
                isInsuranceChangedByUser = record.isInsuranceChangedByUser,
                insurance = record.insurance?.let { Money(it) },
                maxInsurance = record.maxInsurance?.let { Money(it) },
                backPaymentDetails = record.backPaymentInfo,
                paymentType = paymentTypes(settings, record.paymentType, record.formType),
                isPaymentTypeChangedByUser = record.isPaymentTypeChangedByUser,
                bankCardId = record.bankCardId,
                addresses = addresses,
                isRouteOptimized = record.isRouteOptimized,
                optimizedRoute = record.optimizedRoute,
                isClientPhoneChangedByUser = record.isClientPhoneChangedByUser,
                clientPhone = record.clientPhone,
                isSmsNotificationEnabled = record.isSmsNotificationEnabled,
                isRecipientsSmsNotificationsEnabled = record.isRecipientsSmsNotificationsEnabled,
                isDoorToDoorEnabled = record.isDoorToDoorEnabled,
                isMotoboxRequired = settings.availableVehicleTypes.associateWith { defaultMotobox(settings, it) } +
                    (vehicleType to record.isMotoboxRequired),
                isLoadingRequired = record.isLoadingRequired,
                isThermoboxRequired = record.isThermoboxRequired,
                paymentIncreasePercent = record.paymentIncreasePercent,
                loaders = record.loaders,
                isFragileCargo = record.isFragileCargo,
                originalFormOrder = null
            )
        }

        /**
         * The payment type, where the settings offer it, else the default of the form type; the
         * same for every form type.
         */
        private fun paymentTypes(
            settings: ZenreRixSettings,
            paymentType: PaymentType?,
            formType: OrderFormType
        ): Map<OrderFormType, PaymentType?> {
            // A type the settings do not offer falls back to the default of the given form type.
            // For example, a stored type that is no longer available becomes the STANDARD default
            // when formType is STANDARD, and that default may be null.
            val type = paymentType?.takeIf { settings.availablePaymentTypes.containsKey(it) }
                ?: settings.defaultPaymentTypes[formType]
            // The one chosen value is stored under every form type, including null.
            return OrderFormType.entries.associateWith { type }
        }

        /**
         * Motobox is on by default only when the vehicle type allows it and the settings flag is
         * exactly true; a null flag counts as false.
         */
        private fun defaultMotobox(settings: ZenreRixSettings, vehicleType: VehicleType) =
            vehicleType.isMotoboxRequiredEnabled && settings.defaultMotoboxFlagValue == true
    }

    /**
     * calculation is null when the submit error was not an ApiException.
     */
    class SubmitOrderException(
        val calculation: ZenreRixCalculation?,
        override val cause: Throwable
    ) : Exception(cause)
}
