/*
 * Converts a WaitingFeeDto into typed values: the arrival time and the optional paid-waiting start
 * become Joda DateTimes, the optional compensation becomes Money, and the minute count is copied.
 * equals, hashCode and toString all work over these same four properties.
 */
package app.delivery.model

import app.delivery.dto2.WaitingFeeDto

import java.math.BigDecimal

import org.joda.time.DateTime

import ru.mibetec.base.model.money.Money

class WaitingFee(dto: WaitingFeeDto) {

    /**
     * DateTime.parse throws on a string it cannot read, so a malformed DTO fails at construction.
     */
    val arrivalDateTime: DateTime = DateTime.parse(dto.arrivalDateTime)

    /**
     * A null value in the DTO stays null and no parse is attempted.
     */
    val startPaidWaitingDatetime: DateTime? = dto.startPaidWaitingDatetime?.let { DateTime.parse(it) }

    /**
     * The amount goes through Double, and the BigDecimal is built from the double's shortest decimal
     * form, so 0.1 stays 0.1.
     */
    val waitCompensationFeeAmount: Money? = dto.waitCompensationFeeAmount
        ?.let { BigDecimal.valueOf(it.toDouble()) }
        ?.let { Money(it) }

    val waitMinutes: Int = dto.waitMinutes

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is WaitingFee) return false

        if (arrivalDateTime != other.arrivalDateTime) return false
        if (startPaidWaitingDatetime != other.startPaidWaitingDatetime) return false
        if (waitCompensationFeeAmount != other.waitCompensationFeeAmount) return false
        if (waitMinutes != other.waitMinutes) return false

        return true
    }

    /**
     * Combines the same four fields that equals compares, with multiplier 31 and 0 for a null
     * field, so equal instances hash alike.
     */
    override fun hashCode(): Int {
        var result = arrivalDateTime.hashCode()
        result = 31 * result + (startPaidWaitingDatetime?.hashCode() ?: 0)
        result = 31 * result + (waitCompensationFeeAmount?.hashCode() ?: 0)
        result = 31 * result + waitMinutes.hashCode()
        return result
    }

    override fun toString(): String {
        return "WaitingFee(" +
                "arrivalDateTime=$arrivalDateTime, " +
                "startPaidWaitingDatetime=$startPaidWaitingDatetime, " +
                "waitCompensationFeeAmount=$waitCompensationFeeAmount, " +
                "waitMinutes=$waitMinutes" +
                ")"
    }
}
