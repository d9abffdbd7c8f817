package com.zenberel.delivery.client.ui.client_notification_settings

import androidx.appcompat.widget.SwitchCompat
import app.auth.session.AuthRepository
import com.zenberel.delivery.client.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import ru.mibetec.client.ui.white_label.WhiteLabelSignatureFragment
import testing.AppStart
import testing.openProfile
import testing.tapItem

/** Job 57: the profile's sender-name item opens the notification settings; switching the sender name on asks for it and sends it, switching it off clears it on the server. */
@RunWith(RobolectricTestRunner::class)
class ClientNotificationSettingsActivityTest {
    private val start = AppStart()

    @After
    fun stop() = start.stop()

    @Test
    fun theSenderNameIsSetFromTheProfileAndSwitchedOffOnTheServer() {
        start.backend.config.clientConfig.addProperty("should_show_sender_name_for_recipients", true)
        val profile = start.openProfile("79001234567")
        val api = (start.app.sessionRepository as AuthRepository).getApi()
        fun senderName() = api.getProfile().blockingGet().getUser()!!.senderNameForRecipients
        profile().tapItem("Sender name in SMS")
        val screen = Robolectric.buildActivity(ClientNotificationSettingsActivity::class.java, shadowOf(start.app).nextStartedActivity).setup().get()
        val toggle = screen.findViewById<SwitchCompat>(R.id.toggle)!!
        start.idle(1000)

        toggle.performClick()
        start.idle(2000)
        val dialog = AppStart.allFragments(screen.supportFragmentManager).filterIsInstance<WhiteLabelSignatureFragment>().single()
        dialog.binding.whiteLabelEditText.setText("Flower shop")
        dialog.binding.signatureButton.performClick()
        start.idle(3000) { senderName() == "Flower shop" && AppStart.tree(screen.window.decorView).contains("Recipients see the sender Flower shop") }
        assertEquals("Flower shop", senderName())
        val tree = AppStart.tree(screen.window.decorView)
        assertTrue(tree, tree.contains("Recipients see the sender Flower shop") && toggle.isChecked)

        toggle.performClick()
        start.idle(3000) { senderName() == "" }
        assertEquals("", senderName())
    }
}
