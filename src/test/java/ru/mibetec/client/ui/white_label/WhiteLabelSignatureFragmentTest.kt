/*
 * Runs the whole app through AppStart with its local backend, opens the profile for a test number,
 * follows the notification-settings item into its own activity and drives the sender-name sheet
 * with taps and typed keys. The sheet is looked up anew on each call because it is a fragment that
 * is added and removed while the test runs. The stored name is read back from the server through
 * the session's API, so the asserts check what was saved, not only what the screen shows.
 */
package ru.mibetec.client.ui.white_label

import android.widget.EditText
import androidx.appcompat.widget.SwitchCompat
import app.auth.session.AuthRepository
import com.zenberel.delivery.client.R
import com.zenberel.delivery.client.ui.client_notification_settings.ClientNotificationSettingsActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testing.AppStart
import testing.openProfile
import testing.tap
import testing.tapItem
import testing.typeKeys
import testing.withText

/**
 * Job 43 from the profile's notification settings: a person without a sender name switches it on; the sheet's Save does
 * nothing while the name is empty, then saves the typed name on the server, and the sheet closes on the line that shows it.
 */
@RunWith(RobolectricTestRunner::class)
class WhiteLabelSignatureFragmentTest {
    private val start = AppStart()

    @After
    fun stop() = start.stop()

    @Test
    fun theSheetSavesTheSenderNameAndCloses() {
        // Set before the profile is opened, so the screens read the flag from the start.
        start.backend.config.clientConfig.addProperty("should_show_sender_name_for_recipients", true)
        start.tapItem(start.openProfile("79990000043")(), "Sender name in SMS")
        val api = (start.app.sessionRepository as AuthRepository).getApi()
        // Asks the backend for the profile each time it is called, so it always reflects the
        // latest save.
        fun senderName() = api.getProfile().blockingGet().getUser()!!.senderNameForRecipients
        // Robolectric doesn't launch started activities on its own, so the settings activity is
        // built from the intent the app started.
        val screen = Robolectric.buildActivity(ClientNotificationSettingsActivity::class.java, shadowOf(start.app).nextStartedActivity).setup().visible().get()
        start.idle(2000)
        start.tap(screen, screen.findViewById<SwitchCompat>(R.id.toggle)!!)
        fun sheet() = AppStart.allFragments(screen.supportFragmentManager).filterIsInstance<WhiteLabelSignatureFragment>().firstOrNull()
        // Waits up to 3 s for the sheet's view to be shown after the switch is tapped.
        start.idle(3000) { sheet()?.view?.isShown == true }
        val save = withText(sheet()!!.requireView(), "Save")!!
        // Save with an empty field must keep the sheet open and leave the server's name unset.
        start.tap(screen, save)
        assertNotNull(sheet()?.view)
        assertEquals(null, senderName())

        // Typing the name is expected to turn the sheet's prompt into a confirmation that quotes
        // it.
        start.typeKeys(sheet()!!.requireView().findViewById<EditText>(R.id.white_label_edit_text)!!, "flower shop")
        assertNotNull(withText(sheet()!!.requireView(), "Change the sender name to flower shop?"))
        start.tap(screen, save)
        // The second Save must both close the sheet and store the name on the server.
        start.idle(3000) { sheet() == null }
        assertEquals("flower shop", senderName())
        assertNull(sheet())
        // The tree dump is the failure message, so a missing line shows what the screen held
        // instead.
        assertNotNull(AppStart.tree(screen.window.decorView), withText(screen.window.decorView, "Recipients see the sender flower shop. Change"))
    }
}
