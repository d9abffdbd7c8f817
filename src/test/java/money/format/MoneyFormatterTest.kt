/*
 * Holds Russia's and Brazil's formatters from CountryFormatter and compares their output with
 * exact strings, so each expected string fixes the symbol side, the group separator and the
 * decimal separator at once.
 */
package money.format

import app.amount.CountryFormatter
import org.junit.Assert.assertEquals
import org.junit.Test
import ru.mibetec.base.model.country.Country
import ru.mibetec.base.model.money.Money
import java.math.BigDecimal

/** Prices and balances as the country's formatter prints them: symbol side, separators, whole amounts, rounding and sign. */
class MoneyFormatterTest {

    private val rubles = CountryFormatter(Country.RU).formatter
    private val reais = CountryFormatter(Country.BR).formatter

    @Test
    fun eachCountryPutsItsSymbolAndSeparatorsInPlaceAndWholeAmountsLoseTheFraction() {
        // The input has scale 2 but a zero fraction, so no ",00" appears and only the grouped
        // integer is printed.
        assertEquals("1 234 567 ₽", rubles.formatAmount(BigDecimal("1234567.00")))
        // In 1234.50 the trailing zero of the fraction is dropped as well, leaving one fractional
        // digit.
        assertEquals("1 234,5 ₽", rubles.formatMoney(Money("1234.50")))
        // Brazil puts the symbol in front, groups with dots and uses a comma for decimals.
        assertEquals("R$ 1.234.567", reais.formatAmount(BigDecimal("1234567")))
        assertEquals("R$ 1.234,5", reais.formatAmount(BigDecimal("1234.5")))
        // The no-symbol variant keeps the same grouping and decimal comma.
        assertEquals("1.500", reais.formatAmountNoSymbol(BigDecimal("1500")))
        assertEquals("1.500,25", reais.formatAmountNoSymbol(BigDecimal("1500.25")))
        // India groups the thousands, then every two digits (lakh, crore).
        assertEquals("₹ 1,23,45,678", CountryFormatter(Country.IN).formatter.formatAmount(BigDecimal("12345678")))
    }

    @Test
    fun fractionsRoundDownAndOnlyPositiveAmountsGetAPlus() {
        // Both cases fit rounding toward negative infinity at two places: 9.999 becomes 9.99, and
        // -9.991 becomes -10.00, which prints as a whole amount.
        assertEquals("9,99 ₽", rubles.formatAmount(BigDecimal("9.999")))
        assertEquals("-10 ₽", rubles.formatAmount(BigDecimal("-9.991")))
        assertEquals("+R$ 10", reais.formatWithSign(Money("10")))
        assertEquals("-R$ 10", reais.formatWithSign(Money("-10")))
        // Zero takes neither a plus nor a minus.
        assertEquals("R$ 0", reais.formatWithSign(Money("0")))
    }
}
