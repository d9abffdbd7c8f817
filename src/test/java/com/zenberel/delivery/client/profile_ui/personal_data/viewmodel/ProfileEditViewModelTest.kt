package com.zenberel.delivery.client.profile_ui.personal_data.viewmodel

import android.os.Looper
import app.localization.Strings
import appconfig.AppConfigProvider
import auth.AuthProvider
import config.client.AppClientConfig
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import ru.mibetec.base.model.country.Country
import ru.mibetec.client.model.auth.local.User
import testing.Recorder

/** Job 53: a person's personal data is saved only with a valid e-mail; Mexico hides the middle name unless the config shows it. */
@RunWith(RobolectricTestRunner::class)
class ProfileEditViewModelTest {

    @Test
    fun aPersonNeedsAValidEmailBeforeTheDataIsSaved() {
        val saved = mutableListOf<List<String?>>()
        val user = User(1, "Anna", null, null, "79990000001", null, null, null, null, null, null,
            false, false, false, true, null, null, null, false, null, emptyList(), null, "")
        val auth = object : AuthProvider by Recorder().of() {
            override fun getUser() = user
            override suspend fun updatePersonalData(name: String?, middlename: String?, surname: String?, email: String?): User {
                saved += listOf(name, middlename, surname, email)
                return user
            }
        }
        val config = object : AppConfigProvider by Recorder().of() {
            override fun getAppClientConfig() = AppClientConfig(Country.MX, emptyMap())
        }
        val strings = object : Strings by Recorder().of() {
            override fun getString(stringResourceId: Int) = "#$stringResourceId"
        }
        val viewModel = ProfileEditViewModel(strings, auth, config)
        assertFalse(viewModel.currentState().middleNameFieldState.isVisible)

        viewModel.submitClick()
        viewModel.email = "anna@mail"
        viewModel.submitClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("#2131952105", viewModel.currentState().emailFieldState.error)
        assertEquals(emptyList<Any>(), saved)

        viewModel.lastName = "Petrova"
        viewModel.email = "anna@mail.ru"
        viewModel.submitClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf(listOf("Anna", "", "Petrova", "anna@mail.ru")), saved)
        assertEquals(listOf(true, false), viewModel.currentState().toolbarState.run { listOf(isSaveButtonVisible, isProgressbarVisible) })
    }
}
