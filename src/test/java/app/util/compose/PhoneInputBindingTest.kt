/*
 * Binds FocusAwareEditText fields to a country's phone format and checks both what the field shows
 * and what the callback reports, plus the format's normalize, formatInput and formatPhone for
 * Korea and Malaysia.
 */
package app.util.compose

import org.robolectric.RuntimeEnvironment
import com.zenberel.delivery.client.ui.utils.FocusAwareEditText
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import phone.CountryPhoneFormatter
import ru.mibetec.base.model.country.Country
import ru.mibetec.base.model.phone.PhoneNumber

/** The phone fields' masks: what the user types, how the field shows it and what the form is told. */
@RunWith(RobolectricTestRunner::class)
class PhoneInputBindingTest {

    /**
     * Each callback is recorded as normalized|formatted|complete, so one string comparison checks
     * all three values.
     */
    private val heard = mutableListOf<String>()

    private fun field(country: Country) = FocusAwareEditText(RuntimeEnvironment.getApplication(), Robolectric.buildAttributeSet().build())
        .also { bindPhoneInput(CountryPhoneFormatter(country).format, it) { normalized, formatted, complete -> heard += "$normalized|$formatted|$complete" } }

    @Test
    fun numberTypedKeyByKeyIsMaskedAndReportedNormalized() {
        val field = field(Country.RU)
        "916123".forEach { field.text!!.append(it) }
        // After six digits the mask runs up to its next separator and the number is reported
        // incomplete; the tenth digit below completes it.
        assertEquals("+7 (916) 123-", field.text.toString())
        assertEquals("7916123|+7 (916) 123-|false", heard.last())
        "4567".forEach { field.text!!.append(it) }
        assertEquals("+7 (916) 123-45-67", field.text.toString())
        assertEquals("79161234567|+7 (916) 123-45-67|true", heard.last())
    }

    @Test
    fun pastedNumberWithTrunkPrefixIsReadAsTheCountryCode() {
        val field = field(Country.RU)
        // The pasted leading 8 is read as the trunk prefix and becomes country code 7.
        field.setText("8 916 123 45 67")
        assertEquals("+7 (916) 123-45-67", field.text.toString())
        assertEquals("79161234567|+7 (916) 123-45-67|true", heard.last())
    }

    @Test
    fun koreanNumbersPickTheShortOrLongMaskAroundTheTrunkZero() {
        val format = CountryPhoneFormatter(Country.KR).format
        // The trunk zero is dropped and 82 prepended; formatPhone turns the international form
        // back into the national one starting with 0, an eight-digit number without a trunk zero
        // takes the short mask, and a masked number yields null.
        assertEquals("821012345678", format.normalize("010-1234-5678"))
        assertEquals("01012345678", format.formatPhone(PhoneNumber.Direct("+82 10 1234 5678")))
        assertEquals("1588-1234", format.formatInput("15881234"))
        assertEquals(null, format.formatPhone(PhoneNumber.Masked("010****5678")))
    }

    @Test
    fun malaysianNumbersDropTheTrunkZeroAfterTheCode() {
        val format = CountryPhoneFormatter(Country.MY).format
        // The zero after +60 is dropped, and a bare national number gains the +60 prefix.
        assertEquals("+60123456789", format.formatInput("+60 0123456789"))
        assertEquals("+60123456789", format.formatInput("123456789"))
    }
}
