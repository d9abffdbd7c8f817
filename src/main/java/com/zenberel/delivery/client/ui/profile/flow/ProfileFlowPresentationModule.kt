/*
 * Builds the profile flow view model from the fragment, the auth and app config providers, the
 * screen factory and the strings.
 */
package com.zenberel.delivery.client.ui.profile.flow

import di.BaseModule
import app.localization.Strings as StringProvider
import ru.mibetec.client.model.auth.AuthProvider2
import ru.mibetec.model.appconfig.AppConfigProvider2
import viewmodel.ViewModelFactory

class ProfileFlowPresentationModule : BaseModule() {

    fun provideViewModel(
        fragment: ProfileFlowFragment,
        authProvider: AuthProvider2,
        appConfigProvider: AppConfigProvider2,
        screenFactory: ProfileScreenFactory,
        strings: StringProvider,
    ): ProfileFlowViewModel {
        // The constructing lambda is handed to ViewModelFactory.getOrCreate with the fragment's
        // view model store owner.
        return ViewModelFactory.getOrCreate(fragment.viewModelStoreOwner()) {
            // The router comes from the fragment's inner navigation.
            ProfileFlowViewModel(fragment.innerNavigation().router(), authProvider, appConfigProvider, screenFactory, strings)
        }
    }
}
