/*
 * Holds the finished display state for one delivery point of the order form, so a view can render
 * it without further lookups. The class carries only plain values: labels, texts, error strings
 * and visibility or editability flags. The secondary constructor derives all of them from the
 * tariff settings, the whole order, this point's own data, an optional calculation response and
 * the given formatters. It takes the point's position from addressData.index, so header text,
 * buttons, money operations and contactless delivery all change between the first point and later
 * ones. Several error fields stay null until the user has changed the matching input.
 */
package com.zenberel.delivery.client.ui.orders.compose.blocks.address

import android.text.SpannableStringBuilder
import app.orders.BlockViewModel
import com.zenberel.delivery.client.R
import ad.ComposeAddressData
import ad.ZenreRixCalculation
import ad.ZenreRixData
import ad.ZenreRixSettings
import money.format.MoneyFormatter
import ru.mibetec.base.formatter.date.DateFormatter
import app.localization.Strings
import org.joda.time.DateTime
import org.joda.time.DateTimeZone
import org.joda.time.LocalDateTime
import ru.mibetec.base.formatter.date.DateFormatter.Format
import ru.mibetec.base.formatter.date.DateFormatter.IntervalFormat
import ru.mibetec.base.model.order.OrderFormType
import ru.mibetec.base.utils.EtaStringTransformer
import ru.mibetec.base.utils.LabeledText
import ru.mibetec.base.utils.isPositive
import ru.mibetec.base.utils.roundToHalfHourDateTime
import ru.mibetec.client.model.shared.PaymentType
import ru.mibetec.model.appconfig.server.local.MoneyOperation
import ru.mibetec.model.compose_order.remote.AddressParameter
import ru.mibetec.model.compose_order.remote.OrderParameter
import ru.mibetec.model.order.local.EtaPlaceholderApiTemplate.PlaceHolderStatus
import app.format2.TemplateRenderer

/**
 * Being a data class, two instances built from equal inputs compare equal, which lets a list
 * compare old and new states by value; the class has no methods of its own beyond the generated
 * ones.
 */
