/*
 * Holds the full state of an order form being composed as one immutable value: cargo, payment,
 * route, notification and extra-service choices, plus the order it may start from. Several fields
 * come in pairs, where a value such as matter or insurance sits next to a flag recording whether
 * the user changed it. Changes are made by building a new instance, usually with copy, instead of
 * mutating fields. The secondary constructor starts a fresh form, and the primary one restores a
 * form in which every field is given.
 */
package ad

import java.util.UUID
import ru.mibetec.base.model.money.Money
import ru.mibetec.base.model.order.OrderFormType
import ru.mibetec.client.model.shared.PaymentType
import ru.mibetec.model.order.local.OrderDetails
import ru.mibetec.model.vehicle_type.local.VehicleType

/**
 * Form state for composing an order. As a data class, equals, hashCode and copy cover every
 * property, including fillingId and originalFormOrder. paymentType holds one value per form type,
 * isMotoboxRequired one per vehicle type, and paymentTypeForm reads the entry for formType. A null from
 * paymentTypeForm can mean either that formType has no key or that its key maps to null.
 */
data class ZenreRixData(
    val fillingId: String,
    val orderId: String?,
    val formType: OrderFormType,

    val vehicleType: VehicleType,
    val isCustomWeightChangedByUser: Boolean,
    val totalWeight: Int?,
    val isMatterChangedByUser: Boolean,
    val matter: String?,
    val isCargoDimensionsChangedByUser: Boolean,
    val cargoDimensions: String?,
    val promoCode: String?,
    val unverifiedPromoCode: String?,
    val isInsuranceChangedByUser: Boolean,
    val insurance: Money?,
    val maxInsurance: Money?,
    val backPaymentDetails: String?,
    val paymentType: Map<OrderFormType, PaymentType?>,
    val isPaymentTypeChangedByUser: Boolean,
    val bankCardId: Int?,

    val addresses: List<ComposeAddressData>,
    val isRouteOptimized: Boolean,
    val optimizedRoute: List<Int>,

    val isClientPhoneChangedByUser: Boolean,
    val clientPhone: String?,
    val isSmsNotificationEnabled: Boolean,
    val isRecipientsSmsNotificationsEnabled: Boolean,
    val isDoorToDoorEnabled: Boolean?,
    val isMotoboxRequired: Map<VehicleType, Boolean>,
    val isLoadingRequired: Boolean,
    val isThermoboxRequired: Boolean,
    val paymentIncreasePercent: Double,
    val loaders: Int,
    val isFragileCargo: Boolean,

    val originalFormOrder: OrderDetails?,
    val isContactlessDeliveryEnabled: Boolean = false,
    val insuranceTemplateCode: String? = null,
) {
    // Payment type selected for the current form type
    val paymentTypeForm get() = paymentType[formType]

    /**
     * Starts a new form with no user edits recorded. Each call draws a new random UUID for
     * fillingId, so two forms built from identical arguments are never equal. All six
     * ChangedByUser flags and isRouteOptimized start false, and clientPhone starts null.
     * isContactlessDeliveryEnabled falls back to its default of false and insuranceTemplateCode to
     * null. optimizedRoute is stored as passed even though isRouteOptimized is false. The
     * addresses ArrayList is stored under the List type without being copied, so later changes the
     * caller makes to that list also show in this form.
     */
    constructor(
        orderId: String?,
        orderFormType: OrderFormType,
        vehicleType: VehicleType,
        totalWeight: Int?,
        matter: String?,
        cargoDimensions: String?,
        promoCode: String?,
        unverifiedPromoCode: String?,
        insurance: Money?,
        maxInsurance: Money?,
        backPaymentDetails: String?,
        paymentType: Map<OrderFormType, PaymentType?>,
        bankCardId: Int?,
        addresses: ArrayList<ComposeAddressData>,
        optimizedRoute: List<Int>,
        isSmsNotificationEnabled: Boolean,
        isRecipientsSmsNotificationsEnabled: Boolean,
        isDoorToDoorEnabled: Boolean?,
        isMotoboxRequired: Map<VehicleType, Boolean>,
        isLoadingRequired: Boolean,
        isThermoboxRequired: Boolean,
        paymentIncreasePercent: Double,
        loaders: Int,
        isFragileCargo: Boolean,
        originalFormOrder: OrderDetails?
    ) : this(
        fillingId = UUID.randomUUID().toString(),
        orderId = orderId,
        formType = orderFormType,

        vehicleType = vehicleType,
        isCustomWeightChangedByUser = false,
        totalWeight = totalWeight,
        isMatterChangedByUser = false,
        matter = matter,
        isCargoDimensionsChangedByUser = false,
        cargoDimensions = cargoDimensions,
        promoCode = promoCode,
        unverifiedPromoCode = unverifiedPromoCode,
        isInsuranceChangedByUser = false,
        insurance = insurance,
        maxInsurance = maxInsurance,
        backPaymentDetails = backPaymentDetails,
        paymentType = paymentType,
        isPaymentTypeChangedByUser = false,
        bankCardId = bankCardId,

        addresses = addresses,
        isRouteOptimized = false,
        optimizedRoute = optimizedRoute,

        isClientPhoneChangedByUser = false,
        clientPhone = null,
        isSmsNotificationEnabled = isSmsNotificationEnabled,
        isRecipientsSmsNotificationsEnabled = isRecipientsSmsNotificationsEnabled,
        isDoorToDoorEnabled = isDoorToDoorEnabled,
        isMotoboxRequired = isMotoboxRequired,
        isLoadingRequired = isLoadingRequired,
        isThermoboxRequired = isThermoboxRequired,
        paymentIncreasePercent = paymentIncreasePercent,
        loaders = loaders,
        isFragileCargo = isFragileCargo,
        originalFormOrder = originalFormOrder
    )
}
