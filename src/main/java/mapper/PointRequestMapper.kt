package mapper

import ad.ComposeAddressData
import ad.ZenreRixData
import ad.ZenreRixSettings
import app.dto.ComposeAddressDto
import org.joda.time.DateTimeZone
import org.joda.time.LocalDateTime
import phone.PhoneFormat
import ru.mibetec.base.model.order.OrderFormType
import ru.mibetec.model.appconfig.server.local.MoneyOperation

/**
 * Turns one address of the order form into the point that the order requests send.
 */
object PointRequestMapper {

    fun toRequest(
        settings: ZenreRixSettings,
        zenreRixData: ZenreRixData,
        address: ComposeAddressData,
        timeZone: DateTimeZone,
        phoneFormatUtils: PhoneFormat
    ): ComposeAddressDto {
        // A same-day order keeps its chosen interval apart from the regular delivery interval.
        val sameDay = zenreRixData.formType == OrderFormType.SAME_DAY
        val start = if (sameDay) address.sameDayDeliveryInterval?.start else address.deliveryInterval.start
        val end = if (sameDay) address.sameDayDeliveryInterval?.end else address.deliveryInterval.end
        return ComposeAddressDto(
            addressId = address.addressId,
            address = address.address,
            latitude = address.location?.latitude,
            longitude = address.location?.longitude,
            contactPhone = phoneFormatUtils.normalize(address.contactPhone),
            deliveryIntervalStart = start.inZone(timeZone),
            deliveryIntervalEnd = end.inZone(timeZone),
            isOrderPaymentHere = address.isOrderPaymentHere,
            entranceNumber = address.entranceNumber,
            floorNumber = address.floorNumber,
            isApartmentNumberNotRequired = !address.isApartmentNumberAvailable,
            apartmentNumber = address.apartmentNumber,
            note = address.note,
            contactPerson = address.contactPerson,
            clientOrderId = address.clientOrderId,
            // Only the amount of the point's own money operation is sent.
            buyout = if (address.moneyOperation == MoneyOperation.BUYOUT) address.buyout?.toPlainString() else null,
            taking = if (address.moneyOperation == MoneyOperation.TAKE_MONEY) address.taking?.toPlainString() else null,
            isDoorToDoorEnabled = zenreRixData.isDoorToDoorEnabled,
            invisibleMileNavigationInstructions = address.invisibleMileNavigationInstructions,
            isContactlessDelivery = if (settings.isContactlessDeliveryEnabled) address.isContactlessDelivery else null
        )
    }

    // The form keeps local times; the server takes them with the region's offset.
    private fun LocalDateTime?.inZone(timeZone: DateTimeZone): String? = this?.toDateTime(timeZone)?.toString()
}
