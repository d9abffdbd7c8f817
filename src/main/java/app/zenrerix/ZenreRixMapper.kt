/*
 * Acts as one function whose behaviour depends on kind. With kind 0 it takes an OrderDetails and
 * returns a lazy SingleMap over the repository's loaded inputs. With any other kind it takes a
 * stored form record paired with current settings and rebuilds a ZenreRixForm. During the rebuild,
 * each stored choice is checked against the current settings, and any choice that is no longer
 * offered is replaced by a setting default. This covers the vehicle type, tariff option, payment
 * type, money operation, buyout amount, same-day option and the extra-option flags. Services such
 * as the API, geocoder and savers are taken from the owning repository at the moment of mapping.
 */
package app.zenrerix

import app.appconfig2.SameDayTariffOption
import app.delivery.DeliveryHelper
import app.delivery.model.OrderIdParams
import ad.ComposeAddressData
import ad.ZenreRixData
import ru.mibetec.model.compose_order.local.ZenreRixForm
import ad.ZenreRixSettings
import app.tracking.RegionRepository
import app.helpdesk.RxLambdaAdapter
import com.bumptech.glide.load.engine.e_2
import io.reactivex.internal.operators.single.SingleMap
import ru.mibetec.base.model.money.Money
import ru.mibetec.base.model.order.OrderFormType
import ru.mibetec.model.appconfig.server.local.MoneyOperation
import ru.mibetec.model.compose_order.storage.ZenreRixFormRecord
import ru.mibetec.model.order.local.OrderDetails
import ru.mibetec.ui.tariff_details.details.DispatchingFunction1

/**
 * kind is fixed when the object is built: 0 selects the order branch, and every other value
 * selects the record branch.
 */
class ZenreRixMapper(val owner: ZenreRixRepository, val kind: Int) : (Any?) -> Any {

