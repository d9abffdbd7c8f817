/*
 * Wraps one delivery point received as an AddressDto into a read-only model, with all conversion
 * done once in the constructor. ISO date strings become Joda DateTime values, the phone is chosen
 * between the masked and direct numbers, nullable flags default to false, missing amounts default
 * to zero Money, and nested parts are wrapped in their own model types. Properties are initialised
 * top to bottom, so a derived value must come after the values it reads. equals and hashCode give
 * value semantics, so two instances built from identical DTOs compare equal and can serve as map
 * keys or in diffing.
 */
package app.delivery.model

import app.delivery.dto2.AddressDto
import java.math.BigDecimal
import org.joda.time.DateTime
import ru.mibetec.base.model.money.Money
import ru.mibetec.base.model.phone.PhoneNumber
import ru.mibetec.base.model.templates.local.ApiTemplate

/**
 * Адрес.
 */
class Address(dto: AddressDto) {
    /**
     * The model id is the DTO's pointId; clientOrderId is kept separately below.
     */
    val id: Long = dto.pointId
    val sequence: Int? = dto.sequence
    val addressString: String? = dto.address
    val invisibleMileNavigationInstructions: String? = dto.invisibleMileNavigationInstructions
    /**
     * A masked number takes priority. If both maskedPhone and phone are present, the result is
     * PhoneNumber.Masked with the masked value and the direct number is dropped; the result is
     * null only when both are missing.
     */
    val phone: PhoneNumber? = dto.maskedPhone?.let { PhoneNumber.Masked(it) } ?: dto.phone?.let { PhoneNumber.Direct(it) }
    /**
     * Each timestamp is parsed eagerly with DateTime.parse, so a present but malformed string
     * makes the whole constructor throw instead of yielding null; only an absent string gives
     * null.
     */
    val visitedDateTime: DateTime? = dto.visitedDateTime?.let { DateTime.parse(it) }
    val clientStartDateTime: DateTime? = dto.clientStartDateTime?.let(DateTime::parse)
    val clientFinishDateTime: DateTime? = dto.clientFinishDateTime?.let(DateTime::parse)
    val estimatedArrivalFromDatetime: DateTime? = dto.estimatedArrivalFromDatetime?.let { DateTime.parse(it) }
    val estimatedArrivalTillDatetime: DateTime? = dto.estimatedArrivalTillDatetime?.let { DateTime.parse(it) }
    val estimatedArrivalDatetime: DateTime? = dto.estimatedArrivalDatetime?.let { DateTime.parse(it) }
    val isEmptyTimeStart: Boolean = dto.isEmptyTimeStart
    val isExecutionStarted: Boolean = dto.isExecutionStarted
    val isOrderPaymentHere: Boolean = dto.isOrderPaymentHere
    val isDoorToDoor: Boolean = dto.isDoorToDoor
    /**
     * A missing contactless flag in the DTO is treated as false; needsParkingPass below follows
     * the same rule.
     */
    val isContactlessDelivery: Boolean = dto.isContactlessDelivery ?: false
    val note: String? = dto.note
    val contactPerson: String? = dto.contactPerson
    val clientOrderId: String? = dto.clientOrderId
    val placePhotoUrl: String? = dto.placePhotoUrl
    val signPhotoUrl: String? = dto.signPhotoUrl
    /**
     * An absent taking amount becomes zero rather than null, so callers can add or compare amounts
     * without null checks; buyout follows the same rule.
     */
    val taking: Money = dto.takingAmount?.let(::Money) ?: Money(BigDecimal.ZERO)
    val buyout: Money = dto.buyoutAmount?.let(::Money) ?: Money(BigDecimal.ZERO)
    // The order's payment at this point with and without VAT; a missing amount is zero too.
    val paymentWithVat: Money = dto.paymentWithVatAmount?.let(::Money) ?: Money(BigDecimal.ZERO)
    val paymentWithoutVat: Money = dto.paymentWithoutVatAmount?.let(::Money) ?: Money(BigDecimal.ZERO)
    val latitude: Double? = dto.latitude
    val longitude: Double? = dto.longitude
    val entranceNumber: String? = dto.entranceNumber
    val floorNumber: String? = dto.floorNumber
    val apartmentNumber: String? = dto.apartmentNumber
    val weight: Int = dto.weight
    /**
     * Null unless both uiComponents and its eta part are present.
     */
    val etaTemplate: ApiTemplate? = dto.uiComponents?.eta?.let(::ApiTemplate)
    val waitingFee: WaitingFee? = dto.waitingFee?.let(::WaitingFee)
    val minRequiredTimeStart: DateTime? = dto.minRequiredTimeStart?.let(DateTime::parse)
    val minRequiredTime: DateTime? = dto.minRequiredTime?.let(DateTime::parse)
    val trackingUrl: String? = dto.trackingUrl
    val needsParkingPass: Boolean = dto.needsParkingPass ?: false
    /**
     * Built only when the DTO carries the range; both bounds are then parsed, so a malformed bound
     * throws like the other dates.
     */
    val expectedPointArrival = dto.expectedPointArrival?.let {
        ExpectedPointArrival(
            DateTime.parse(it.from),
            DateTime.parse(it.to)
        )
    }

