/*
 * Turns an Address and its OrderDetails into ready-to-display strings and flags for one address
 * row, all computed once in init from the injected formatters and localized strings. Optional
 * values (weight, insurance, buyout, taking, note, client order id) become LabeledText or stay
 * null. The delivery time collapses to one string, chosen by which client dates are set and
 * whether they fall on different days. equals, hashCode and toString cover addressId and every
 * derived field, so two items built from different source data but holding identical values
 * compare equal.
 */
package orderform.address

import adapter.ViewItem
import app.delivery.model.Address
import ru.mibetec.base.formatter.date.DateFormatter
import app.localization.Strings
import money.format.MoneyFormatter
import org.joda.time.DateTimeZone
import org.joda.time.Days
import org.joda.time.LocalDate
import phone.PhoneFormat
import ru.mibetec.base.formatter.date.DateFormatter.Format
import ru.mibetec.base.model.order.OrderFormType
import ru.mibetec.base.utils.LabeledText
import ru.mibetec.base.utils.isNotZero
import ru.mibetec.model.order.local.OrderDetails

class AddressViewItem(
    address: Address,
    order: OrderDetails,
    orderForm: OrderFormType,
    position: Int,
    phoneFormatUtils: PhoneFormat,
    strings: Strings,
    currencyFormatUtils: MoneyFormatter,
    dateFormatterContact: DateFormatter,
    showDivider: Boolean
) : ViewItem() {
    override fun getViewType() = R.id.layout_id
    /**
     * Not read by the view holder; it serves as identity in equals, hashCode and toString.
     */
    val addressId = address.id
    val address: String
    val addressNumber: String?
    val invisibleMileNavigationInstructions: CharSequence?
    val phone: String?
    val weight: LabeledText?
    val insurance: LabeledText?
    val buyoutAmount: LabeledText?
    val takingAmount: LabeledText?
    val contactPerson: CharSequence?
    val note: LabeledText?
    val clientOrderId: LabeledText?
    val deliveryTime: String
    val showDivider: Boolean
    val isOrderPaymentHere: Boolean
    val orderPaymentHereNote: String
    val isContactless: Boolean
    val contactlessDeliveryLabel: String

    init {
        // The street string comes first, followed by entrance, floor and apartment phrases, each
        // formatted from a resource and lowercased. Parts that are missing, or whose formatting
        // yields null, are dropped by listOfNotNull before the join with ", ".
        this.address = listOfNotNull(
            address.addressString,
            address.entranceNumber?.let { strings.formatString(R.string.address_8, mapOf("entrance" to it))?.lowercase() },
            address.floorNumber?.let { strings.formatString(R.string.address_9, mapOf("floor" to it))?.lowercase() },
            address.apartmentNumber?.let { strings.formatString(R.string.address_7, mapOf("apartment" to it))?.lowercase() }
        ).joinToString(", ")
        // position is zero-based, so the first address shows "1".
        addressNumber = (position + 1).toString()
        invisibleMileNavigationInstructions =
            address.invisibleMileNavigationInstructions
        phone = address.phone?.let(phoneFormatUtils::formatPhone)
        // Weight appears only on same-day orders and only for addresses whose sequence is not 0.
        // An explicit totalWeightLabel takes priority; otherwise totalWeight is formatted, so a
        // null label with totalWeight 12 passes "12" as the kg argument.
        weight = if (orderForm == OrderFormType.SAME_DAY && address.sequence != 0) {
            LabeledText(
                strings.getString(R.string.zenre_rix_weight_weight_selection),
                order.totalWeightLabel ?: strings.formatString(R.string.address_5, mapOf("kg" to order.totalWeight.toString())),
                separateWithDoubleColon = true
            )
        } else {
            null
        }
        // The same same-day and sequence rule applies, and in addition a zero insurance amount
        // gives null.
        insurance = if (orderForm == OrderFormType.SAME_DAY && address.sequence != 0) {
            order.insurance
                .takeIf { it.amount.isNotZero() }
                ?.let { LabeledText(strings.getString(R.string.address_4), currencyFormatUtils.formatMoney(it), separateWithDoubleColon = true) }
        } else {
            null
        }
        // Buyout and taking stay null whenever their amount is zero, so a zero sum never gets a
        // LabeledText.
        buyoutAmount = address.buyout
            .takeIf { it.amount.isNotZero() }
            ?.let { LabeledText(strings.getString(R.string.address_2), currencyFormatUtils.formatMoney(it), separateWithDoubleColon = true) }
        takingAmount = address.taking
            .takeIf { it.amount.isNotZero() }
            ?.let { LabeledText(strings.getString(R.string.address_3), currencyFormatUtils.formatMoney(it), separateWithDoubleColon = true) }
        contactPerson = address.contactPerson
        // A note that is null, empty or whitespace-only stays null instead of becoming an empty
        // label.
        note = address.note
            ?.takeIf { it.isNotBlank() }
            ?.let {
                LabeledText(
                    strings.getString(R.string.address_6),
                    it,
                    separateWithDoubleColon = true
                )
            }
        clientOrderId = address.clientOrderId
            ?.takeIf { it.isNotBlank() }
            ?.let {
                LabeledText(
                    strings.getString(R.string.address_1),
                    it,
                    separateWithDoubleColon = true
                )
            }
        // ASAP orders, and orders that have neither client date, get an empty delivery time.
        deliveryTime = if (orderForm != OrderFormType.ASAP) {
            val dateFrom = address.clientStartDateTime
            val dateTo = address.clientFinishDateTime
            if (dateFrom != null || dateTo != null) {
                val emptyTimeStart = address.isEmptyTimeStart
                // Calendar days are compared in UTC, so the same-day test below does not depend on
                // the device's zone.
                val localDateFrom = dateFrom?.let { LocalDate(it, DateTimeZone.UTC) }
                val localDateTo = dateTo?.let { LocalDate(it, DateTimeZone.UTC) }
                // Start and end on different days: both dates are shown
                if (localDateFrom != null && localDateTo != null && Days.daysBetween(localDateFrom, localDateTo).days > 0) {
                    // The multi-day case ignores isEmptyTimeStart. It passes the start time, start
                    // date, end time and end date, in that order, to date_time_interval.
                    String.format(
                        strings.getString(R.string.date_time_interval),
                        dateFormatterContact.formatTimeInZone(dateFrom, null),
                        dateFormatterContact.formatDateTimeInZone(Format.DATE_SMART, dateFrom, null),
                        dateFormatterContact.formatTimeInZone(dateTo, null),
                        dateFormatterContact.formatDateTimeInZone(Format.DATE_SMART, dateTo, null)
                    )
                } else {
                    // For a single day or a single date, the result is a date, a space and a time
                    // part. With both dates and a real start, it is the start date plus
                    // time_interval_full (for example 10:00 and 14:00 on the same day). With only
                    // an end date, or isEmptyTimeStart with an end date, it is the end date plus
                    // time_to. With only a real start date, it is the start date plus time_from.
                    buildString {
                        this.append(
                            if (localDateFrom == null || emptyTimeStart) {
                                // Taken when the start is missing or marked empty, so the start's
                                // date is not used.
                                dateFormatterContact.formatDateTimeInZone(Format.DATE_SMART, dateTo!!, null)
                            } else {
                                dateFormatterContact.formatDateTimeInZone(Format.DATE_SMART, dateFrom, null)
                            }
                        )
                        this.append(" ")
                        // The outer test is false only for a real start with no end date, which
                        // falls through to the time_from branch below.
                        if (localDateFrom == null || emptyTimeStart || localDateTo != null) {
                            // A real start reaching this point always has an end date, so both
                            // times form a full interval. Otherwise, only the end time is shown.
                            if (localDateFrom != null && !emptyTimeStart || localDateTo == null) {
                                this.append(
                                    String.format(
                                        strings.getString(R.string.time_interval_full),
                                        dateFormatterContact.formatTimeInZone(dateFrom!!, null),
                                        dateFormatterContact.formatTimeInZone(dateTo!!, null)
                                    )
                                )
                            } else {
                                this.append(
                                    String.format(
                                        strings.getString(R.string.time_to), // end time only
                                        dateFormatterContact.formatTimeInZone(dateTo, null)
                                    )
                                )
                            }
                        } else {
                            this.append(
                                String.format(
                                    strings.getString(R.string.time_from), // start time only
                                    dateFormatterContact.formatTimeInZone(dateFrom, null)
                                )
                            )
                        }
                    }
                }
            } else ""
        } else ""
        this.showDivider = showDivider
        isOrderPaymentHere = address.isOrderPaymentHere
        // Both labels are loaded regardless of the flags. In the holder, isOrderPaymentHere and
        // isContactless decide whether their containers are visible.
        orderPaymentHereNote = strings.getString(R.string.address_order_payment_here_note)
        isContactless = address.isContactlessDelivery
        contactlessDeliveryLabel = strings.getString(R.string.address_contactless_delivery_label)
    }

    /**
     * Compares addressId plus every field derived in init. The source Address and OrderDetails are
     * not kept, so only the computed values count.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AddressViewItem) return false

        return addressId == other.addressId &&
            address == other.address &&
            addressNumber == other.addressNumber &&
            invisibleMileNavigationInstructions == other.invisibleMileNavigationInstructions &&
            phone == other.phone &&
            weight == other.weight &&
            insurance == other.insurance &&
            buyoutAmount == other.buyoutAmount &&
            takingAmount == other.takingAmount &&
            contactPerson == other.contactPerson &&
            note == other.note &&
            clientOrderId == other.clientOrderId &&
            deliveryTime == other.deliveryTime &&
            showDivider == other.showDivider &&
            isOrderPaymentHere == other.isOrderPaymentHere &&
            orderPaymentHereNote == other.orderPaymentHereNote &&
            isContactless == other.isContactless &&
            contactlessDeliveryLabel == other.contactlessDeliveryLabel
    }

    /**
     * Combines the same fields as equals with a factor of 31, using 0 for null fields, so items
     * that are equal also hash alike.
     */
    override fun hashCode(): Int {
        var result = addressId.hashCode()
        result = 31 * result + address.hashCode()
        result = 31 * result + (addressNumber?.hashCode() ?: 0)
        result = 31 * result + (invisibleMileNavigationInstructions?.hashCode() ?: 0)
        result = 31 * result + (phone?.hashCode() ?: 0)
        result = 31 * result + (weight?.hashCode() ?: 0)
        result = 31 * result + (insurance?.hashCode() ?: 0)
        result = 31 * result + (buyoutAmount?.hashCode() ?: 0)
        result = 31 * result + (takingAmount?.hashCode() ?: 0)
        result = 31 * result + (contactPerson?.hashCode() ?: 0)
        result = 31 * result + (note?.hashCode() ?: 0)
        result = 31 * result + (clientOrderId?.hashCode() ?: 0)
        result = 31 * result + deliveryTime.hashCode()
        result = 31 * result + showDivider.hashCode()
        result = 31 * result + isOrderPaymentHere.hashCode()
        result = 31 * result + orderPaymentHereNote.hashCode()
        result = 31 * result + isContactless.hashCode()
        result = 31 * result + contactlessDeliveryLabel.hashCode()
        return result
    }

    /**
     * Lists the same fields that equals compares.
     */
    override fun toString(): String {
        return "AddressViewItem(id=$addressId, address=$address, addressNumber=$addressNumber, " +
            "invisibleMileNavigationInstructions=$invisibleMileNavigationInstructions, phone=$phone, weight=$weight, " +
            "insurance=$insurance, buyoutAmount=$buyoutAmount, takingAmount=$takingAmount, contactPerson=$contactPerson, " +
            "note=$note, clientOrderId=$clientOrderId, deliveryTime=$deliveryTime, showDivider=$showDivider, " +
            "isOrderPaymentHere=$isOrderPaymentHere, orderPaymentHereNote=$orderPaymentHereNote, " +
            "isContactless=$isContactless, contactlessDeliveryLabel=$contactlessDeliveryLabel)"
    }
}
