/*
 * Supplies the currency symbol, separators and number patterns for a currency chosen by an integer
 * variant, filling in the abstract values from which MoneyFormatter lazily builds its ICU formats.
 * Each property is a separate when over the same constants. Any variant that matches no constant
 * gets the same values as DEFAULT.
 */
package money.format

import java.util.Locale

class CurrencyFormatter(
    val variant: Int,
    locale: Locale
) : MoneyFormatter(locale){

    /**
     * These are the accepted variant values; passing any other integer produces the DEFAULT
     * formatting.
     */
    companion object {
        private const val DEFAULT = 0
        private const val INDONESIAN = 1
        private const val HINDI = 2
        private const val KOREAN = 3
        private const val DOLLAR = 4
        private const val BAHASA = 5
        private const val PHILIPPINES = 6
        private const val RUSSIAN = 7
        private const val TURKISH = 8
    }

    override val symbol =
        when (variant) {
            INDONESIAN -> "Rp"
            HINDI -> "₹"
            KOREAN -> "₩"
            DOLLAR -> "$"
            BAHASA -> "RM"
            PHILIPPINES -> "₱"
            RUSSIAN -> "₽"
            TURKISH -> "₺"
            DEFAULT -> "R$"
            else -> "R$"
        }
    override val groupingSeparator =
        when (variant) {
            INDONESIAN -> '.'
            HINDI -> ','
            KOREAN -> ','
            DOLLAR -> ','
            BAHASA -> ','
            PHILIPPINES -> ','
            // RUSSIAN groups thousands with a space, so 1234567 prints as 1 234 567.
            RUSSIAN -> ' '
            TURKISH -> '.'
            DEFAULT -> '.'
            else -> '.'
        }
    override val decimalSeparator =
        when (variant) {
            INDONESIAN -> ','
            HINDI -> '.'
            KOREAN -> '.'
            DOLLAR -> '.'
            BAHASA -> '.'
            PHILIPPINES -> '.'
            RUSSIAN -> ','
            TURKISH -> ','
            DEFAULT -> ','
            else -> ','
        }
    /**
     * Patterns always use ',' and '.' as pattern syntax; the printed characters come from
     * groupingSeparator and decimalSeparator through DecimalFormatSymbols.
     */
    override val pattern =
        when (variant) {
            INDONESIAN -> "#,###.##"
            // The primary group has three digits and the groups above it two, so 12345678 prints
            // as 1,23,45,678.
            HINDI -> "##,##,##,###.##"
            KOREAN -> "#,###.##"
            DOLLAR -> "#,###.##"
            BAHASA -> "#,###.##"
            PHILIPPINES -> "#,###.##"
            RUSSIAN -> "#,###.##"
            TURKISH -> "#,###.##"
            DEFAULT -> "#,###.##"
            else -> "#,###.##"
        }
    /**
     * Patterns differ in where the symbol goes and whether a space follows it; RUSSIAN and TURKISH
     * put it after the number. MoneyFormatter builds its whole-number formats by removing ".##",
     * so "#,###.## ₽" becomes "#,### ₽".
     */
    override val symbolPattern =
        when (variant) {
            INDONESIAN -> "Rp #,###.##"
            HINDI -> "₹ ##,##,##,###.##"
            KOREAN -> "₩ #,###.##"
            DOLLAR -> "$#,###.##"
            BAHASA -> "RM #,###.##"
            PHILIPPINES -> "₱#,###.##"
            RUSSIAN -> "#,###.## ₽"
            TURKISH -> "#,###.## ₺"
            DEFAULT -> "R$ #,###.##"
            else -> "R$ #,###.##"
        }
}
