/*
 * Wraps a BigDecimal amount for money. Comparison and text output are handed to that value, and
 * parcelling writes it as a Serializable that CREATOR reads back.
 */
package ru.mibetec.base.model.money

import android.os.Parcel
import android.os.Parcelable
import java.math.BigDecimal

/**
 * Представление денежной суммы.
 */
class Money(
    val bigDecimal: BigDecimal
) : Comparable<Money>, Parcelable {

    /**
     * Commas become dots before parsing, so "12,50" gives 12.50.
     */
    constructor(value: String) : this(BigDecimal(value.replace(",", ".")))

    /** The amount as the form, order and payment screens read it. */
    val amount: BigDecimal get() = bigDecimal

    override fun toString(): String = bigDecimal.toString()

    /**
     * Возвращает сумму в человекочитаемом формате
     */
    fun toPlainString(): String = bigDecimal.toPlainString()

    /**
     * BigDecimal.compareTo ignores scale, so 1.0 and 1.00 compare as 0, while == on Money still
     * checks identity.
     */
    override fun compareTo(other: Money): Int = bigDecimal.compareTo(other.bigDecimal)

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeSerializable(bigDecimal)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Money> {
        override fun createFromParcel(parcel: Parcel): Money {
            return Money(parcel.readSerializable() as BigDecimal)
        }

        override fun newArray(size: Int): Array<Money?> {
            return arrayOfNulls(size)
        }

        val ZERO = Money(BigDecimal.ZERO)
    }

}
