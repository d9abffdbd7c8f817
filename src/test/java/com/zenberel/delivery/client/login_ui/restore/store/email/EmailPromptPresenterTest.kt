/*
 * Builds EmailPromptPresenter with recorded fakes, a collecting callback and a real ScreenRouter.
 * It feeds invalid and valid addresses with submit clicks, then checks the submit state calls,
 * that no e-mail was handed on and that no navigation command is pending.
 */
package com.zenberel.delivery.client.login_ui.restore.store.email

import android.os.Looper
import app.localization.Strings
import app.nav.ScreenRouter
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testing.Recorder

/** Job 10: the store's e-mail is not handed on, and the prompt stays, while the text is no valid address (a valid one: LoginFlowPresenterTest). */
@RunWith(RobolectricTestRunner::class)
class EmailPromptPresenterTest {

    @Test
    fun anInvalidAddressIsNotHandedOnAndThePromptStays() {
        val recorder = Recorder()
        val emails = mutableListOf<String>()
        val router = ScreenRouter()
        // The lambda collects each address the presenter hands on.
        val presenter = EmailPromptPresenter(recorder.of<Strings>(), { emails += it }, router)
        presenter.attachView(recorder.of<EmailPromptView>())
        // Drops the calls made while attaching, so only reactions to text changes are counted.
        recorder.calls.clear()

        presenter.emailTextChanged("shop@example")
        presenter.submitClick()
        presenter.emailTextChanged("shop@example.org")
        // The trailing space turns submit inactive again, so the text is checked untrimmed.
        presenter.emailTextChanged("shop@example.org ")
        presenter.submitClick()
        shadowOf(Looper.getMainLooper()).idle()
        // One call per text change, and neither click adds a call.
        assertEquals(listOf("setSubmitInactive", "setSubmitActive", "setSubmitInactive"), recorder.calls)
        assertEquals(emptyList<String>(), emails)
        // No queued router command means the prompt stays on screen.
        assertEquals(0, router.queue.pendingCommands.size)
    }
}
