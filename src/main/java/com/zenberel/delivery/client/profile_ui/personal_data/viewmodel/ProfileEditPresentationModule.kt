/*
 * Supplies the profile edit screen's dependencies: a phone formatter and the screen's view model.
 */
package com.zenberel.delivery.client.profile_ui.personal_data.viewmodel

import com.zenberel.delivery.client.profile_ui.personal_data.view.PhoneFormatter
import com.zenberel.delivery.client.profile_ui.personal_data.view.ProfileEditFragment

import phoneformat.PhoneFormatProvider

import presentation.PresentationModule

import auth.AuthProvider
import appconfig.AppConfigProvider

import app.localization.Strings as StringProvider

import viewmodelfactory.ViewModelFactory

internal class ProfileEditPresentationModule : PresentationModule() {

    /**
     * The formatter is built from whatever phone format the provider returns when this is called.
     */
    fun providePhoneFormatter(phoneFormatProvider: PhoneFormatProvider): PhoneFormatter =
        PhoneFormatter(phoneFormatProvider.getPhoneFormat())

    fun store(
        fragment: ProfileEditFragment,
        strings: StringProvider,
        authProvider: AuthProvider,
        appConfigProvider: AppConfigProvider,
    ): ProfileEditViewModel =
        ViewModelFactory.create(fragment.getViewModelStoreOwner()) {
            ProfileEditViewModel(strings, authProvider, appConfigProvider)
        }
}
