package com.zenberel.delivery.client.ui.client_notification_settings

import android.view.View
import android.widget.EditText
import androidx.appcompat.widget.SwitchCompat
import app.auth.session.AuthRepository
import authrequest.ProfileUpdateParams
import com.zenberel.delivery.client.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import ru.mibetec.client.ui.white_label.WhiteLabelSignatureFragment
import testing.AppStart
import testing.openProfile
import testing.tap
import testing.tapItem
import testing.withText
import testing.wordGround

/**
 * Job 57: the profile's sender-name item opens the notification settings; a saved sender name shows on its line with the
 * Change link, which opens the sheet on that name (Save closes it); switching the sender name off clears it on the server, and
 * the line offers it again at the tariff's fee; the back button, its word on it, closes the screen.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ClientNotificationSettingsActivityTest {
    private val start = AppStart()

    @After
    fun stop() = start.stop()

    @Test
    fun theLineShowsTheSenderNameAndTheSwitchClearsIt() {
        start.backend.config.clientConfig.addProperty("should_show_sender_name_for_recipients", true)
        val profile = start.openProfile("79001234567")
        val auth = start.app.sessionRepository as AuthRepository
        fun senderName() = auth.getApi().getProfile().blockingGet().getUser()!!.senderNameForRecipients
        // Saved earlier, as the sender name sheet saves it.
        auth.getApi().editProfile(ProfileUpdateParams("Flower shop")).blockingGet()
        auth.refreshUser().blockingGet()
        start.tapItem(profile(), "Sender name in SMS")
        val screen = Robolectric.buildActivity(ClientNotificationSettingsActivity::class.java, shadowOf(start.app).nextStartedActivity).setup().visible().get()
        val root = screen.window.decorView
        val toggle = screen.findViewById<SwitchCompat>(R.id.toggle)!!
        start.idle(2000) { withText(root, "Recipients see the sender Flower shop. Change") != null }
        assertNotNull(AppStart.tree(root), withText(root, "Recipients see the sender Flower shop. Change"))
        assertTrue(toggle.isChecked)

        start.tap(screen, screen.findViewById(R.id.value_text)!!)
        fun sheet() = AppStart.allFragments(screen.supportFragmentManager).filterIsInstance<WhiteLabelSignatureFragment>().firstOrNull()
        start.idle(3000) { sheet()?.view?.isShown == true }
        assertEquals("Flower shop", sheet()!!.requireView().findViewById<EditText>(R.id.white_label_edit_text)!!.text.toString())
        start.tap(screen, withText(sheet()!!.requireView(), "Save")!!)
        start.idle(3000) { sheet() == null }
        assertNull(sheet())

        start.tap(screen, toggle)
        start.idle(3000) { senderName() == "" }
        assertEquals("", senderName())
        assertFalse(toggle.isChecked)
        assertNotNull(AppStart.tree(root), withText(root, "Set your sender name for 15 ₽"))
        val back = screen.findViewById<View>(R.id.back_button)!!
        assertNotNull("the back button shows no word", wordGround(back))
        start.tap(screen, back)
        assertTrue(screen.isFinishing)
    }
}
