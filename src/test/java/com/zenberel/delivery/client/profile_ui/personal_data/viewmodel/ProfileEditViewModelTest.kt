/*
 * Drives the personal data screen end to end through AppStart. The profile is opened for a
 * signed-in phone, and its first item starts ProfileActivity. The test then types into Compose
 * fields found by their semantics and taps Save. Results are read both on the screen and from the
 * server's profile through the session's API, using idle to wait until the saved name arrives. The
 * second test builds ProfileEditViewModel directly with a Mexico client config and reads its first
 * state without any screen.
 */
package com.zenberel.delivery.client.profile_ui.personal_data.viewmodel

import app.auth.session.AuthRepository
import app.localization.Strings
import appconfig.AppConfigProvider
import auth.AuthProvider
import com.zenberel.delivery.client.ui.profile.ProfileActivity
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.getOrNull
import config.client.AppClientConfig
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import ru.mibetec.base.model.country.Country
import ru.mibetec.client.model.auth.local.User
import testing.AppStart
import testing.ComposeScreen
import testing.Recorder
import testing.composeNodes
import testing.drag
import testing.itemTitles
import testing.openProfile
import testing.tap
import testing.tapItem
import testing.texts
import testing.typeKeys

/** Job 53: the profile's personal data, edited on its Compose screen: a bad e-mail is refused on the screen, an empty name is saved and shows as no name, a full one reaches the stand-in. */
@RunWith(RobolectricTestRunner::class)
class ProfileEditViewModelTest {
    private val start = AppStart()

    @After
    fun stop() = start.stop()

    @Test
    fun personalDataIsEditedFromTheProfile() {
        val profile = start.openProfile("79001234567")
        assertEquals("Personal data", profile().itemTitles()[0])
        start.tapItem(profile(), "Personal data")
        // Tapping the item only records the started intent; the activity is built from it here so
        // the screen actually runs.
        val edit = Robolectric.buildActivity(ProfileActivity::class.java, shadowOf(start.app).nextStartedActivity).setup().visible().get()
        start.idle(1000)
        val screen = ComposeScreen(edit.window.decorView)
        // The form scrolls to the field in use; a finger drags it back down to its top fields.
        fun toTheTop() = start.drag(edit, edit.findViewById(android.R.id.content)!!, 300)
        // An editable field is the first Compose node that accepts SetText and whose texts include
        // the label.
        fun field(label: String) = composeNodes(edit.window.decorView).first { it.config.getOrNull(SemanticsActions.SetText) != null && label in it.texts() }
        assertTrue(screen.texts().toString(), screen.texts().containsAll(listOf("Personal data", "Anna", "+7 (900) 123-45-67", "Delete the account")))
        // Reads the name from the server with a blocking profile request, so it reflects what Save
        // sent rather than the local form.
        fun profileName() = (start.app.sessionRepository as AuthRepository).getApi().getProfile().blockingGet().getUser()!!.userName

        start.typeKeys(edit, field("Email"), "anna@mail")
        start.tap(edit, "Save")
        assertTrue(screen.texts().toString(), "Invalid email" in screen.texts())

        // The first name wiped and the address mended, key by key.
        toTheTop()
        // Four backspaces remove the four letters of the first name and leave it empty.
        start.typeKeys(edit, field("First name"), "\b\b\b\b")
        start.typeKeys(edit, field("Email"), "\b\b\b\bexample.com")
        assertTrue(screen.texts().toString(), "anna@example.com" in screen.texts())
        start.tap(edit, "Save")
        // Waits up to 3000 ms for the server to hold the empty name before asserting it.
        start.idle(3000) { profileName() == "" }
        assertEquals("", profileName())
        // The mended address saved, its earlier error is gone from under the field.
        assertFalse(screen.texts().toString(), "Invalid email" in screen.texts())
        // The profile's toolbar shows "No name" when the saved name is empty.
        assertEquals("No name", profile().binding.toolbar.title.toString())

        toTheTop()
        // The first name field is empty after the last save, so typing gives exactly "Maria".
        start.typeKeys(edit, field("First name"), "Maria")
        start.typeKeys(edit, field("Last name"), "Petrova")
        start.tap(edit, "Save")
        start.idle(3000) { profileName() == "Maria" }
        assertEquals("Maria", profileName())
        // The e-mail saved earlier is still on the session's user after the second save.
        assertEquals("anna@example.com", start.app.sessionRepository.getUser()!!.email)
    }

    @Test
    fun mexicoHidesTheMiddleNameUnlessTheConfigShowsIt() {
        val user = User(1, "Anna", null, null, "79990000001", null, null, null, null, null, null,
            false, false, false, true, null, null, null, false, null, emptyList(), null, "")
        val auth = object : AuthProvider by Recorder().of() {
            override fun getUser() = user
        }
        fun viewModel(entries: Map<String, String>) = ProfileEditViewModel(Recorder().of<Strings>(), auth, object : AppConfigProvider by Recorder().of() {
            override fun getAppClientConfig() = AppClientConfig(Country.MX, entries)
        })
        assertFalse(viewModel(emptyMap()).currentState().middleNameFieldState.isVisible)
        assertTrue(viewModel(mapOf("is_middle_name_enabled_in_profile_edit" to "true")).currentState().middleNameFieldState.isVisible)
    }
}
