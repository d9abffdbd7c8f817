package ru.mibetec.client.ui.white_label

import android.content.Intent
import android.widget.EditText
import androidx.appcompat.widget.SwitchCompat
import app.auth.session.AuthRepository
import com.zenberel.delivery.client.R
import com.zenberel.delivery.client.ui.client_notification_settings.ClientNotificationSettingsActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import testing.AppStart
import testing.withText

/** Job 43 from the profile's notification settings, App's component injecting: a person without a sender name switches it on and names it in the sheet. */
@RunWith(RobolectricTestRunner::class)
class WhiteLabelSignatureFragmentTest {
    private val start = AppStart()

    @After
    fun stop() = start.stop()

    @Test
    fun theSheetSavesTheSenderNameOnTheServer() {
        start.signIn("79990000043")
        start.chooseRegion()
        val api = (start.app.sessionRepository as AuthRepository).getApi()
        fun senderName() = api.getProfile().blockingGet().getUser()!!.senderNameForRecipients

        // The intent the profile's notifications item starts.
        val screen = Robolectric.buildActivity(ClientNotificationSettingsActivity::class.java,
            Intent(start.app, ClientNotificationSettingsActivity::class.java)).setup().get()
        start.idle(2000)
        screen.findViewById<SwitchCompat>(R.id.toggle)!!.performClick()
        fun sheet() = AppStart.allFragments(screen.supportFragmentManager).filterIsInstance<WhiteLabelSignatureFragment>().firstOrNull()
        start.idle(3000) { sheet()?.view != null }
        sheet()!!.requireView().findViewById<EditText>(R.id.white_label_edit_text)!!.setText("Flower shop")
        withText(sheet()!!.requireView(), "Save")!!.performClick()
        start.idle(3000) { senderName() == "Flower shop" }
        assertEquals("Flower shop", senderName())
    }
}
