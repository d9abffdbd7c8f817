/*
 * Holds the editable state of one delivery address in an order being composed: place, contacts,
 * apartment, delivery intervals, cash operation and completion flags. Each ChangedByUser flag sits
 * beside the value it marks. The secondary constructor builds a blank entry for a given position,
 * and the first address (index 0) differs from later ones in payment placement and interval start.
 */
package ad

import app.core.time.SystemClock2
import ru.mibetec.base.model.money.Money
import ru.mibetec.base.utils.GeoLocation
import ru.mibetec.base.utils.roundToHalfHourDateTime
import ru.mibetec.model.appconfig.server.local.MoneyOperation
import ru.mibetec.model.compose_order.local.DeliveryInterval
import ru.mibetec.model.compose_order.local.SameDayDeliveryInterval

data class ComposeAddressData(
    val addressId: String?,
    val index: Int,
    val isAddressChangedByUser: Boolean,
    val address: String?,
    val location: GeoLocation?,
    val invisibleMileNavigationInstructions: String?,
    val isContactPhoneChangedByUser: Boolean,
    val contactPhone: String?,
    val isOrderPaymentHere: Boolean,
    val entranceNumber: String?,
    val floorNumber: String?,
    val isApartmentNumberChangedByUser: Boolean,
    val isApartmentNumberAvailable: Boolean,
    val apartmentNumber: String?,
    val isDeliveryIntervalChangedByUser: Boolean,
    val deliveryInterval: DeliveryInterval,
    val sameDayDeliveryInterval: SameDayDeliveryInterval?,
    val sameDayNarrowDeliveryInterval: SameDayDeliveryInterval?,
    val sameDayMiddleDeliveryInterval: SameDayDeliveryInterval?,
    val sameDayWideDeliveryInterval: SameDayDeliveryInterval?,
    val note: String?,
    val contactPerson: String?,
    val clientOrderId: String?,
    val moneyOperation: MoneyOperation,
    val buyout: Money?,
    val taking: Money?,
    val weight: Int?,
    val isFinished: Boolean,
    val isContactlessDelivery: Boolean
) {
    /**
     * Builds a blank address for position index: no user changes, apartment number available, no
     * money operation, buyout or taking, not finished and not contactless. isOrderPaymentHere is
     * true only for index 0, and weight takes settings.getDefaultSameDayId().
     */
    constructor(index: Int, settings: ZenreRixSettings) : this(
        null,
        index,
        false,
        null,
        null,
        null,
        false,
        null,
        index == 0,
        null,
        null,
        false,
        true,
        null,
        false,
        DeliveryInterval(
            // Addresses after the first one start an hour from now.
            start = if (index > 0) {
                // The current clock reading is moved one hour ahead and then passed through
                // roundToHalfHourDateTime; only the start is set here.
                SystemClock2.instance.now2()
                    .toLocalDateTime()
                    .plusHours(1)
                    .roundToHalfHourDateTime()
            } else {
                // The first address (index 0) gets a null start, leaving its time unset.
                null
            }
        ),
        null,
        null,
        null,
        null,
        null,
        null,
        null,
        MoneyOperation.NO_OPERATION,
        null,
        null,
        settings.getDefaultSameDayId(),
        false,
        false
    )
}
