package com.zenberel.delivery.client.ui.client_notification_settings

import android.content.Intent
import androidx.appcompat.widget.SwitchCompat
import app.auth.session.AuthRepository
import authrequest.ProfileUpdateParams
import com.zenberel.delivery.client.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import testing.AppStart

/** Job 57: the profile's notification settings show the sender name that recipients see, and switching it off clears it on the server. */
@RunWith(RobolectricTestRunner::class)
class ClientNotificationSettingsActivityTest {
    private val start = AppStart()

    @After
    fun stop() = start.stop()

    @Test
    fun theSenderNameIsShownAndSwitchedOffOnTheServer() {
        start.signIn("79001234567")
        start.chooseRegion()
        val api = (start.app.sessionRepository as AuthRepository).getApi()
        api.editProfile(ProfileUpdateParams("Flower shop")).blockingGet()
        fun senderName() = api.getProfile().blockingGet().getUser()!!.senderNameForRecipients

        // The intent the profile's notifications item starts.
        val screen = Robolectric.buildActivity(ClientNotificationSettingsActivity::class.java,
            Intent(start.app, ClientNotificationSettingsActivity::class.java)).setup().get()
        val toggle = screen.findViewById<SwitchCompat>(R.id.toggle)!!
        start.idle(3000) { AppStart.tree(screen.window.decorView).contains("Flower shop") }
        val tree = AppStart.tree(screen.window.decorView)
        assertTrue(tree, tree.contains("Recipients see the sender Flower shop") && toggle.isChecked)

        toggle.performClick()
        start.idle(3000) { senderName() == "" }
        assertEquals("", senderName())
    }
}
