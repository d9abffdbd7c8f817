package app.util.compose

import ad.ComposeAddressData
import ad.ZenreRixData
import ad.ZenreRixSettings
import ad.StringQuad
import app.dto.ZenreRixAdvertisingInfoDto
import app.dto.ZenreRixRequest
import app.dto.ComposeSameDayOrderRequest
import checks.InlineChecks
import mapper.PointRequestMapper
import org.joda.time.DateTimeZone
import phone.PhoneFormat
import ru.mibetec.client.model.shared.PaymentType

fun buildOrderRequest(
    settings: ZenreRixSettings,
    zenreRixData: ZenreRixData,
    advertisingInfo: StringQuad,
    phoneFormatUtils: PhoneFormat,
    timeZone: DateTimeZone,
    entryPoint: String?,
    sessionId: String?
): ZenreRixRequest {
    val id = zenreRixData.id
    val vehicleType = zenreRixData.vehicleType
    val matter = zenreRixData.matter
    val advertising = ZenreRixAdvertisingInfoDto(
        advertisingInfo.first,
        advertisingInfo.second,
        advertisingInfo.third,
        advertisingInfo.fourth
    )
    val promoCode = zenreRixData.promoCode
    val formType = zenreRixData.formType
    val formLabel = formType.label
    val insuranceEnabled = settings.insuranceEnabled
    val notificationsEnabled = settings.notificationsEnabled
    // Insurance is sent only when settings enable it, and it is null when no amount is set.
    val insurance: String? = if (insuranceEnabled) zenreRixData.insuranceAmount?.serialize() else null
    val vehicleExtra = if (vehicleType.supportsExtra) zenreRixData.vehicleExtra else null
    val backpaymentDetails = zenreRixData.backpaymentDetails
    val note = zenreRixData.note
    val paymentType = zenreRixData.paymentType()
    val paymentLabel = paymentType?.label
    val provider = settings.paymentProvider
    var providerCode: String? = provider?.code
    // A provider code is sent only for PAYMENT_SYSTEM payments that have a provider with a code.
    if (provider == null || providerCode == null || zenreRixData.paymentType() != PaymentType.PAYMENT_SYSTEM) {
        providerCode = null
    }
    val cardPaymentType = zenreRixData.paymentType()
    // A card id is sent only when the payment type requires a bank card.
    val bankCardId = if (cardPaymentType != null && cardPaymentType.isBankCardRequired) zenreRixData.bankCardId else null
    val points = (zenreRixData.points as Iterable<ComposeAddressData>).map {
        PointRequestMapper.toRequest(settings, zenreRixData, it, timeZone, phoneFormatUtils)
    }
    // Both notify flags are sent as null when notifications are disabled.
    val notifySender = if (notificationsEnabled) zenreRixData.notifySender else null
    val notifyRecipient = if (notificationsEnabled) zenreRixData.notifyRecipient else null
    // Null when the vehicle type has no options or no choice is stored for it.
    val vehicleOptionSelected =
        if (vehicleType.hasOptions) zenreRixData.vehicleOptionChoices[vehicleType] as Boolean? else null
    val formOption = if (settings.isFormOptionAvailable(formType)) zenreRixData.formOptionEnabled else null
    val loadersCount = zenreRixData.loadersCount
    val vehicleTypeId = vehicleType.id
    val phone = phoneFormatUtils.format(zenreRixData.contactPhone)
    val amount = zenreRixData.amount
    val itemsCount = zenreRixData.itemsCount
    val extraFlag = if (settings.extraFlagEnabled) zenreRixData.extraFlag else null
    // Arguments are positional and must stay in the constructor's order.
    return ZenreRixRequest(
        id, matter, advertising, promoCode, formLabel, insurance, vehicleExtra, backpaymentDetails, note,
        paymentLabel, bankCardId, points, notifySender, notifyRecipient, vehicleOptionSelected, formOption,
        loadersCount, vehicleTypeId, phone, entryPoint, sessionId, providerCode, amount, itemsCount, extraFlag
    )
}

fun buildSameDayOrderRequest(
    settings: ZenreRixSettings,
    zenreRixData: ZenreRixData,
    advertisingInfo: StringQuad,
    phoneFormatUtils: PhoneFormat,
    timeZone: DateTimeZone,
    entryPoint: String?,
    sessionId: String?
): ComposeSameDayOrderRequest {
    val id = zenreRixData.id
    val formLabel = zenreRixData.formType.label
    val matter = zenreRixData.matter
    val advertising = ZenreRixAdvertisingInfoDto(
        advertisingInfo.first,
        advertisingInfo.second,
        advertisingInfo.third,
        advertisingInfo.fourth
    )
    val promoCode = zenreRixData.promoCode
    val backpaymentDetails = zenreRixData.backpaymentDetails
    val note = zenreRixData.note
    val paymentType = zenreRixData.paymentType()
    val paymentLabel = paymentType?.label
    val provider = settings.paymentProvider
    val notificationsEnabled = settings.notificationsEnabled
    var providerCode: String? = provider?.code
    // Same rule as the regular request: the code is kept only for PAYMENT_SYSTEM payments.
    if (provider == null || providerCode == null || zenreRixData.paymentType() != PaymentType.PAYMENT_SYSTEM) {
        providerCode = null
    }
    val cardPaymentType = zenreRixData.paymentType()
    val bankCardId = if (cardPaymentType != null && cardPaymentType.isBankCardRequired) zenreRixData.bankCardId else null
    val points = (zenreRixData.points as Iterable<ComposeAddressData>).map {
        PointRequestMapper.toRequest(settings, zenreRixData, it, timeZone, phoneFormatUtils)
    }
    val notifySender = if (notificationsEnabled) zenreRixData.notifySender else null
    val notifyRecipient = if (notificationsEnabled) zenreRixData.notifyRecipient else null
    val loadersCount = zenreRixData.loadersCount
    val phone = phoneFormatUtils.format(zenreRixData.contactPhone)
    val amount = zenreRixData.amount
    val itemsCount = zenreRixData.itemsCount
    val extraFlag = if (settings.extraFlagEnabled) zenreRixData.extraFlag else null
    return ComposeSameDayOrderRequest(
        id, formLabel, matter, advertising, promoCode, backpaymentDetails, note, paymentLabel, bankCardId, points,
        notifySender, notifyRecipient, loadersCount, phone, entryPoint, sessionId, providerCode, amount, itemsCount,
        extraFlag
    )
}