data class ZenreRixAddressViewModel(
    val position: Int,
    val isExpanded: Boolean,
    val isFirstAddress: Boolean,
    val isLastAddress: Boolean,
    val pointHeaderText: String,
    val addressHint: String,
    val address: String,
    val addressError: String?,
    val isCurrentLocationButtonVisible: Boolean,
    val entranceNumberText: String?,
    val floorNumberText: String?,
    val apartmentNumberText: String?,
    val isApartmentNumberAvailable: Boolean,
    val apartmentNumber: String,
    val apartmentNumberError: String?,
    val apartmentHint: String,
    val isInvisibleMileNavigationInstructionsHidden: Boolean,
    val invisibleMileNavigationInstructions: String?,
    val invisibleMileNavigationInstructionsHint: String?,
    val invisibleMileNavigationInstructionsError: String?,
    val phoneHint: String,
    val contactPhone: String,
    val contactPhoneError: String?,
    val isSelectPhoneFromContractEnabled: Boolean,
    val isDateSelectionVisible: Boolean,
    val datePickerHint: String,
    val time: String,
    val dateTimeText: String,
    val timeError: String?,
    val note: String,
    val noteError: String?,
    val additionalServicesLabel: String,
    val isAdditionalDetailsExpanded: Boolean,
    val contactPersonHint: String,
    val contactPersonName: String,
    val contactPersonNameError: String?,
    val clientOrderHint: String,
    val clientOrderId: String,
    val clientOrderIdError: String?,
    val isMoneyOperationEditable: Boolean,
    val availableMoneyOperations: ArrayList<MoneyOperation>,
    val selectedMoneyOperation: MoneyOperation,
    val isMoneyOperationAmountVisible: Boolean,
    val moneyOperationAmountError: String?,
    val isDeleteButtonVisible: Boolean,
    val etaText: SpannableStringBuilder?,
    val courierInstructionsTitle: String,
    val courierInstructionsDescription: String?,
    val courierInstructionsCardNumber: LabeledText?,
    val courierInstructionsMoneyAmount: LabeledText?,
    val courierInstructionsError: String?,
    val courierInstructionDeleteText: String,
    val removeAddressButtonText: String,
    val shouldShowContactlessDelivery: Boolean,
    val contactlessDeliveryLabel: String,
    val isContactlessDelivery: Boolean,
    val editableFields: List<AddressParameter>?,
    val isCourierInstructionsEditable: Boolean,
) : BlockViewModel {

    // Maps raw order data to display values in one pass and keeps no references to its inputs.
    // Several fields depend on one another's rules. For example, isCourierInstructionsEditable is
    // true when editableFields is null (every field counts as editable) or when orderParameters is
    // null, because null != false. Since && binds tighter than ||, the BUYOUT and TAKING checks
    // only count when that money operation is the one selected.
    constructor(
        settings: ZenreRixSettings,
        orderData: ZenreRixData,
        addressData: ComposeAddressData,
        calculateResponse: ZenreRixCalculation?,
        isExpanded: Boolean,
        isAdditionalDetailsExpanded: Boolean,
        dateFormatter: DateFormatter,
        timezone: DateTimeZone,
        strings: Strings,
        etaStringTransformer: EtaStringTransformer,
        scheduledFrom: DateTime?,
        scheduledTo: DateTime?,
        editableFields: List<AddressParameter>?,
        orderParameters: List<OrderParameter>?,
        isDeleteAllowed: Boolean,
        apiTemplateFormatter: TemplateRenderer,
        currencyFormatUtils: MoneyFormatter,
    ) : this(
        position = addressData.index + 1,
        isExpanded = isExpanded,
        isFirstAddress = addressData.index == 0,
        isLastAddress = addressData.index == orderData.addresses.size - 1,
        pointHeaderText = when (addressData.index) {
            // Index 0 gets one header string and every later point shares the other. With three
            // points, indices 0, 1 and 2 become positions 1, 2 and 3, and only index 2 is marked
            // last.
            0 -> strings.getString(R.string.zenre_rix_address_2)
            else -> strings.getString(R.string.zenre_rix_address_1)
        },
        addressHint = strings.getString(R.string.zenre_rix_address_address_hint),
        address = addressData.address ?: "",
        addressError = buildList {
            // The address message is searched for only after the user has edited the address, so a
            // freshly loaded point shows no address error.
            if (addressData.isAddressChangedByUser) {
                val error = findInstructionMessage(
                    addressData,
                    calculateResponse,
                    { it.parameter == AddressParameter.ADDRESS },
                    strings,
                    NoErrorMessageMapper,
                )
                // Both null and empty results are dropped, so an empty message never adds a stray
                // separator to the joined text.
                if (!error.isNullOrEmpty()) {
                    add(error)
                }
            }
            // A required apartment number with a server complaint also surfaces in the address
            // error. With both messages present the result reads "A,\nB", and with neither it is
            // an empty string rather than null.
            if (
                addressData.isApartmentNumberChangedByUser &&
                settings.isOrderPointApartmentNumberRequired &&
                findParameterMessage(addressData, calculateResponse, AddressParameter.APARTMENT_NUMBER, strings) != null
            ) {
                // The fixed required-field text replaces whatever message the calculation returned
                // for the apartment.
                add(strings.getString(R.string.zenre_rix_address_3))
            }
        }.joinToString(",\n"),
        isCurrentLocationButtonVisible = addressData.index == 0,
        isApartmentNumberAvailable = addressData.isApartmentNumberAvailable,
        apartmentNumber = addressData.apartmentNumber ?: "",
        isInvisibleMileNavigationInstructionsHidden = addressData.address.isNullOrBlank() ||
            addressData.invisibleMileNavigationInstructions.isNullOrBlank(),
        entranceNumberText = addressData.entranceNumber
            ?.takeIf { it.isNotBlank() }
            ?.let { strings.formatString(R.string.formatter_entrance_number, mapOf("entrance" to it)) },
        floorNumberText = addressData.floorNumber
            ?.takeIf { it.isNotBlank() }
            ?.let { strings.formatString(R.string.formatter_floor_number, mapOf("floor" to it)) },
        apartmentNumberText = addressData.apartmentNumber
            ?.takeIf { it.isNotBlank() }
            ?.let { strings.formatString(R.string.formatter_apartment_number, mapOf("apartment" to it)) },
        apartmentNumberError = if (addressData.isApartmentNumberChangedByUser) {
            // Inside the user-changed check, an apartment problem yields the server message, or
            // the fixed required text when the setting demands an apartment; without a problem the
            // result stays null.
            findParameterMessage(addressData, calculateResponse, AddressParameter.APARTMENT_NUMBER, strings)?.let {
                if (settings.isOrderPointApartmentNumberRequired) strings.getString(R.string.zenre_rix_address_3) else it
            }
        } else null,
        apartmentHint = strings.getString(R.string.zenre_rix_address_apartment_hint),
        invisibleMileNavigationInstructions = addressData.invisibleMileNavigationInstructions,
        invisibleMileNavigationInstructionsHint = strings.getString(R.string.zenre_rix_address_invisible_mile_navigation_instructions_hint),
        invisibleMileNavigationInstructionsError = findParameterMessage(
            addressData,
            calculateResponse,
            AddressParameter.INVISIBLE_MILE_NAVIGATION_INSTRUCTIONS,
            strings,
        ),
        phoneHint = strings.getString(R.string.zenre_rix_address_phone_hint),
        contactPhone = addressData.contactPhone ?: "",
        contactPhoneError = if (addressData.isContactPhoneChangedByUser) {
            // The phone error, like the address one, waits until the user has edited the phone,
            // and it is matched only on AddressParameter.PHONE.
            findInstructionMessage(
                addressData,
                calculateResponse,
                { it.parameter == AddressParameter.PHONE },
                strings,
                NoErrorMessageMapper,
            )
        } else null,
        isSelectPhoneFromContractEnabled = settings.isSelectPhoneFromContractEnabled,
        isDateSelectionVisible = when (orderData.formType) {
            // Immediate orders never offer a date picker.
            OrderFormType.ASAP -> false
            OrderFormType.STANDARD -> true
            // For same-day orders only the first point (index 0) hides the picker; every later
            // point shows it.
            OrderFormType.SAME_DAY -> addressData.index != 0
        },
        datePickerHint = strings.getString(R.string.zenre_rix_address_date_picker_hint),
        timeError = if (addressData.isDeliveryIntervalChangedByUser) {
            // The time error appears only after the user has changed the delivery interval.
            findInstructionMessage(
                addressData,
                calculateResponse,
                {
                    // This is a catch-all: any parameter error not claimed by another field is
                    // treated as a time problem. Adding a new field-specific parameter without
                    // listing it here would show that field's errors under the time field too.
                    it.parameter !in listOf(
                        AddressParameter.ADDRESS,
                        AddressParameter.APARTMENT_NUMBER,
                        AddressParameter.INVISIBLE_MILE_NAVIGATION_INSTRUCTIONS,
                        AddressParameter.PHONE,
                        AddressParameter.NOTE,
                        AddressParameter.CONTACT_PERSON,
                        AddressParameter.CLIENT_ORDER_ID,
                        AddressParameter.BUYOUT,
                        AddressParameter.TAKING,
                    )
                },
                strings,
                NoErrorMessageMapper,
            )
        } else null,
        time = when {
            // Same-day orders show only their own interval and ignore scheduledFrom and
            // scheduledTo; with no interval set the text is empty.
            orderData.formType == OrderFormType.SAME_DAY -> {
                // run exposes start and end of the interval directly, and a null interval makes
                // the whole expression null before orEmpty.
                addressData.sameDayDeliveryInterval?.run {
                    formatTimeRange(
                        from = start,
                        to = end,
                        dateFormatter = dateFormatter,
                        strings = strings,
                    )
                }.orEmpty()
            }
            else -> {
                // the latest of the known bounds narrows the interval
                val from = listOfNotNull(
                    addressData.deliveryInterval.start,
                    scheduledFrom?.withZone(timezone)?.toLocalDateTime(),
                ).maxOrNull()
                // The end is the latest of the interval end, from plus 30 minutes, and
                // scheduledTo. With start 10:00, scheduledFrom 10:30 and end 10:45, from is 10:30
                // and the end becomes 11:00, so a known start always gives a window of at least
                // half an hour.
                formatTimeRange(
                    from = from,
                    to = listOfNotNull(
                        addressData.deliveryInterval.end,
                        from?.plusMinutes(30),
                        scheduledTo?.withZone(timezone)?.toLocalDateTime(),
                    ).maxOrNull(),
                    dateFormatter = dateFormatter,
                    strings = strings,
                )
            }
        },
        dateTimeText = when {
            // This branch tests isSameday() on the form type, while the other fields compare
            // against OrderFormType.SAME_DAY directly.
            orderData.formType.isSameday() -> {
                // The date and both times all come from the interval itself, so no "now" or
                // scheduled bound affects the same-day text.
                addressData.sameDayDeliveryInterval?.let { deliveryInterval ->
                    strings.formatString(
                        R.string.create_order_delivery_interval,
                        mapOf(
                            "date" to dateFormatter.formatLocalDate(Format.DATE_SHORTEST_SMART, deliveryInterval.start.toLocalDate()),
                            "from" to dateFormatter.formatLocalTime(deliveryInterval.start.toLocalTime()),
                            "to" to dateFormatter.formatLocalTime(deliveryInterval.end.toLocalTime()),
                        ),
                    )
                }.orEmpty()
            }
            else -> {
                // scheduledFrom and scheduledTo are converted to local time in the given timezone
                // first, so they compare correctly with the zone-less interval bounds.
                val from = listOfNotNull(
                    addressData.deliveryInterval.start,
                    scheduledFrom?.withZone(timezone)?.toLocalDateTime(),
                ).maxOrNull()
                val to = listOfNotNull(
                    addressData.deliveryInterval.end,
                    from?.plusMinutes(30),
                    scheduledTo?.withZone(timezone)?.toLocalDateTime(),
                ).maxOrNull()
                // The current time is always in the list, so maxOrNull can never return null here
                // and the !! holds. A start in the past is therefore shown with today's date.
                val baseDateTime = listOfNotNull(
                    addressData.deliveryInterval.start,
                    scheduledFrom?.withZone(timezone)?.toLocalDateTime(),
                    LocalDateTime.now(timezone),
                ).maxOrNull()!!
                // The date label comes from the rounded base time, while the from and to times
                // below are formatted without rounding.
                val date = dateFormatter.formatLocalDateTime(Format.DATE_SHORTEST_SMART, roundToHalfHourDateTime(baseDateTime))
                val fromTime = from?.let { dateFormatter.formatLocalTime(it.toLocalTime()) }
                val toTime = to?.let { dateFormatter.formatLocalTime(it.toLocalTime()) }
                when {
                    // There are four outcomes. Both bounds give a full interval, only a start
                    // gives an "after" text, only an end gives a "before" text, and neither gives
                    // an empty string.
                    fromTime != null && toTime != null -> strings.formatString(
                        R.string.create_order_delivery_interval,
                        mapOf("date" to date, "from" to fromTime, "to" to toTime),
                    )
                    // from is null only when both the interval start and scheduledFrom are null.
                    // In that case to can still come from the end or from scheduledTo.
                    fromTime != null -> String.format(
                        strings.formatString(R.string.create_order_time_after, mapOf("date" to date, "time" to fromTime)),
                    )
                    toTime != null -> String.format(
                        strings.formatString(R.string.create_order_time_before, mapOf("date" to date, "time" to toTime)),
                    )
                    else -> ""
                }
            }
        },
        note = addressData.note ?: "",
        noteError = findParameterMessage(addressData, calculateResponse, AddressParameter.NOTE, strings),
        additionalServicesLabel = strings.getString(R.string.zenre_rix_address_additional_services_label),
        isAdditionalDetailsExpanded = isAdditionalDetailsExpanded,
        contactPersonHint = strings.getString(R.string.zenre_rix_address_contact_person_hint),
        contactPersonName = addressData.contactPerson ?: "",
        contactPersonNameError = findParameterMessage(addressData, calculateResponse, AddressParameter.CONTACT_PERSON, strings),
        clientOrderHint = strings.getString(R.string.zenre_rix_address_client_order_hint),
        clientOrderId = addressData.clientOrderId ?: "",
        clientOrderIdError = findParameterMessage(addressData, calculateResponse, AddressParameter.CLIENT_ORDER_ID, strings),
        isMoneyOperationEditable = !addressData.isFinished,
        availableMoneyOperations = ArrayList<MoneyOperation>().apply {
            // Every point can choose no money operation, and it is always the first option in the
            // list.
            add(MoneyOperation.NO_OPERATION)
            // Taking money is offered only from the second point on (index > 0); the first point
            // never gets it.
            if (addressData.index > 0) {
                add(MoneyOperation.TAKE_MONEY)
            }
            // Buyout depends on the tariff setting and is never offered on same-day orders. A
            // first point on a standard order with buyout enabled therefore gets NO_OPERATION and
            // BUYOUT only.
            if (
                settings.isBuyoutEnabled &&
                orderData.formType != OrderFormType.SAME_DAY
            ) {
                add(MoneyOperation.BUYOUT)
            }
        },
        selectedMoneyOperation = addressData.moneyOperation,
        isMoneyOperationAmountVisible = addressData.moneyOperation != MoneyOperation.NO_OPERATION,
        moneyOperationAmountError = when(addressData.moneyOperation) {
            // Each money operation maps to the parameter whose errors concern its amount;
            // NO_OPERATION maps to null, which skips the lookup and leaves the error null.
            MoneyOperation.BUYOUT -> AddressParameter.BUYOUT
            MoneyOperation.TAKE_MONEY -> AddressParameter.TAKING
            else -> null
        }?.let { parameter ->
            findInstructionMessage(
                addressData,
                calculateResponse,
                { it.parameter == parameter },
                strings,
                NoErrorMessageMapper,
            )
        },
        isDeleteButtonVisible = orderData.addresses.size > 2 && addressData.index > 0 && isDeleteAllowed,
        etaText = calculateResponse
            ?.order
            ?.run {
                // The ETA for this point is read by its index from the calculated order. A
                // response with fewer addresses than the form gives null here rather than
                // throwing.
                val etaTemplate = addresses.getOrNull(addressData.index)?.etaTemplate
                // A per-point template wins; the order-wide placeholder is consulted only when
                // this point has none.
                if (etaTemplate != null) {
                    apiTemplateFormatter.formatTemplate(etaTemplate, Format.DATE_MEDIUM, IntervalFormat.FULL, etaStringTransformer)
                } else {
                    val etaPlaceholder = etaPlaceholderApiTemplate
                    if (etaPlaceholder != null) {
                        // With ALL the placeholder is shown on every point, with PICKUP only on
                        // the first point (index 0), and with NEVER on none.
                        when (etaPlaceholder.placeholderStatus) {
                            PlaceHolderStatus.ALL -> etaPlaceholder.placeholder
                            PlaceHolderStatus.PICKUP -> if (addressData.index == 0) etaPlaceholder.placeholder else null
                            PlaceHolderStatus.NEVER -> null
                        }?.let {
                            apiTemplateFormatter.formatTemplate(it, Format.DATE_MEDIUM, IntervalFormat.FULL, etaStringTransformer)
                        }
                    } else {
                        // Without a per-point template and without a placeholder, no ETA text is
                        // shown.
                        null
                    }
                }
            },
        courierInstructionsTitle = when {
            // The buyout-capable layout applies only when the order is not same-day and buyout is
            // enabled. Otherwise only taking money gets its own title and every other operation
            // falls back to the generic one.
            orderData.formType != OrderFormType.SAME_DAY && settings.isBuyoutEnabled -> when(addressData.moneyOperation) {
                MoneyOperation.BUYOUT -> strings.getString(R.string.zenre_rix_address_buyout)
                MoneyOperation.TAKE_MONEY -> strings.getString(R.string.zenre_rix_address_take_money_3)
                else -> strings.getString(R.string.zenre_rix_address_7)
            }
            else -> when(addressData.moneyOperation) {
                MoneyOperation.TAKE_MONEY -> strings.getString(R.string.zenre_rix_address_take_money_1)
                else -> strings.getString(R.string.zenre_rix_address_7)
            }
        },
        courierInstructionsDescription = when {
            // A description appears only in the buyout-capable layout, with one text for the first
            // point and another for all later ones.
            orderData.formType != OrderFormType.SAME_DAY && settings.isBuyoutEnabled -> when(addressData.index) {
                0 -> strings.getString(R.string.zenre_rix_address_4)
                else -> strings.getString(R.string.zenre_rix_address_5)
            }
            else -> null
        },
        courierInstructionsCardNumber = when {
            // The payout card details are order-wide and appear on any point set to take money,
            // provided the order has them.
            addressData.moneyOperation == MoneyOperation.TAKE_MONEY -> orderData.backPaymentDetails?.let { LabeledText(strings.getString(R.string.zenre_rix_address_take_money_2), it, separateWithDoubleColon = true) }
            else -> null
        },
        courierInstructionsMoneyAmount = when {
            // Amounts are shown only when positive, so a zero or negative buyout or taking gives
            // no amount row. Outside the buyout-capable layout, only points after the first can
            // show a taking amount.
            orderData.formType != OrderFormType.SAME_DAY && settings.isBuyoutEnabled -> when(addressData.moneyOperation) {
                MoneyOperation.BUYOUT -> addressData.buyout?.takeIf { it.amount.isPositive() }
                    ?.let { LabeledText(strings.getString(R.string.zenre_rix_address_6), currencyFormatUtils.formatMoney(it), separateWithDoubleColon = true) }
                MoneyOperation.TAKE_MONEY -> addressData.taking?.takeIf { it.amount.isPositive() }
                    ?.let { LabeledText(strings.getString(R.string.zenre_rix_address_6), currencyFormatUtils.formatMoney(it), separateWithDoubleColon = true) }
                else -> null
            }
            // This branch ignores the selected money operation and shows any positive taking
            // amount, even when the operation is NO_OPERATION.
            addressData.index != 0 -> addressData.taking
                ?.takeIf { it.amount.isPositive() }
                ?.let { LabeledText(strings.getString(R.string.zenre_rix_address_6), currencyFormatUtils.formatMoney(it), separateWithDoubleColon = true) }
            else -> null
        },
        courierInstructionsError = listOfNotNull(
            calculateResponse?.let { calculation ->
                (calculation.addressParameterErrors[addressData.index] ?: emptyList())
                    .filter {
                        // Gathers the note errors for this point, plus buyout or taking errors
                        // that match the selected operation, plus the order-level payout-details
                        // error. The codes are flattened and shown as messages joined by ", ". The
                        // result is null only without a calculation; a calculation with no
                        // matching errors gives an empty string instead.
                        it.parameter == AddressParameter.NOTE ||
                                addressData.moneyOperation == MoneyOperation.BUYOUT && it.parameter == AddressParameter.BUYOUT ||
                                addressData.moneyOperation == MoneyOperation.TAKE_MONEY && it.parameter == AddressParameter.TAKING
                    }
                    .flatMap { d -> d.rawCodes }
            },
            calculateResponse?.findParameterError(OrderParameter.BACKPAYMENT_DETAILS)?.rawCodes,
        )
            .ifEmpty { null }
            ?.flatten()
            ?.joinToString { code -> strings.getErrorMessage(code) },
        courierInstructionDeleteText = strings.getString(R.string.zenre_rix_address_courier_instruction_delete_text),
        removeAddressButtonText = strings.getString(R.string.zenre_rix_address_remove_address_button_text),
        shouldShowContactlessDelivery = addressData.index != 0 &&
                !(addressData.isOrderPaymentHere && orderData.paymentType[orderData.formType] == PaymentType.CASH) &&
                when (orderData.formType) {
                    // The contactless option needs all of these: a point after the first, not a
                    // point where the order is paid in cash, a tariff that enables it for this
                    // form type, an unfinished point, and no buyout selected.
                    OrderFormType.SAME_DAY -> settings.sameDayTariff.isContactlessDeliveryEnabled
                    else -> settings.tariff.isContactlessDeliveryEnabled
                } &&
                !addressData.isFinished &&
                addressData.moneyOperation != MoneyOperation.BUYOUT,
        contactlessDeliveryLabel = strings.getString(R.string.zenre_rix_address_contactless_delivery_label),
        isContactlessDelivery = addressData.isContactlessDelivery,
        editableFields = editableFields,
        isCourierInstructionsEditable = editableFields == null
                || addressData.moneyOperation == MoneyOperation.BUYOUT && editableFields.contains(AddressParameter.BUYOUT)
                || addressData.moneyOperation == MoneyOperation.TAKE_MONEY && editableFields.contains(AddressParameter.TAKING)
                || editableFields.contains(AddressParameter.NOTE)
                || orderParameters?.contains(OrderParameter.BACKPAYMENT_DETAILS) != false,
    )
}