    /**
     * The input is cast without a check, so passing the wrong type for the chosen kind throws a
     * ClassCastException.
     */
    override fun invoke(o: Any?): Any {
        when (kind) {
            0 -> {
                val order = o as OrderDetails
                val inputs = owner.loadInputs()
                val orderFunction = DispatchingFunction1(order, 12)
                val mapper = RxLambdaAdapter(orderFunction, 11)
                // No work happens yet; the mapper runs on the inputs' success value only once the
                // returned Single is subscribed.
                return SingleMap(inputs, mapper)
            }
            else -> {
                // The pair must hold the stored record first and the settings second.
                val pair = o as Pair<*, *>
                val record = pair.component1() as ZenreRixFormRecord
                val settings = pair.component2() as ZenreRixSettings

                val origin = record.origin
                val analytics = e_2(origin, owner.analyticsProvider)
                val defaultState = owner.defaultFormState
                // Needs regionsProvider to be a RegionRepository at runtime, or the cast throws.
                val timeZone = (owner.regionsProvider as RegionRepository).getTimeZone()
                val api = owner.api
                val geocoderProvider = owner.geocoderProvider
                val formStateSaver = owner.formStateSaver
                val attributionProvider = owner.attributionProvider
                val phoneFormatUtils = owner.phoneFormatUtils
                val advertisingInfoProvider = owner.advertisingInfoProvider

                // A record without an order id gives a null orderId. The record id is converted to
                // Long before it is wrapped.
                val orderId = record.orderId?.let { OrderIdParams(it.toLong()) }
                val form = record.data
                var tariffOptionId = form.tariffOptionId
                // A vehicle type id that is missing or unknown yields null, which is replaced just
                // below.
                var vehicleType = settings.findVehicleType(form.vehicleTypeId)
                val buyoutEnabled = settings.isBuyoutEnabled
                val sameDayTariff = settings.sameDayTariff
                if (vehicleType == null) {
                    vehicleType = settings.defaultVehicleType
                }
                val insuranceAmount = form.insuranceAmount?.let { Money(it) }
                // The form type is resolved from the settings together with the stored form type,
                // and it drives the tariff, payment and same-day choices below.
                val orderFormType = DeliveryHelper.resolveOrderFormType(settings, form.formType)
                // Same-day forms choose among the same-day tariff options, while every other form
                // type uses the options for the chosen vehicle type.
                val supportedTariffs = if (orderFormType == OrderFormType.SAME_DAY)
                    sameDayTariff.options
                else
                    settings.tariffOptionsFor(vehicleType)
                // A stored option that is no longer offered falls back to the default one.
                if (supportedTariffs.isNotEmpty()) {
                    // For example, with a stored id of 5 and offered ids [3, 5], the result is 5.
                    // A stored id of 7, or a null stored id, gives the default for the vehicle
                    // type. If nothing is offered, the stored id is kept unchanged, including
                    // null.
                    tariffOptionId = supportedTariffs
                        .firstOrNull { tariffOptionId != null && it.optionId() == tariffOptionId }
                        ?.optionId()
                        ?: settings.defaultTariffOptionId(vehicleType)
                }

                val matter = form.matter
                val note = form.note
                val isInsuranceEnabled = form.isInsuranceEnabled
                val isContactPersonEnabled = form.isContactPersonEnabled
                val contactPersonName = form.contactPersonName
                val isBackpaymentEnabled = form.isBackpaymentEnabled
                val backpaymentDetails = form.backpaymentDetails
                val bankCardId = form.bankCardId
                val paymentMethodToken = form.paymentMethodToken
                val isMotoboxRequired = form.isMotoboxRequired
                val declaredValue = form.declaredValue?.let { Money(it) }
                val paymentMethodId = form.paymentMethodId
                // Every OrderFormType key receives the same value. That value is the stored
                // payment type if it is still available for the resolved form type, and otherwise
                // the default for that form type, which may be null.
                val paymentTypes = buildMap {
                    val defaultPaymentType = settings.defaultPaymentTypes[orderFormType]
                    var paymentType = form.paymentType
                    if (paymentType != null) {
                        // The double-bang means availablePaymentTypes must have an entry for the
                        // resolved form type whenever a payment type is stored. If it does not,
                        // the code throws. For example, a stored CARD type with available types
                        // [CASH] is dropped in favour of the default.
                        if (!settings.availablePaymentTypes[orderFormType]!!.contains(paymentType)) {
                            paymentType = null
                        }
                    }

                    for (type in OrderFormType.entries) {
                        put(type, paymentType ?: defaultPaymentType)
                    }
                }
                val isClientNotificationEnabled = form.isClientNotificationEnabled
                val loadersCount = form.loadersCount
                val addressRecords = form.addresses

                // Addresses are copied in their stored order, and the list is created with room
                // for all of them in advance.
                val addresses = ArrayList<ComposeAddressData>(addressRecords.size).apply {
                    for (address in addressRecords) {
                        val sameDayOptionId = address.sameDayOptionId
                        add(
                            ComposeAddressData(
                                address.address,
                                address.pointIndex,
                                address.isLocationConfirmed,
                                address.apartment,
                                address.location,
                                address.floor,
                                address.isPhoneVerified,
                                address.phone,
                                address.isRecipientNotified,
                                address.contactName,
                                address.note,
                                address.isCodEnabled,
                                address.isPassRequired,
                                address.clientOrderId,
                                address.isOrderIdRequired,
                                address.deliveryInterval,
                                address.sameDayInterval,
                                address.sameDayPickupInterval,
                                address.sameDayDropInterval,
                                address.sameDayReturnInterval,
                                address.building,
                                address.entrance,
                                address.intercomCode,
                                MoneyOperation.parse(address.moneyOperation).let {
                                    // A value that cannot be parsed becomes NO_OPERATION. BUYOUT
                                    // also becomes NO_OPERATION when buyout is disabled in the
                                    // settings. Any other operation is kept.
                                    when {
                                        it == null -> MoneyOperation.NO_OPERATION
                                        it == MoneyOperation.BUYOUT && !buyoutEnabled -> MoneyOperation.NO_OPERATION
                                        else -> it ?: MoneyOperation.NO_OPERATION
                                    }
                                },
                                if (buyoutEnabled) address.buyoutAmount?.let { Money(it) } else null,
                                address.takingAmount?.let { Money(it) },
                                sameDayTariff.options
                                    .firstOrNull { sameDayOptionId != null && (it as SameDayTariffOption).id == sameDayOptionId }
                                    ?.let { sameDayOptionId }
                                    ?: settings.defaultSameDayOptionId(),
                                address.isReturnPoint,
                                address.isPhotoRequired
                            )
                        )
                    }
                }

                // The remaining flat fields are copied from the stored form unchanged.
                val isRecipientNotificationEnabled = form.isRecipientNotificationEnabled
                val attachments = form.attachments
                val isDoorToDoor = form.isDoorToDoor
                val referenceNumber = form.referenceNumber
                val isReturnRequired = form.isReturnRequired
                val isRouteOptimized = form.isRouteOptimized
                val isCashAccepted = form.isCashAccepted
                // Each vehicle type starts as true only if that type supports the extra option and
                // defaultExtraOption is exactly true. A null setting counts as false.
                val vehicleOptions = buildMap {
                    for (vehicle in settings.vehicleTypes) {
                        put(
                            vehicle,
                            vehicle.isExtraOptionAvailable && settings.defaultExtraOption == true
                        )
                    }
                    // This is written after the loop so that the stored flag overrides the default
                    // for the selected vehicle type. For example, defaults of {A: true, B: false}
                    // with B selected and a stored flag of true give {A: true, B: true}.
                    put(vehicleType, form.isExtraOptionEnabled)
                }

                val isDraft = form.isDraft
                val isPriorityEnabled = form.isPriorityEnabled
                val totalWeightKg = form.totalWeightKg
                val itemCount = form.itemCount
                val isPhotoRequired = form.isPhotoRequired
                val orderData = ZenreRixData(
                    matter,
                    note,
                    orderFormType,
                    vehicleType,
                    isInsuranceEnabled,
                    tariffOptionId,
                    isContactPersonEnabled,
                    contactPersonName,
                    isBackpaymentEnabled,
                    backpaymentDetails,
                    bankCardId,
                    paymentMethodToken,
                    isMotoboxRequired,
                    insuranceAmount,
                    declaredValue,
                    paymentMethodId,
                    paymentTypes,
                    isClientNotificationEnabled,
                    loadersCount,
                    addresses,
                    isRecipientNotificationEnabled,
                    attachments,
                    isDoorToDoor,
                    referenceNumber,
                    isReturnRequired,
                    isRouteOptimized,
                    isCashAccepted,
                    vehicleOptions,
                    isDraft,
                    isPriorityEnabled,
                    totalWeightKg,
                    itemCount,
                    isPhotoRequired,
                    null
                )

                // The form receives the origin and order id from the record, the settings as
                // passed in, and the analytics object built from the origin.
                return ZenreRixForm(
                    origin,
                    orderId,
                    settings,
                    defaultState,
                    timeZone,
                    api,
                    analytics,
                    geocoderProvider,
                    formStateSaver,
                    attributionProvider,
                    phoneFormatUtils,
                    advertisingInfoProvider,
                    orderData
                )
            }
        }
    }
}
