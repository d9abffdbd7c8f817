/*
 * Picks a CurrencyFormatter for a Country when constructed, passing a distinct integer from 0 to 8
 * for each of the nine listed countries along with that country's systemLocale. The when is an
 * expression without an else branch, so it must cover every Country value. The formatter is fixed
 * for the object's lifetime.
 */
package app.amount

import money.format.CurrencyFormatter
import money.format.MoneyFormatter
import ru.mibetec.base.model.country.Country

class CountryFormatter(country: Country) {
   val formatter: MoneyFormatter

   init {
      formatter = when (country) {
         Country.RU -> {
            CurrencyFormatter(7, country.systemLocale)
         }
         Country.IN -> {
            CurrencyFormatter(2, country.systemLocale)
         }
         Country.KR -> {
            CurrencyFormatter(3, country.systemLocale)
         }
         Country.TR -> {
            CurrencyFormatter(8, country.systemLocale)
         }
         Country.BR -> {
            CurrencyFormatter(0, country.systemLocale)
         }
         Country.MX -> {
            CurrencyFormatter(4, country.systemLocale)
         }
         Country.ID -> {
            CurrencyFormatter(1, country.systemLocale)
         }
         Country.PH -> {
            CurrencyFormatter(6, country.systemLocale)
         }
         Country.MY -> {
            CurrencyFormatter(5, country.systemLocale)
         }
      }
   }
}
