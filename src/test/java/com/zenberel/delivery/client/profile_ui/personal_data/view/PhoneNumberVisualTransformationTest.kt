package com.zenberel.delivery.client.profile_ui.personal_data.view

import androidx.compose.ui.text.AnnotatedString
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import phone.CountryPhoneFormatter
import ru.mibetec.base.model.country.Country

/** Job 53: the profile's phone field shows the number masked, and every cursor place, the end too, maps into the other text. */
@RunWith(RobolectricTestRunner::class)
class PhoneNumberVisualTransformationTest {

    @Test
    fun eachCursorPlaceMapsToTheSameDigitAndTheEndsToEachOther() {
        val typed = "79161234567"
        val shown = PhoneNumberVisualTransformation(CountryPhoneFormatter(Country.RU).format).filter(AnnotatedString(typed))
        assertEquals("+7 (916) 123-45-67", shown.text.text)
        assertEquals(listOf(1, 4, 5, 6, 9, 10, 11, 13, 14, 16, 17, 18), (0..typed.length).map { shown.offsetMapping.originalToTransformed(it) })
        assertEquals(listOf(0, 0, 0, 0, 1, 2, 3), (0..6).map { shown.offsetMapping.transformedToOriginal(it) })
        assertEquals(typed.length, shown.offsetMapping.transformedToOriginal(shown.text.length))
    }

    @Test
    fun aNumberWrittenWithTheTrunkEightMapsTheEightThatTheMaskDrops() {
        // Typed as people write it at home, the trunk 8 shows as the country's +7: the 8 stands nowhere in the shown text.
        val shown = PhoneNumberVisualTransformation(CountryPhoneFormatter(Country.RU).format).filter(AnnotatedString("89161234567"))
        assertEquals("+7 (916) 123-45-67", shown.text.text)
        assertEquals(listOf(0, 4, 5, 6, 9, 10, 11, 13, 14, 16, 17, 18), (0..11).map { shown.offsetMapping.originalToTransformed(it) })
        assertEquals(listOf(0, 0, 0, 0, 1, 2, 3), (0..6).map { shown.offsetMapping.transformedToOriginal(it) })
    }
}
