/*
 * Turns the stored order form and the app settings into one of two request objects: a full order
 * request or a same-day order request. Both functions read their fields from ZenreRixData and set
 * an optional field to null when the matching setting turns it off. They map each address through
 * PointRequestMapper with the given time zone and phone format, and normalize the client phone.
 * The same-day version leaves out insurance, cargo dimensions, the vehicle option, the form option
 * and the vehicle type id.
 */
package app.util.compose

import ad.ComposeAddressData
import ad.ZenreRixData
import ad.ZenreRixSettings
import ad.StringQuad
import app.dto.ZenreRixAdvertisingInfoDto
import app.dto.ZenreRixRequest
import app.dto.ComposeSameDayOrderRequest
import mapper.PointRequestMapper
import org.joda.time.DateTimeZone
import phone.PhoneFormat
import ru.mibetec.client.model.shared.PaymentType

/**
 * entryPoint and sessionId pass through unchanged. timeZone is used only by the address mapping,
 * and phoneFormatUtils by that mapping and the client phone.
 */
fun buildOrderRequest(
    settings: ZenreRixSettings,
    zenreRixData: ZenreRixData,
    advertisingInfo: StringQuad,
    phoneFormatUtils: PhoneFormat,
    timeZone: DateTimeZone,
    entryPoint: String?,
    sessionId: String?
): ZenreRixRequest {
    val id = zenreRixData.fillingId
    val vehicleType = zenreRixData.vehicleType
    val matter = zenreRixData.matter
    // The four quad values fill the advertising DTO in order, first to fourth.
    val advertising = ZenreRixAdvertisingInfoDto(
        advertisingInfo.first,
        advertisingInfo.second,
        advertisingInfo.third,
        advertisingInfo.fourth
    )
    val promoCode = zenreRixData.promoCode
    val formType = zenreRixData.formType
    // formType is still needed below, because isAsapFormAvailable is checked against the type and
    // not its label.
    val formLabel = formType.label
    val insuranceEnabled = settings.isInsuranceEnabled
    // Insurance is sent only when settings enable it, and it is null when no amount is set.
    val insurance: String? = if (insuranceEnabled) zenreRixData.insurance?.toPlainString() else null
    // Unlike the other optional fields, cargo dimensions are gated by the chosen vehicle type
    // rather than by settings.
    val cargoDimensions = if (vehicleType.isCargoDimensionEnabled) zenreRixData.cargoDimensions else null
    val backpaymentDetails = zenreRixData.backPaymentDetails
    val paymentType = zenreRixData.paymentTypeForm
    val paymentLabel = paymentType?.label
    val provider = settings.orderPaymentProvider
    // The check below can only clear providerCode, never set it. For example, a provider with a
    // code but a CASH payment gives null.
    var providerCode: String? = provider?.provider
    // A provider code is sent only for PAYMENT_SYSTEM payments that have a provider with a code.
    if (provider == null || providerCode == null || zenreRixData.paymentTypeForm != PaymentType.PAYMENT_SYSTEM) {
        providerCode = null
    }
    val cardPaymentType = zenreRixData.paymentTypeForm
    // A card id is sent only when the payment type requires a bank card.
    val bankCardId = if (cardPaymentType != null && cardPaymentType.isBankCardRequired) zenreRixData.bankCardId else null
    // Builds one point request per address, in list order. An empty address list gives an empty
    // list.
    val points = zenreRixData.addresses.map {
        PointRequestMapper.toRequest(settings, zenreRixData, it, timeZone, phoneFormatUtils)
    }
    // Each notify flag is sent as null when its option is not offered.
    val notifySender = if (settings.isSmsAboutCourierAssignmentOptionAvailable) zenreRixData.isSmsNotificationEnabled else null
    val notifyRecipient = if (settings.isRecipientNotificationOptionAvailable) zenreRixData.isRecipientsSmsNotificationsEnabled else null
    // Null when the vehicle type has no options or no choice is stored for it.
    val vehicleOptionSelected =
        if (vehicleType.isMotoboxRequiredEnabled) zenreRixData.isMotoboxRequired[vehicleType] else null
    // The thermobox flag goes in only when settings offer the ASAP form for this form type.
    val formOption = if (settings.isAsapFormAvailable(formType)) zenreRixData.isThermoboxRequired else null
    val loadersCount = zenreRixData.loaders
    val vehicleTypeId = vehicleType.vehicleTypeId
    val phone = phoneFormatUtils.normalize(zenreRixData.clientPhone)
    // Despite its name, amount holds the payment increase percent, not a money sum.
    val amount = zenreRixData.paymentIncreasePercent
    val totalWeight = zenreRixData.totalWeight
    // The fragile-cargo flag goes in only when settings enable fragile cargo.
    val extraFlag = if (settings.isFragileCargoEnabled) zenreRixData.isFragileCargo else null
    // Arguments are positional and must stay in the constructor's order.
    return ZenreRixRequest(
        id, zenreRixData.orderId, advertising, backpaymentDetails, formLabel, insurance, cargoDimensions, promoCode, matter,
        paymentLabel, bankCardId, ArrayList(points), notifySender, notifyRecipient, vehicleOptionSelected, formOption,
        totalWeight, vehicleTypeId, phone, entryPoint, sessionId, providerCode, amount, loadersCount, extraFlag
    )
}

