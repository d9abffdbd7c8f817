package money.format

import java.math.BigDecimal
import java.math.RoundingMode
import android.icu.text.DecimalFormat
import android.icu.text.DecimalFormatSymbols
import java.util.Locale
import ru.mibetec.base.model.money.Money
import ru.mibetec.base.utils.isEqualTo
import ru.mibetec.base.utils.isPositive

abstract class MoneyFormatter(val locale: Locale) {
    /**
     * Lazy because the separators and patterns come from subclass overrides, which are not set yet
     * while this constructor runs. ICU's format, as Android's java.text one is, so that a pattern's
     * second grouping size (India's "##,##,###") holds; ICU takes the rounding mode by its ordinal.
     */
    val prefixedFormat by lazy {
        DecimalFormat(
            symbolPattern,
            DecimalFormatSymbols(locale).also {
                it.decimalSeparator = decimalSeparator
                it.groupingSeparator = groupingSeparator
            }
        ).also { it.roundingMode = roundingMode.ordinal }
    }
    /**
     * The clone keeps the separators and rounding mode. Only the pattern changes, to the one
     * without a symbol.
     */
    private val plainFormat by lazy {
        (prefixedFormat.clone() as DecimalFormat).also { it.applyPattern(pattern) }
    }
    /**
     * FLOOR rounds toward negative infinity after two decimals: 9.999 prints as 9.99 and -9.991 as
     * -10.
     */
    val roundingMode: RoundingMode = RoundingMode.FLOOR
    private val decimalNoSymbolFormat by lazy {
        plainFormat.clone() as DecimalFormat
    }
    /**
     * Removing ".##" leaves no fraction digits, so "#,###.##" becomes "#,###". This format is used
     * only for whole values.
     */
    private val wholeNoSymbolFormat by lazy {
        (plainFormat.clone() as DecimalFormat).also { it.applyPattern(pattern.replace(".##", "")) }
    }
    /**
     * The fraction digits are optional, so 12.50 prints as 12.5 with this variant's separator.
     */
    private val decimalFormat by lazy {
        prefixedFormat.clone() as DecimalFormat
    }
    private val wholeFormat by lazy {
        (prefixedFormat.clone() as DecimalFormat).also { it.applyPattern(symbolPattern.replace(".##", "")) }
    }
    private val fractionFormat by lazy {
        (plainFormat.clone() as DecimalFormat).also { it.isDecimalSeparatorAlwaysShown = true }
    }

    abstract val symbol: String
    abstract val decimalSeparator: Char
    abstract val groupingSeparator: Char
    abstract val pattern: String
    abstract val symbolPattern: String

    // Whole amounts are printed without a fraction part
    fun formatAmount(value: BigDecimal): String {
        // toBigInteger drops the fraction, so for 12.5 the value 12 is compared with 12.5 and
        // decimalFormat is used.
        return if (BigDecimal(value.toBigInteger()).isEqualTo(value)) wholeFormat.format(value)
        else decimalFormat.format(value)
    }

    fun formatMoney(money: Money): String {
        // money.toString() must be a plain number, otherwise the BigDecimal constructor throws
        // NumberFormatException.
        val amount = BigDecimal(money.toString())
        return formatAmount(amount)
    }

    // Positive amounts get a leading "+"
    fun formatWithSign(value: Money): String {
        val amount = value.bigDecimal
        // The "+" goes in front of the symbol, as in "+R$ 10". A negative amount gets its minus
        // from the format.
        return if (amount.isPositive()) "+" + formatAmount(amount)
        else formatAmount(amount)
    }

    fun formatAmountNoSymbol(value: BigDecimal): String {
        return if (BigDecimal(value.toBigInteger()).isEqualTo(value)) wholeNoSymbolFormat.format(value)
        else decimalNoSymbolFormat.format(value)
    }
}
