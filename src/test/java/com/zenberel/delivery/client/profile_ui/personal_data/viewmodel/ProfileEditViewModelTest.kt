package com.zenberel.delivery.client.profile_ui.personal_data.viewmodel

import app.auth.session.AuthRepository
import app.localization.Strings
import appconfig.AppConfigProvider
import auth.AuthProvider
import com.zenberel.delivery.client.ui.profile.ProfileActivity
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
import testing.itemTitles
import testing.openProfile
import testing.tapItem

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
        profile().tapItem("Personal data")
        val edit = Robolectric.buildActivity(ProfileActivity::class.java, shadowOf(start.app).nextStartedActivity).setup().visible().get()
        start.idle(1000)
        val screen = ComposeScreen(edit.window.decorView)
        assertTrue(screen.texts().toString(), screen.texts().containsAll(listOf("Personal data", "Anna", "+7 (900) 123-45-67", "Delete the account")))
        fun profileName() = (start.app.sessionRepository as AuthRepository).getApi().getProfile().blockingGet().getUser()!!.userName

        screen.type("Email", "anna@mail")
        screen.click("Save")
        start.idle(500)
        assertTrue(screen.texts().toString(), "Invalid email" in screen.texts())

        screen.type("First name", "")
        screen.type("Email", "anna@example.com")
        screen.click("Save")
        start.idle(3000) { profileName() == "" }
        assertEquals("", profileName())
        assertEquals("No name", profile().binding.toolbar.title.toString())

        screen.type("First name", "Maria")
        screen.type("Last name", "Petrova")
        screen.click("Save")
        start.idle(3000) { profileName() == "Maria" }
        assertEquals("Maria", profileName())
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