/**
 * Shares the payment, card, address and notification rules of buildOrderRequest. It never reads
 * the insurance setting or vehicle-type options.
 */
fun buildSameDayOrderRequest(
    settings: ZenreRixSettings,
    zenreRixData: ZenreRixData,
    advertisingInfo: StringQuad,
    phoneFormatUtils: PhoneFormat,
    timeZone: DateTimeZone,
    entryPoint: String?,
    sessionId: String?
): ComposeSameDayOrderRequest {
    val id = zenreRixData.fillingId
    val formLabel = zenreRixData.formType.label
    val matter = zenreRixData.matter
    val advertising = ZenreRixAdvertisingInfoDto(
        advertisingInfo.first,
        advertisingInfo.second,
        advertisingInfo.third,
        advertisingInfo.fourth
    )
    val promoCode = zenreRixData.promoCode
    val backpaymentDetails = zenreRixData.backPaymentDetails
    val paymentType = zenreRixData.paymentTypeForm
    val paymentLabel = paymentType?.label
    val provider = settings.orderPaymentProvider
    var providerCode: String? = provider?.provider
    // Same rule as the regular request: the code is kept only for PAYMENT_SYSTEM payments.
    if (provider == null || providerCode == null || zenreRixData.paymentTypeForm != PaymentType.PAYMENT_SYSTEM) {
        providerCode = null
    }
    val cardPaymentType = zenreRixData.paymentTypeForm
    val bankCardId = if (cardPaymentType != null && cardPaymentType.isBankCardRequired) zenreRixData.bankCardId else null
    val points = zenreRixData.addresses.map {
        PointRequestMapper.toRequest(settings, zenreRixData, it, timeZone, phoneFormatUtils)
    }
    val notifySender = if (settings.isSmsAboutCourierAssignmentOptionAvailable) zenreRixData.isSmsNotificationEnabled else null
    val notifyRecipient = if (settings.isRecipientNotificationOptionAvailable) zenreRixData.isRecipientsSmsNotificationsEnabled else null
    val loadersCount = zenreRixData.loaders
    val phone = phoneFormatUtils.normalize(zenreRixData.clientPhone)
    val amount = zenreRixData.paymentIncreasePercent
    val totalWeight = zenreRixData.totalWeight
    val extraFlag = if (settings.isFragileCargoEnabled) zenreRixData.isFragileCargo else null
    // Named arguments make the order of these fields free. entryPoint fills utmSource and
    // sessionId fills utmCampaign. The mapped points are passed without the ArrayList copy used in
    // the full request.
    return ComposeSameDayOrderRequest(
        fillingId = id, formType = formLabel, orderId = zenreRixData.orderId, advertisingInfo = advertising,
        backPaymentDetails = backpaymentDetails, promoCode = promoCode, matter = matter, paymentMethod = paymentLabel,
        bankCardId = bankCardId, addresses = points, isSmsNotificationEnabled = notifySender,
        isRecipientsSmsNotificationsEnabled = notifyRecipient, totalWeight = totalWeight, clientPhone = phone,
        utmSource = entryPoint, utmCampaign = sessionId, paymentSystemProvider = providerCode,
        paymentIncreasePercent = amount, loadersCount = loadersCount, isFragileCargo = extraFlag
    )
}
