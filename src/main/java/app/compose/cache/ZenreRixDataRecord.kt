/*
 * Holds a flat, storable copy of one compose-order form. The primary constructor takes every
 * column value. The secondary one copies those values out of a live ZenreRixData and turns each of
 * its addresses into an address record kept in items. Only the secondary path assigns items, so
 * records rebuilt from stored columns leave it unset.
 */
package app.compose.cache

import ad.ZenreRixData
import java.math.BigDecimal
import ru.mibetec.base.model.order.OrderFormType
import ru.mibetec.client.model.shared.PaymentType
import ru.mibetec.model.compose_order.storage.ComposeAddressDataRecord

/**
 * Field order here is the positional order that both the secondary constructor and readRecord
 * pass. The generated equals, hashCode, copy and toString cover only these parameters, never
 * items. The secondary constructor stores only the payment type that data.paymentType holds for
 * the form's own formType. It stores the motobox flag for the current vehicle type, or false when
 * that vehicle type has no entry.
 */
data class ZenreRixDataRecord(
    val fillingId: String,
    val orderId: String?,
    val formType: OrderFormType,
    val vehicleTypeId: Long,
    val isCustomWeightChangedByUser: Boolean,
    val totalWeight: Int?,
    val isMatterChangedByUser: Boolean,
    val matter: String?,
    val isCargoDimensionsChangedByUser: Boolean,
    val cargoDimensions: String?,
    val promoCode: String?,
    val unverifiedPromoCode: String?,
    val isInsuranceChangedByUser: Boolean,
    val insurance: BigDecimal?,
    val maxInsurance: BigDecimal?,
    val backPaymentInfo: String?,
    val paymentType: PaymentType?,
    val isPaymentTypeChangedByUser: Boolean,
    val bankCardId: Int?,
    val isRouteOptimized: Boolean,
    val optimizedRoute: List<Int>,
    val isClientPhoneChangedByUser: Boolean,
    val clientPhone: String?,
    val isSmsNotificationEnabled: Boolean,
    val isRecipientsSmsNotificationsEnabled: Boolean,
    val isDoorToDoorEnabled: Boolean?,
    val isMotoboxRequired: Boolean,
    val isLoadingRequired: Boolean,
    val isThermoboxRequired: Boolean,
    val paymentIncreasePercent: Double,
    val loaders: Int,
    val isFragileCargo: Boolean,
) {
    /** The record the form cache stores for a form's data, its addresses as the items. */
    constructor(data: ZenreRixData) : this(
        data.fillingId, data.orderId, data.formType, data.vehicleType.vehicleTypeId, data.isCustomWeightChangedByUser,
        data.totalWeight, data.isMatterChangedByUser, data.matter, data.isCargoDimensionsChangedByUser,
        data.cargoDimensions, data.promoCode, data.unverifiedPromoCode, data.isInsuranceChangedByUser,
        data.insurance?.bigDecimal, data.maxInsurance?.bigDecimal, data.backPaymentDetails,
        data.paymentType[data.formType], data.isPaymentTypeChangedByUser, data.bankCardId, data.isRouteOptimized,
        data.optimizedRoute, data.isClientPhoneChangedByUser, data.clientPhone, data.isSmsNotificationEnabled,
        data.isRecipientsSmsNotificationsEnabled, data.isDoorToDoorEnabled,
        data.isMotoboxRequired[data.vehicleType] ?: false, data.isLoadingRequired, data.isThermoboxRequired,
        data.paymentIncreasePercent, data.loaders, data.isFragileCargo,
    ) {
        // Builds one ComposeAddressDataRecord per address, in the order of data.addresses, so an
        // empty address list gives an empty items. Every record gets the same two leading zeros.
        // moneyOperation is stored by its enum name, while buyout and taking go in as BigDecimal
        // or null.
        items = data.addresses.map { address ->
            ComposeAddressDataRecord(
                0, 0, address.addressId, address.index, address.isAddressChangedByUser, address.address,
                address.location, address.invisibleMileNavigationInstructions, address.isContactPhoneChangedByUser,
                address.contactPhone, address.isOrderPaymentHere, address.isApartmentNumberChangedByUser,
                address.isApartmentNumberAvailable, address.entranceNumber, address.floorNumber,
                address.apartmentNumber, address.isDeliveryIntervalChangedByUser, address.deliveryInterval,
                address.sameDayDeliveryInterval, address.sameDayNarrowDeliveryInterval,
                address.sameDayMiddleDeliveryInterval, address.sameDayWideDeliveryInterval, address.note,
                address.contactPerson, address.clientOrderId, address.moneyOperation.name,
                address.buyout?.bigDecimal, address.taking?.bigDecimal, address.weight, address.isFinished,
                address.isContactlessDelivery
            )
        }
    }

    /**
     * Declared in the body, so it is outside the data-class members. Reading it on a record made
     * through the primary constructor throws UninitializedPropertyAccessException.
     */
    lateinit var items: List<Any>
}
