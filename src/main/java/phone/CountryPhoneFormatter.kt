/*
 * Picks the phone format for a country once, when the formatter is built. KR and MY get
 * PrefixedPhoneFormat, and every other listed country gets PatternPhoneFormat with its own index.
 */
package phone

import ru.mibetec.base.model.country.Country

class CountryPhoneFormatter(country: Country) : PhoneFormatProvider {

    override val format: PhoneFormat = when (country) {
        Country.RU -> PatternPhoneFormat(5)
        Country.IN -> PatternPhoneFormat(2)
        // The argument order is prefix, trunkOptional, prefixLength and variant, which differs
        // from the PhoneFormat constructor.
        Country.KR -> PrefixedPhoneFormat("82", false, 11, 0)
        Country.TR -> PatternPhoneFormat(6)
        Country.BR -> PatternPhoneFormat(0)
        Country.MX -> PatternPhoneFormat(3)
        Country.ID -> PatternPhoneFormat(1)
        Country.PH -> PatternPhoneFormat(4)
        Country.MY -> PrefixedPhoneFormat("60", true, 10, 1)
    }
}