    /**
     * Computed once from visitedDateTime and must stay declared after it, since initialisers run
     * in order and an earlier position would read null.
     */
    val hasVisitedDateTime = visitedDateTime != null

    /**
     * Compares every stored property field by field and returns false at the first difference.
     * hasVisitedDateTime is skipped because it follows from visitedDateTime, so a property added
     * to the class needs its own check here to keep value equality.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Address) return false

        if (id != other.id) return false
        if (sequence != other.sequence) return false
        if (addressString != other.addressString) return false
        if (invisibleMileNavigationInstructions != other.invisibleMileNavigationInstructions) return false
        if (phone != other.phone) return false
        if (visitedDateTime != other.visitedDateTime) return false
        if (clientStartDateTime != other.clientStartDateTime) return false
        if (clientFinishDateTime != other.clientFinishDateTime) return false
        if (estimatedArrivalFromDatetime != other.estimatedArrivalFromDatetime) return false
        if (estimatedArrivalTillDatetime != other.estimatedArrivalTillDatetime) return false
        if (estimatedArrivalDatetime != other.estimatedArrivalDatetime) return false
        if (isEmptyTimeStart != other.isEmptyTimeStart) return false
        if (isExecutionStarted != other.isExecutionStarted) return false
        if (isOrderPaymentHere != other.isOrderPaymentHere) return false
        if (isDoorToDoor != other.isDoorToDoor) return false
        if (isContactlessDelivery != other.isContactlessDelivery) return false
        if (note != other.note) return false
        if (contactPerson != other.contactPerson) return false
        if (clientOrderId != other.clientOrderId) return false
        if (placePhotoUrl != other.placePhotoUrl) return false
        if (signPhotoUrl != other.signPhotoUrl) return false
        if (taking != other.taking) return false
        if (buyout != other.buyout) return false
        if (paymentWithVat != other.paymentWithVat) return false
        if (paymentWithoutVat != other.paymentWithoutVat) return false
        // Casting to Any? makes Kotlin compare with Double.equals instead of IEEE ==, so NaN
        // equals NaN and 0.0 differs from -0.0, which matches how Double.hashCode treats these
        // values.
        if ((latitude as Any?) != other.latitude) return false
        if ((longitude as Any?) != other.longitude) return false
        if (entranceNumber != other.entranceNumber) return false
        if (floorNumber != other.floorNumber) return false
        if (apartmentNumber != other.apartmentNumber) return false
        if (weight != other.weight) return false
        if (etaTemplate != other.etaTemplate) return false
        if (waitingFee != other.waitingFee) return false
        if (minRequiredTimeStart != other.minRequiredTimeStart) return false
        if (minRequiredTime != other.minRequiredTime) return false
        if (trackingUrl != other.trackingUrl) return false
        if (needsParkingPass != other.needsParkingPass) return false
        if (expectedPointArrival != other.expectedPointArrival) return false

        return true
    }

    /**
     * Combines a subset of the properties compared in equals with the usual multiply-by-31 scheme,
     * where a null adds 0. Because every hashed property is also compared, equal instances get
     * equal hashes. Example: id 5 gives 5, a null sequence then gives 31 * 5 + 0 = 155, and so on
     * for each later property.
     */
    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + (sequence?.hashCode() ?: 0)
        result = 31 * result + (addressString?.hashCode() ?: 0)
        result = 31 * result + (invisibleMileNavigationInstructions?.hashCode() ?: 0)
        result = 31 * result + (phone?.hashCode() ?: 0)
        result = 31 * result + (visitedDateTime?.hashCode() ?: 0)
        result = 31 * result + (clientStartDateTime?.hashCode() ?: 0)
        result = 31 * result + (clientFinishDateTime?.hashCode() ?: 0)
        result = 31 * result + (estimatedArrivalFromDatetime?.hashCode() ?: 0)
        result = 31 * result + (estimatedArrivalTillDatetime?.hashCode() ?: 0)
        result = 31 * result + (estimatedArrivalDatetime?.hashCode() ?: 0)
        result = 31 * result + isEmptyTimeStart.hashCode()
        result = 31 * result + isExecutionStarted.hashCode()
        result = 31 * result + isOrderPaymentHere.hashCode()
        result = 31 * result + isDoorToDoor.hashCode()
        result = 31 * result + isContactlessDelivery.hashCode()
        result = 31 * result + (note?.hashCode() ?: 0)
        result = 31 * result + (contactPerson?.hashCode() ?: 0)
        result = 31 * result + (clientOrderId?.hashCode() ?: 0)
        result = 31 * result + (placePhotoUrl?.hashCode() ?: 0)
        result = 31 * result + (signPhotoUrl?.hashCode() ?: 0)
        result = 31 * result + taking.hashCode()
        result = 31 * result + buyout.hashCode()
        result = 31 * result + (latitude?.hashCode() ?: 0)
        result = 31 * result + (longitude?.hashCode() ?: 0)
        result = 31 * result + (entranceNumber?.hashCode() ?: 0)
        result = 31 * result + (floorNumber?.hashCode() ?: 0)
        result = 31 * result + (apartmentNumber?.hashCode() ?: 0)
        result = 31 * result + weight.hashCode()
        result = 31 * result + (etaTemplate?.hashCode() ?: 0)
        result = 31 * result + (waitingFee?.hashCode() ?: 0)
        result = 31 * result + (minRequiredTimeStart?.hashCode() ?: 0)
        result = 31 * result + (minRequiredTime?.hashCode() ?: 0)
        result = 31 * result + (trackingUrl?.hashCode() ?: 0)
        result = 31 * result + (expectedPointArrival?.hashCode() ?: 0)
        return result
    }

    /**
     * Renders properties as name=value pairs; a null value appears as the text null.
     */
    override fun toString(): String {
        return "Address(id=$id, sequence=$sequence, addressString=$addressString, " +
                "invisibleMileNavigationInstructions=$invisibleMileNavigationInstructions, phone=$phone, " +
                "visitedDateTime=$visitedDateTime, clientStartDateTime=$clientStartDateTime, " +
                "clientFinishDateTime=$clientFinishDateTime, " +
                "estimatedArrivalFromDatetime=$estimatedArrivalFromDatetime, " +
                "estimatedArrivalTillDatetime=$estimatedArrivalTillDatetime, " +
                "estimatedArrivalDatetime=$estimatedArrivalDatetime, isEmptyTimeStart=$isEmptyTimeStart, " +
                "isExecutionStarted=$isExecutionStarted, isOrderPaymentHere=$isOrderPaymentHere, " +
                "isDoorToDoor=$isDoorToDoor, isContactlessDelivery=$isContactlessDelivery, " +
                "note=$note, contactPerson=$contactPerson, clientOrderId=$clientOrderId, " +
                "placePhotoUrl=$placePhotoUrl, signPhotoUrl=$signPhotoUrl, " +
                "taking=$taking, buyout=$buyout, " +
                "latitude=$latitude, longitude=$longitude, " +
                "entranceNumber=$entranceNumber, floorNumber=$floorNumber, " +
                "apartmentNumber=$apartmentNumber, weight=$weight, etaTemplate=$etaTemplate, " +
                "waitingFee=$waitingFee, minRequiredTimeStart=$minRequiredTimeStart, minRequiredTime=$minRequiredTime, " +
                "trackingUrl=$trackingUrl, expectedPointArrival=$expectedPointArrival)"
    }
}
