/*
 * Immutable pair of a Money amount and a percentage, compared and hashed on both fields.
 */
package app.delivery.model

import ru.mibetec.base.model.money.Money

/**
 * Represents payment increase option
 */
class PaymentIncreaseOption(amount: Money, percent: Double) {
    val amount: Money
    val percent: Double

    init {
        this.amount = amount
        this.percent = percent
    }

    override fun equals(o: Any?): Boolean {
        if (this === o) return true
        if (o !is PaymentIncreaseOption) return false

        if (amount != o.amount) return false
        // percent is compared with Double.compare, so NaN equals NaN and 0.0 differs from -0.0,
        // consistent with the doubleToLongBits hash.
        return java.lang.Double.compare(percent, o.percent) == 0
    }

    override fun hashCode(): Int {
        var result = amount.hashCode()
        // The percent's 64 bits are folded into the Int hash by XOR of the high and low halves.
        val temp = java.lang.Double.doubleToLongBits(percent)
        result = 31 * result + (temp xor (temp ushr 32)).toInt()
        return result
    }

    override fun toString(): String {
        return "PaymentIncreaseOption(" +
                "amount=" + amount +
                ", percent=" + percent +
                ")"
    }
}
