package ru.mibetec.client.ui.top_up.email

import app.localization.Strings
import auth.AuthProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import ru.mibetec.client.ui.top_up.EmailSetListener
import testing.Recorder

/** The top-up e-mail page: Moxy finds its view state, and only a well-formed address enables the button. */
class TopUpEmailPresenterTest {

    private val recorder = Recorder()
    private val calls = recorder.calls

    @Test
    fun pageTitlesItselfAndEnablesTheButtonForAWellFormedAddress() {
        TopUpEmailPresenter(recorder.of<EmailSetListener>(), recorder.of<Strings>(), recorder.of<AuthProvider>()).apply {
            attachView(recorder.of<TopUpEmailView>())
            assertTrue(calls.contains("setTitle(text)"))
            calls.clear()
            onTextEntered("user@mail")
            assertEquals(listOf("clearInputError", "setFabInactive"), calls)
            calls.clear()
            onTextEntered("user@mail.ru")
            assertEquals(listOf("clearInputError", "setFabActive"), calls)
        }
    }
}
