package app.ui.dispatch

import app.localization.TranslationStrings
import app.translations.TranslationsProvider
import java.util.Locale
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import ru.mibetec.base.translations.local.Translation
import testing.Recorder

/** Job 72: the "chat unavailable" screen shows its title and message, a server translation before the bundled text unless it is blank. */
@RunWith(RobolectricTestRunner::class)
class UnavailableChatViewModelTest {

    @Test
    fun theScreenShowsTheTranslatedTitleAndTheBundledMessage() {
        val translations = object : TranslationsProvider by Recorder().of() {
            override fun getTranslations() = listOf(Translation("unavailable_chat_title", "Support is offline"),
                Translation("unavailable_chat_message", " "))
        }
        val strings = TranslationStrings(translations, RuntimeEnvironment.getApplication(), Locale.US)
        val state = UnavailableChatViewModel(strings).currentState()
        assertEquals("Support is offline" to "The chat is not available now. Please try later.", state.title to state.message)
    }
}
